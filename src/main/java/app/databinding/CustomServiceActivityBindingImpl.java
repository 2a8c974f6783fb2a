/*
 * Maps a 10-slot view array from the inflated layout, casts each slot to its base-constructor
 * parameter and registers the title include as a child binding. The constructor ends with
 * invalidateAll(), which sets bit 0x2 and invalidates the include as well. hasPendingBindings()
 * also reports the include's pending work. executeBindings() only clears mDirtyFlags and then runs
 * the include's pass, so neither flag bit changes what is drawn by this class, and setVariable
 * accepts no ids.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the customer service screen; its only bound part is the included title, which is kept in
 * step with this binding.
 */
public class CustomServiceActivityBindingImpl extends CustomServiceActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the include_title binding and 2 to 9 are the views listed
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.cs_asset_group_1, 3);
        sViewsWithIds.put(R.id.cs_asset_1_poster, 4);
        sViewsWithIds.put(R.id.cs_asset_1_title, 5);
        sViewsWithIds.put(R.id.cs_asset_group_2, 6);
        sViewsWithIds.put(R.id.cs_asset_2_poster, 7);
        sViewsWithIds.put(R.id.cs_asset_2_title, 8);
        sViewsWithIds.put(R.id.tv_open_service, 9);
    }
    public final android.widget.LinearLayout rootLayout;

    public CustomServiceActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CustomServiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 4, 5, 7 and 8 are
        // the posters and titles, 3 and 6 the groups, 1 the include, 2 the top view and 9 the
        // open-service text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (IncludeTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // link the included binding back to this one
        if (this.includeTitle != null) {
            // Points the included binding back at this one.
            setContainedBinding(this.includeTitle);
        }
        // Tagging the root with R.id.dataBinding lets this binding be looked up from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit of the flag mapping; here its only effect is to
                // keep hasPendingBindings() true until the next pass.
                mDirtyFlags = 0x2L;
        }
            // The include is invalidated too, so its own flags are set before requestRebind()
            // schedules a pass.
            includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The same lifecycle owner is handed to the include, so both bindings are tied to one
            // lifecycle.
            includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeTitleBinding IncludeTitle, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the include as changed; executeBindings() calls into it whatever the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view of this class depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

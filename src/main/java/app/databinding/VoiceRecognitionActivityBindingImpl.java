/*
 * Binds a screen made of an included title layout, a TabLayout and a ViewPager2. No variables are
 * bound, so this class only tracks dirty state and drives the contained binding bottomBar.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to
 * bottomBar, so a rebind or lifecycle change here also reaches the included layout.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class VoiceRecognitionActivityBindingImpl extends VoiceRecognitionActivityBinding {

    /**
     * Five slots. The include table puts one include_title layout, held by the view in slot 0,
     * into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0,
            new String[]{"include_title"},
            new int[]{1},
            new int[]{R.layout.include_title});
        // Slots 2 to 4 are found by id. With slot 0 as the root and slot 1 as the include, every
        // slot is accounted for.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.top_view, 2);
        VIEW_IDS.put(R.id.tl_category, 3);
        VIEW_IDS.put(R.id.vp_category, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long dirtyFlags = -1L;

    public VoiceRecognitionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private VoiceRecognitionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included title binding, which onFieldChange forwards to
        // onChangeTitleInclude.
        super(bindingComponent, root, 1
            , (IncludeTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        // views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Containment is linked only if slot 1 was filled. Once linked, the include's rebind
        // requests go through this binding.
        if (this.bottomBar != null) {
            setContainedBinding(this.bottomBar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing here binds to a variable, so executeBindings only clears the flags and lets the
     * include run its own pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside bottomBar makes this binding report pending too, because only
        // this binding's pass runs it.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 is the full-rebind bit and bit 0 comes from onChangeTitleInclude.
                // executeBindings reads neither, but either one keeps hasPendingBindings true
                // until the next pass.
                dirtyFlags = 0x2L;
        }
        bottomBar.invalidateAll();

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(IncludeTitleBinding TitleIncludeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

/*
 * Concrete binding for a screen whose root holds an included title-bar binding, two views that
 * forward clicks, and several views found by id. mapBindings fills ten slots, the private
 * constructor wires the superclass and the two click callbacks, and invalidateAll schedules the
 * first pass. executeBindings applies the dirty bits: the full-refresh bit attaches the callbacks,
 * and a listener change or full refresh pushes clickListener into includeTitle before the include
 * is bound. Clicks from either view reach the same clickListener, read at click time, so the
 * listener tells the sources apart by the View it receives.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;

import com.welvira.today.generated.callback.OnClickListener;

/**
 * Binding for a layout with an included title bar and two clickable views. It extends
 * MaterialActivityBinding, so the superclass constructor argument order must match that class.
 */
public class MaterialActivityBindingImpl extends MaterialActivityBinding implements OnClickListener.Listener   {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 and 2 are tagged views, 3 holds the include_title binding
        // found under the root, and 4 to 9 are views located by id.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.et_material_link, 5);
        sViewsWithIds.put(R.id.tv_course_title, 6);
        sViewsWithIds.put(R.id.fl_ad_banner, 7);
        sViewsWithIds.put(R.id.tl_material_category, 8);
        sViewsWithIds.put(R.id.vp_material_category, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public MaterialActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaterialActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because includeTitle is observed as local field 0. The casts follow
        // MaterialActivityBinding's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (app.databinding.IncludeTitleBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes includeTitle a binding contained in this one, which is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.includeTitle);
        this.tvLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone makes executeBindings attach the click
                // callbacks, and through mask 0x6 it also resends clickListener to the include.
                mDirtyFlags = 0x4L;
        }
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Only the clickListener bit is raised, so the next pass resends the listener to
            // includeTitle but leaves the view callbacks untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the contained includeTitle uses the same lifecycle owner as this
        // binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((app.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(app.databinding.IncludeTitleBinding IncludeTitle, int fieldId) {
            // 0 is the id for a change of all properties
            if (fieldId == 0) {
                // Other field ids of the include return false. A whole-object change marks 0x1,
                // which on its own triggers no view update beyond executeBindingsOn.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits marked while views are being
            // updated are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputLayout.setOnClickListener(mCallback2);
            this.tvLabel.setOnClickListener(mCallback1);
        }
        // Mask 0x6 is clickListener (0x2) or full refresh (0x4). For example, after
        // setClickListener the flags are 0x2, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeTitle.setClickListener(clickListener);
        }
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads clickListener once into a local. A concurrent set to null between the
        // check and the call therefore cannot cause a NullPointerException.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.clickListener; any other id leaves state unchanged and reports
        // false.
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

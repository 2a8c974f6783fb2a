/*
 * Binds a layout with a root LinearLayout, an included title bar, a top view, a TabLayout and a
 * ViewPager2, and hands the last four to MaterialTabsBindingBase. It takes no variables. The only
 * value it binds is a fixed title string from resources, which it sets on the included title
 * during a full pass. Dirty bit 2 marks a full invalidation and bit 1 a change reported by the
 * title binding. Each pass clears both bits and then runs the title's own pending work.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class MaterialTabsBinding extends MaterialTabsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 is the included title inside it, and 2 to 4 are the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_fragment_title"}, new int[]{1}, new int[]{R.layout.include_fragment_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_material_category, 3);
        sViewsWithIds.put(R.id.vp_material, 4);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MaterialTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MaterialTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the title, tabs, top view and pager in that order, so slot 3 is passed
        // before slot 2 here.
        super(bindingComponent, root, 1,
                (IncludeFragmentTitleBinding) bindings[1],
                (com.google.android.material.tabs.TabLayout) bindings[3],
                (View) bindings[2],
                (androidx.viewpager2.widget.ViewPager2) bindings[4]);

        // Registers this binding as the container of the included title binding.
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets the binding be found from the root view.
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a change made during the pass is kept
            // for the next one.
            this.mDirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll, sets the title. A field change from the title (bit 1)
        // just reruns the title's own bindings.
        if ((dirtyFlags & 2) != 0L) {
            this.includedTitle.setTitle(getRoot().getResources().getString(R.string.title_assets));
        }

        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, since bit 2 already leads to a full pass.
            this.mDirtyFlags = 2L;
        }

        this.includedTitle.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        if (localFieldId == 0) {
            IncludeFragmentTitleBinding titleBinding = (IncludeFragmentTitleBinding) object;
            // Only field id 0 of local field 0 sets bit 1; every other combination returns false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    rebind = true;
                }
            }
        }

        return rebind;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedTitle.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variables and returns false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

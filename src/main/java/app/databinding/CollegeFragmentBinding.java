/*
 * Binds the college tab screen, which has a tab strip, a top spacer, a ViewPager2 and one included
 * title binding. The constructor maps the inflated views into a binding array and hands the tab
 * strip, spacer and pager to TabPagerBinding. It then registers the include as a child, tags the
 * root with this binding and calls invalidateAll(), so the first executeBindings() sets the title
 * string from resources. Dirty state lives in mDirtyFlags and is read and written under
 * synchronized(this). invalidateAll(), hasPendingBindings() and setLifecycleOwner() each also
 * forward to the include, and executeBindings() always ends by running the include's own pass.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class CollegeFragmentBinding extends TabPagerBinding {

    /**
     * The root, slot 0, hosts one include whose binding lands at index 1 of the array; the count
     * of 5 matches the binding count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_fragment_title"},
            new int[] {1},
            new int[] {R.layout.include_fragment_title});
        // The ids map to slots 2, 3 and 4, which the private constructor casts to View, TabLayout
        // and ViewPager2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_college, 3);
        sViewsWithIds.put(R.id.vp_college, 4);
    }
    public final android.widget.LinearLayout rootLayout;

    public CollegeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root, slot 1 the include and slots 2 to
        // 4 the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollegeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the include, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (IncludeFragmentTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // link the included binding back to this one
        if (this.appBarInclude != null) {
            // Points the included binding back at this one.
            setContainedBinding(this.appBarInclude);
        }
        // Tagging the root with R.id.dataBinding lets this binding be found again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks executeBindings() to set the title; the include gets its own rebind request next.
                mDirtyFlags = 0x2L;
        }
            appBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that waits on this
        // binding also waits for the title.
        if (appBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            appBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarInclude((IncludeFragmentTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarInclude(IncludeFragmentTitleBinding AppBarInclude, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the include as changed; executeBindings() calls into it on every pass
                    // anyway.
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
            // The flags are copied and cleared under the lock, so a change made during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the title. After onChangeAppBarInclude alone, dirtyFlags
        // is 0x1, this test fails and the title is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
                this.appBarInclude.setTitle(getRoot().getResources().getString(R.string.title_college));
        }
        // Runs the include's pending bindings inside this pass, so the setTitle above reaches its
        // views in the same pass.
        executeBindingsOn(this.appBarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarInclude
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected and false is returned.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

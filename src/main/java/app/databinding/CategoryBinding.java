package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class CategoryBinding extends MainTabBinding {

    /**
     * The 5 is the slot count; include_title is inflated into slot 1 of the root at index 0.
     */
    public static final ViewDataBinding.f_2 INCLUDES = new ViewDataBinding.f_2(5);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.a(0,
            new String[]{"include_title"},
            new int[]{1},
            new int[]{R.layout.include_title});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.top_view, 2);
        VIEW_IDS.put(R.id.tl_category, 3);
        VIEW_IDS.put(R.id.vp_category, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long dirtyFlags = -1L;

    public CategoryBinding(v0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private CategoryBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included title binding, which v forwards to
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
        // Making this binding the parent of the included one ties the two together.
        ViewDataBinding includedBinding = this.titleInclude;
        if (includedBinding != null) {
            includedBinding.l_3 = this;
        }
        root.setTag(R.id.dataBinding, this);
        r();
    }

    /**
     * Nothing here binds to a variable, so n only clears the flags and lets the include run its
     * own pending bindings.
     */
    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        titleInclude.o();
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (titleInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void r() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The full rebind is passed on to the include so that it refreshes as well.
        titleInclude.r();

        super.y();
    }

    @Override
    public boolean v(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the include changed as a whole; it only marks bit 0, and n rebinds nothing
     * from it.
     */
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

    /**
     * The include gets the same lifecycle owner so that its observers follow this screen.
     */
    @Override
    public void z(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.z(lifecycleOwner);
        this.titleInclude.z(lifecycleOwner);
    }
}

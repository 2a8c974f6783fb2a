/*
 * Binds the home screen layout: mapBindings fills sixteen slots, the constructor hands fifteen of
 * them to HomeFragmentBinding, and it keeps the two root layouts itself. The one variable is the
 * click listener. setListener stores it and sets a dirty bit. executeBindings forwards the
 * listener to the included title binding, and on a full pass it also sets the title's text and
 * attaches the four click callbacks. Each callback comes back through _internalCallbackOnClick,
 * which reads mListener at click time, so a listener set later is used without reattaching the
 * callbacks. Dirty bit 1 is a title field change, bit 2 the listener and bit 4 a full
 * invalidation.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;
import com.welvira.today.generated.callback.OnClickListener;

/**
 * Binding for the home screen: header views, an included title bar, tabs and a pager,
 * with four clickable header views routed to one listener.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 and 1 are the coordinator and constraint layouts, 6 is the included
        // title, 7 to 15 are the views found by id, and 2 to 5 are views matched by layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (com.google.android.material.appbar.AppBarLayout) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.constraintlayout.widget.Group) bindings[13],
                (IncludeFragmentTitleBinding) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (com.google.android.material.tabs.TabLayout) bindings[14],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8],
                (android.view.View) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (android.widget.TextView) bindings[3],
                (androidx.viewpager2.widget.ViewPager2) bindings[15]
        );

        // Registers this binding as the container of the included title binding.
        if (this.tabsInclude != null) {
            setContainedBinding(this.tabsInclude);
        }
        // Clears the layout tags that mapBindings used to find these views.
        this.backgroundImage.setTag(null);
        this.avatarImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);
        // Lets the binding be found from the root view.
        root.setTag(R.id.dataBinding, this);
        // Callback ids 1 to 4 go to _internalCallbackOnClick; every id reaches the same listener, so the id
        // order here has no effect on behaviour.
        this.mCallback1 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        // Sets bit 4 and requests the first pass. The callbacks are created just above, so they
        // exist when that pass attaches them.
        this.invalidateAll();
    }

    @Override
    public void setListener(NoRepeatClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 2 makes the next pass forward the listener to the title binding. The click
            // callbacks need no rebind, since they read mListener when clicked.
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of the listener property before scheduling the rebind.
        this.notifyPropertyChanged(BR.listener);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        NoRepeatClickListener listener;
        // All four ids run the same code: read mListener now and call it if it is set. A click
        // before any listener is set does nothing, and unknown ids are ignored.
        switch (index) {
            case 1:
                listener = this.mListener;
                boolean flag = listener != null;
                if (flag) {
                    listener.onClick(view);
                }
                break;
            case 2:
                listener = this.mListener;
                flag = listener != null;
                if (flag) {
                    listener.onClick(view);
                }
                break;
            case 3:
                listener = this.mListener;
                flag = listener != null;
                if (flag) {
                    listener.onClick(view);
                }
                break;
            case 4:
                listener = this.mListener;
                flag = listener != null;
                if (flag) {
                    listener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change made during the pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NoRepeatClickListener listener = this.mListener;
        // Mask 6 is bits 2 and 4, meaning a new listener or a full invalidation. For example,
        // after setListener alone the flags are 2, and 2 & 6 = 2, so only this block runs; after
        // invalidateAll they are 4, and both blocks run.
        if ((dirtyFlags & 6) != 0L) {
            this.tabsInclude.setListener(listener);
        }

        // Only a full invalidation sets the title text from resources and attaches the click
        // callbacks, since neither depends on a variable.
        if ((dirtyFlags & 4) != 0L) {
            this.tabsInclude.setTitle(getRoot().getResources().getString(R.string.title_home));
            this.backgroundImage.setOnClickListener(this.mCallback1);
            this.avatarImage.setOnClickListener(this.mCallback2);
            this.nameView.setOnClickListener(this.mCallback3);
            this.descView.setOnClickListener(this.mCallback4);
        }

        // Runs the included title's pending work after its new values were set above.
        executeBindingsOn(this.tabsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title counts as pending here.
        return tabsInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits, so a pending bit 1 or 2 is dropped. Bit 4 makes the next pass
            // redo everything, including forwarding the listener.
            this.mDirtyFlags = 4L;
        }

        tabsInclude.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        if (localFieldId == 0) {
            IncludeFragmentTitleBinding titleBinding = (IncludeFragmentTitleBinding) object;
            // Only local field 0, the included title, is tracked. The && keeps
            // tabsOnLocalFieldChange from running for any other field id.
            rebind = (fieldId == 0) && this.tabsOnLocalFieldChange(titleBinding, fieldId);
        }

        return rebind;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on to the included title.
        tabsInclude.setLifecycleOwner(owner);
    }

    private boolean tabsOnLocalFieldChange(IncludeFragmentTitleBinding viewDataBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and asks for a rebind. Bit 1 is in neither mask in
            // executeBindings, so that pass only runs the title's own pending work.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    static {
        // Slot 1, the constraint layout, holds the included title layout, which goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"include_fragment_title"}, new int[]{6}, new int[]{R.layout.include_fragment_title});
        sViewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot. These views are only passed to the base class and get
        // no bound values here.
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.top_view, 9);
        sViewsWithIds.put(R.id.tv_function_intro, 10);
        sViewsWithIds.put(R.id.tv_operation_intro, 11);
        sViewsWithIds.put(R.id.et_material_link, 12);
        sViewsWithIds.put(R.id.group_material, 13);
        sViewsWithIds.put(R.id.tl_material_category, 14);
        sViewsWithIds.put(R.id.vp_material, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false.
        if (BR.listener == variableId) {
            setListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a layout made of a root LinearLayout, an included title bar, a top view and a WebView, and
 * passes the title, top view and WebView to WebContentBindingBase. It binds no values of its own.
 * Its dirty flags only record a full invalidation or a change reported by the included title. Each
 * pass clears them and then runs the title's own pending bindings. The constructor ends with
 * invalidateAll, so a first pass is requested as soon as the binding exists.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class CourseWebBinding extends WebContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 4 is the number of slots mapBindings fills: slot 0 is the root, slot 1 is the
        // included title placed inside the root, and slots 2 and 3 are the views found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title"}, new int[]{1}, new int[]{R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.wv_course, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public CourseWebBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the views in slot order. The private
        // constructor casts each slot to its type, so these indices must match sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (IncludeTitleBinding) bindings[1],
                (View) bindings[2],
                (WebView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Registers this binding as the container of the included title binding.
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in this layout depends on a variable, so clearing the flags is all this
            // binding does; the included title still gets its own pass.
            this.mDirtyFlags = 0L;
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

        // Pending work in the included title counts as pending here, since executeBindings runs
        // it.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is set only by onFieldChange.
            this.mDirtyFlags = 2L;
        }

        this.includedTitle.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        // Local field 0 is the included title. Only its field id 0 sets bit 1 and asks for a
        // rebind; any other id returns false.
        if (localFieldId == 0) {
            IncludeTitleBinding titleBinding = (IncludeTitleBinding) object;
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
        // Passes the owner on so the included title follows the same lifecycle.
        includedTitle.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Declares no variables, so every id is refused with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

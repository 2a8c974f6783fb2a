/*
 * Binds a popup layout whose root is a ConstraintLayout holding a dismiss image and a confirm
 * text, with no data variables. The public constructor maps three views in one pass, hands the
 * image and text to the parent type, tags the root with this binding and calls invalidateAll().
 * Rebinding only sets and clears one dirty flag, because nothing in the layout depends on
 * variables or observed fields.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class AppPraisePopupBindingImpl extends AppPraisePopupBinding {

    /**
     * Puts the two id'd views into slots 1 and 2 of the mapped array; slot 0 is always the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_dialog_dismiss, 1);
        viewsWithIds.put(R.id.tv_dialog_confirm, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1;

    public AppPraisePopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private AppPraisePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 follow the id table above, so these casts hold only while the layout keeps
        // those views as an ImageView and a TextView.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

/*
 * Binds the loading dialog layout, which declares no variables and observes nothing. It resolves
 * the root and the content text view and tags the root with this binding. It keeps one dirty bit,
 * so hasPendingBindings is true after invalidateAll and false after the next pass.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class LoadingDialogBindingImpl extends LoadingDialogBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_dialog_content, 1);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Two slots: the root in slot 0 and tv_dialog_content, found by id, in slot 1.
     */
    public LoadingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private LoadingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1L start value with bit 0 and schedules the one pass that
        // clears it.
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only clears the pending flag that invalidateAll set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 here is the only flag this binding has, and executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }


    /**
     * The layout has no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

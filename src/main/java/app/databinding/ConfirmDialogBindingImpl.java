/*
 * Concrete binding for the confirm dialog. The constructor has mapBindings fill a five-slot array
 * from the root view: slot 0 is the root layout and slots 1 to 4 are looked up by the ids in
 * VIEWS. It then casts those slots into the parent's fields. With no variables and nothing
 * observed, dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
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

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {
    public static final SparseIntArray VIEWS;

    static  {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.tv_dialog_title, 1);
        VIEWS.put(R.id.iv_dialog_content, 2);
        VIEWS.put(R.id.tv_dialog_confirm, 3);
        VIEWS.put(R.id.tv_dialog_cancel, 4);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the parent's parameter order: slot 2 is the image, 4 is cancel, 3 is
        // confirm and 1 is the title, as set in VIEWS.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, since this binding holds no variables to set.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

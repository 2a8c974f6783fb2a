/*
 * Binds a dialog layout that has no variables and no bound expressions: four views are found by id
 * and handed to the base class, and a binding pass only clears the dirty bits. The constructor's
 * invalidateAll sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class VipPaymentDialogBindingImpl extends VipPaymentDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4; slot 0 is the tagged root, making five slots in the mapBindings
        // call.
        sViewsWithIds.put(R.id.iv_dialog_top, 1);
        sViewsWithIds.put(R.id.iv_dialog_dismiss, 2);
        sViewsWithIds.put(R.id.ll_dialog_vip_money, 3);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipPaymentDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                null, sViewsWithIds));
    }

    private VipPaymentDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 first, then 1, 3
        // and 4.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on any state, so the pass only resets the flags; the reset is locked
        // like the write in invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

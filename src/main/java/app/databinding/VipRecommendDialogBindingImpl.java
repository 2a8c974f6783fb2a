/*
 * Binds a dialog layout with no variables and no bound expressions: five views are located by id
 * and handed to the base class in its parameter order, and each binding pass only clears the dirty
 * bits. invalidateAll, run by the constructor, sets bit 0x1, so one pending pass is reported until
 * executeBindings runs.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class VipRecommendDialogBindingImpl extends VipRecommendDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots by id: 1 title, 2 dismiss, 3 subtitle, 4 content image, 5 confirm; slot 0 is the
        // tagged root, so mapBindings is asked for six.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.iv_dialog_dismiss, 2);
        sViewsWithIds.put(R.id.tv_dialog_subtitle, 3);
        sViewsWithIds.put(R.id.iv_dialog_content, 4);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 5);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                null, sViewsWithIds));
    }

    private VipRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed as content (slot 4), dismiss (2), confirm (5), subtitle (3), title (1) to match
        // the base constructor's parameter order.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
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
        // Returns false for every id, since this binding has no variables.
        variableSet = false;
        return variableSet;
    }
}

/*
 * Concrete binding for the refreshable list. mapBindings fills three slots: slot 0 is the root
 * layout, and slots 1 and 2 are found by the ids in VIEWS. The constructor casts them into the
 * parent's fields. It has no variables and observes nothing, so dirtyFlags alone tracks state:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class RefreshListBindingImpl extends RefreshListBinding {

    public static final SparseIntArray VIEWS;

    static  {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.srl_material, 1);
        VIEWS.put(R.id.rv_material, 2);
    }

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list first and the refresh layout second, so slot 2 goes first and
        // slot 1 second.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

    /**
     * True only between an invalidateAll and the next executeBindings.
     */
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

    /**
     * Returns false for any id, since no variable is defined here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

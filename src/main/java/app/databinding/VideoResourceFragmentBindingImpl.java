/*
 * Maps a root LinearLayout, a SmartRefreshLayout and a RecyclerView from the layout, and passes
 * the last two to VideoResourceFragmentBinding. It binds no values and takes no variables. Its
 * single dirty bit only records that a pass was requested, and each pass just clears it.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class VideoResourceFragmentBindingImpl extends VideoResourceFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both inner views are found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.srl_material, 1);
        sViewsWithIds.put(R.id.rv_material, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public VideoResourceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoResourceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the refresh layout, so slot 2 is passed first.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until the next pass clears it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

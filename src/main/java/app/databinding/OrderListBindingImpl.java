/*
 * Binds the order list screen, a layout that declares no variables and nests one included title
 * bar. The constructor resolves 7 slots into the shared ListRefreshBaseBinding fields and
 * registers the title as local field 0. invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to the title. executeBindings clears this binding's flags and runs only the title's
 * bindings, since there is nothing of its own to bind.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvira.today.R;

public class OrderListBindingImpl extends ListRefreshBaseBinding  {

    /**
     * There are 7 slots: 0 is the root, 1 is the included title and 2 to 6 are views found by id.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The include_title layout inside the root is placed at slot 1 as a nested binding.
        INCLUDES.setIncludes(0, new String[] {"include_title"}, new int[] {1}, new int[] {R.layout.include_title});
        VIEW_IDS = new SparseIntArray();
        // Refresh layout, list, empty-state container and empty text are found by id, along with
        // the top spacer.
        VIEW_IDS.put(R.id.top_view, 2);
        VIEW_IDS.put(R.id.srl_order, 3);
        VIEW_IDS.put(R.id.rv_order, 4);
        VIEW_IDS.put(R.id.ll_empty, 5);
        VIEW_IDS.put(R.id.tv_empty_content, 6);
    }
    /**
     * This is the root LinearLayout at slot 0. It is kept here because the base class does not
     * hold it.
     */
    public final LinearLayout rootLayout;

    public OrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    // bindings holds the views found under root, indexed as in INCLUDES and VIEW_IDS
    private OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the ListRefreshBaseBinding constructor order: empty container, list,
        // refresh layout, title, top view, empty text.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[5]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (IncludeTitleBinding) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[6]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title becomes local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.includeTitle);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. Nothing reads the bits individually, but a nonzero
                // value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        // The title has its own dirty state and must be invalidated as well.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is tracked. Every other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeIncludeTitle(IncludeTitleBinding includeTitle, int fieldId) {
        // Field id 0 means the whole title binding changed. The bit set here makes the next pass
        // rerun it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData inside the included title observes the same
        // lifecycle.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // No flags are read, because the only work is the included title's, which tracks its own
        // changes.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // bit 0: included title changed, bit 1: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }
}

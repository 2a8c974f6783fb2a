/*
 * Concrete binding for a membership purchase screen: a root LinearLayout with an included title, a
 * package list, a payment radio group of two buttons and an open-member text. The public
 * constructor maps nine slots, casts them into the parent's fixed parameter order, links the
 * included title as a child binding and starts a full rebind. No variables are bound.
 * executeBindings() clears its own flags and then runs the title's pending bindings. Pending
 * state, invalidation and the lifecycle owner are all passed through to the title.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class VipBinding extends BaseVipBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Nine slots: 0 is the root, 1 is the include_title binding, and 2 to 8 come from the id
        // table below.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"include_title"},
                new int[]{1},
                new int[]{R.layout.include_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 2);
        viewsWithIds.put(R.id.tv_vip_package, 3);
        viewsWithIds.put(R.id.rv_vip_package, 4);
        viewsWithIds.put(R.id.rg_pay_method, 5);
        viewsWithIds.put(R.id.rb_wx, 6);
        viewsWithIds.put(R.id.rb_alipay, 7);
        viewsWithIds.put(R.id.tv_open_member, 8);
    }

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: slot 7 (the alipay button) comes
        // first, then slot 6 (wx), slot 5 for the group and slot 4 for the list.
        super(bindingComponent, root, 1, (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[5]
                , (RecyclerView) bindings[4]
                , (IncludeTitleBinding) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.includedTitle != null) {
            setContainedBinding(this.includedTitle);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the title as well means a full rebind of this screen also rebuilds every
        // binding in the title.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedTitle.setLifecycleOwner(owner);
    }

    private boolean onChangeIncludedTitle(IncludeTitleBinding includedTitle, int fieldId) {
        // Field 0 is the child's whole-object change. It marks bit 1 and returns true, so the
        // framework schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

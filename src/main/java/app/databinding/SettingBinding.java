/*
 * Binds a settings screen whose root LinearLayout holds an included title, a top view, a settings
 * list and a logout text. The public constructor maps five slots using an include table and an id
 * table, and it passes four of them to the parent in the parent's parameter order. It then links
 * the included title as a child binding and starts a full rebind. This binding holds no variables.
 * Its rebinding mainly drives the title, whose changes arrive through onFieldChange() and whose
 * pending state and lifecycle owner are folded into this binding's.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class SettingBinding extends RecyclerBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Five slots in total: slot 0 is the root, and its include_title child goes into slot 1 as
        // a binding object rather than a view.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"include_title"},
                new int[]{1},
                new int[]{R.layout.include_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 2);
        viewsWithIds.put(R.id.rv_setting, 3);
        viewsWithIds.put(R.id.tv_logout, 4);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included title, matching the
        // case handled in onFieldChange().
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]
                , (IncludeTitleBinding) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.titleInclude != null) {
            setContainedBinding(this.titleInclude);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here too, so a caller that checks this
        // binding also sees the title's state.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and bit 1 comes only from title changes through
            // onChangeTitle().
            dirtyFlags = 2;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleInclude.setLifecycleOwner(owner);
    }

    private boolean onChangeTitle(IncludeTitleBinding titleInclude, int fieldId) {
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

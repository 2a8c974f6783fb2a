/*
 * Concrete binding for a logout dialog laid out in a LinearLayoutCompat, with a cancel icon, a
 * confirm text and no data variables. The public constructor maps three views, passes the icon and
 * text to the parent in that order, tags the root with this binding and starts a full rebind. Its
 * binding state is a single dirty flag: hasPendingBindings() reports it, and onFieldChange() and
 * setVariable() never change it.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

import androidx.databinding.DataBindingComponent;

public class LogoutDialogBinding extends BaseLogoutBinding {

    /**
     * Maps the cancel and confirm ids to slots 1 and 2, which the private constructor casts to the
     * icon and text views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_logout_cancel, 1);
        viewsWithIds.put(R.id.tv_logout_confirm, 2);
    }

    public final LinearLayoutCompat rootLayout;
    /**
     * Starts with all bits set, so bindings count as pending until invalidateAll() sets the value
     * to 1.
     */
    public long dirtyFlags = -1;

    public LogoutDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private LogoutDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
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
            // Setting the flag and then calling requestRebind() schedules the first pass; executeBindings() then only clears
            // it.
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

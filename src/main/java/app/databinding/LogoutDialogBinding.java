package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

import v0.e_2;

/**
 * Binding for the logout dialog; no expressions, so bit 1 only marks a full rebind.
 */
public class LogoutDialogBinding extends BaseLogoutBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_logout_cancel, 1);
        viewsWithIds.put(R.id.tv_logout_confirm, 2);
    }

    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1;

    public LogoutDialogBinding(e_2 bindingComponent, View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private LogoutDialogBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clearing the root tag stops layout tags from being taken as binding expressions later.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        r();
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void r() {
        synchronized (this) {
            // Setting the flag and then calling y() schedules the first pass; n() then only clears
            // it.
            this.dirtyFlags = 1;
        }
        y();
    }

    @Override
    public boolean v(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

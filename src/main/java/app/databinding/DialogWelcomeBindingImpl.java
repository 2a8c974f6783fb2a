/*
 * Binds the layout and sends clicks on three views, the check row, the confirm text and the close
 * view, to one replaceable listener. mapBindings finds the root and those three views by their
 * binding tags in slots 0 to 3, and the rest by id in slots 4 to 11. A full invalidate sets bit 2,
 * and executeBindings then attaches the three callbacks. setClickListener sets bit 1 only, because
 * _internalCallbackOnClick reads clickListener at click time.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.generated.callback.OnClickListener;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class DialogWelcomeBindingImpl extends DialogWelcomeBinding implements OnClickListener.Listener {
    /**
     * Slots 1 to 3 are missing here, since those three views are found by tag and then cleared
     * with setTag(null).
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener closeClickCallback;
    public final View.OnClickListener checkClickCallback;
    public final View.OnClickListener confirmClickCallback;

    static {
        viewsWithIds.put(R.id.iv_app_logo, 4);
        viewsWithIds.put(R.id.tv_welcome_detail, 5);
        viewsWithIds.put(R.id.iv_limit_save, 6);
        viewsWithIds.put(R.id.tv_limit_save_title, 7);
        viewsWithIds.put(R.id.iv_limit_phone, 8);
        viewsWithIds.put(R.id.tv_limit_phone_title, 9);
        viewsWithIds.put(R.id.cb_welcome_desc, 10);
        viewsWithIds.put(R.id.tv_welcome_desc, 11);
    }

    public DialogWelcomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twelve slots: 0 is the root, 1 to 3 are tagged views, and 4 to 11 are found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewsWithIds));
    }

    private DialogWelcomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example, slot 10
        // is the check box and slot 1 is the check row.
        super(bindingComponent, view, 0, (CheckBox) bindings[10], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (View) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        layoutCheck.setTag(null);
        tvConfirm.setTag(null);
        viewClose.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 map to check, confirm and close; _internalCallbackOnClick receives them as sourceId.
        closeClickCallback = new OnClickListener(this, 3);
        checkClickCallback = new OnClickListener(this, 1);
        confirmClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setClickListener(NoRepeatClickListener listener) {
        clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1, 2 and 3 each pass the clicked view to the same listener, so the listener must
        // tell them apart by the view. Any other id, or a null listener, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    NoRepeatClickListener listener = clickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            } else {
                NoRepeatClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        } else {
            NoRepeatClickListener listener = clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are swapped to 0 under the lock, so a change made during binding stays for the
        // next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // With flags 2 after invalidateAll, 2 & 2 is nonzero and the callbacks are attached. With
        // flags 1 after only setClickListener, 1 & 2 is 0 and nothing is reattached.
        if ((dirty & 2L) != 0L) {
            layoutCheck.setOnClickListener(checkClickCallback);
            tvConfirm.setOnClickListener(confirmClickCallback);
            viewClose.setOnClickListener(closeClickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 drops bit 1, which executeBindings never tests.
            dirtyFlags = 2L;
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
        // Only clickListener is accepted; other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

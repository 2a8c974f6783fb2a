/*
 * Binds the screen and routes clicks on the action text to a replaceable listener. The constructor
 * maps six views, clears the action text's binding tag, creates one click callback and
 * invalidates. The first executeBindings attaches that callback to tvAction. After that, clicks go
 * through _internalCallbackOnClick, which reads clickListener at click time, so setClickListener
 * changes what a click does without attaching a new view listener.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvira.today.generated.callback.OnClickListener;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class ActivityTestBindingImpl extends ActivityTestBinding implements OnClickListener.Listener {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Sends the action text's clicks back into _internalCallbackOnClick with source id 1.
     */
    public final View.OnClickListener actionClickCallback;

    static {
        viewsWithIds.put(R.id.top_view, 2);
        viewsWithIds.put(R.id.btn_count, 3);
        viewsWithIds.put(R.id.srl_test, 4);
        viewsWithIds.put(R.id.rv_test, 5);
    }

    public ActivityTestBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root, 1 is the tagged action text, and 2 to 5 are found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[3], (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4], (View) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvAction.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is the only callback, so _internalCallbackOnClick does not check which id it got.
        actionClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(NoRepeatClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 1 marks the listener as changed. executeBindings does not test it, because the
            // callback reads clickListener on each click.
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that the clickListener property changed.
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        NoRepeatClickListener listener = this.clickListener;
        // A click before a listener is set, or after it is set to null, does nothing.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll or from the initial -1, so the callback is attached
        // on a full rebind and not on a listener change.
        if ((dirty & 2L) != 0L) {
            tvAction.setOnClickListener(actionClickCallback);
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
        // Only BR.clickListener is accepted; any other id returns false without changing state.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a layout that has no variables: its only binding work is attaching one click callback to
 * the action text during a full refresh. invalidateAll sets bit 0x2 and the constructor calls it,
 * so the next executeBindings attaches the callback and clears the bits.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;
import com.welvira.today.generated.callback.OnClickListener;

public class SimpleTextBindingImpl extends SimpleTextBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The edit field is located by id into slot 2; the root (slot 0) and the action text (slot
        // 1) come from binding tags.
        sViewsWithIds.put(R.id.et_material_link, 2);
    }

    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final View.OnClickListener mCallback;

    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                null, sViewsWithIds));
    }

    private SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        this.actionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is the value this callback reports back to _internalCallbackOnClick.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit is ever set, so this runs once after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are recognised; every call returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}

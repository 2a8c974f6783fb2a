/*
 * Binds a three-view layout: the root, a title text and a help image that forwards clicks to a
 * listener. setTitle, setListener and setVariable store a value, set a dirty bit under the
 * object's lock and request a rebind. executeBindings later reads and clears those bits to decide
 * which views to touch. The help image gets one shared click callback, which looks up the current
 * listener only when a click happens.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.welvira.today.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Title bar binding with a help icon that forwards clicks to the listener and a title text.
 */
public class IncludeFragmentTitleBindingImpl extends IncludeFragmentTitleBinding implements OnClickListener.Listener {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1 and attached to the help image only when
     * the full-refresh bit is set; clicks come back through _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback;

    public IncludeFragmentTitleBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped with no includes and no id table, so every view is found by its
        // binding tag: index 0 root, 1 title text, 2 help image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                null, null));
    }

    private IncludeFragmentTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.helpIcon.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 title changed, 0x2 listener changed, 0x4 full refresh. The constructor's call to
     * invalidateAll replaces this initial value with 0x4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setListener(NoRepeatClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so this rebind touches no view; the new
            // listener takes effect because the click callback reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.titleValue = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NoRepeatClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = this.titleValue;
        if ((dirtyFlags & 0x4L) != 0) {
            this.helpIcon.setOnClickListener(mCallback);
        }
        // Mask 0x5 covers the title bit and the full-refresh bit: after setTitle the flags hold
        // 0x1 and only the text is written, while after invalidateAll they hold 0x4 and both the
        // click listener and the text are written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((NoRepeatClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

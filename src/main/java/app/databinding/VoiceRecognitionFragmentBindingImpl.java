/*
 * Binds a voice-recognition fragment layout whose six tagged labels all forward clicks to one
 * NoRepeatClickListener variable. The constructor maps twelve slots, hands them to the parent in
 * its parameter order, clears the tags on the six labels and creates six OnClickListener
 * callbacks, each tied back to this binding with a source id. A full rebind attaches the callbacks
 * to the labels. A click then enters _internalCallbackOnClick(), which reads the current listener
 * and passes it the clicked view. The listener is supplied either through setListener() or through
 * setVariable().
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.R;

import com.welvira.today.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;

public class VoiceRecognitionFragmentBindingImpl extends VoiceRecognitionFragmentBinding implements OnClickListener.Listener {

    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 7 to 11 are the id'd views: two content layouts, two edit texts and a count text.
        // Slots 1 to 6 are the tagged labels, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_file, 7);
        viewsWithIds.put(R.id.et_video_url, 8);
        viewsWithIds.put(R.id.cl_content, 9);
        viewsWithIds.put(R.id.et_text, 10);
        viewsWithIds.put(R.id.tv_text_num, 11);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Each callback wraps this binding and a source id; executeBindings() fixes which label gets
     * which callback.
     */
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback6;
    /**
     * All bits are set until the constructor's invalidateAll() sets the value to 2; setListener()
     * later adds bit 1.
     */
    public long dirtyFlags = -1;

    public VoiceRecognitionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    // Receives the views mapped from the layout in a single pass.
    private VoiceRecognitionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run at construction, so a view whose type in the layout no longer matches
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (EditText) bindings[10]
                , (EditText) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each label loses the binding tag used to find it, before the root is tagged with this
        // binding.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each callback carries a source id that _internalCallbackOnClick switches on; the numbering does not
        // follow the field names.
        this.callback1 = new OnClickListener(this, 3);
        this.callback2 = new OnClickListener(this, 1);
        this.callback3 = new OnClickListener(this, 2);
        this.callback4 = new OnClickListener(this, 6);
        this.callback5 = new OnClickListener(this, 4);
        this.callback6 = new OnClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Stores the listener first, then marks bit 1 and notifies observers of BR.listener before
     * asking for a rebind. Because executeBindings() tests only bit 2, the callbacks stay attached
     * and simply read the new listener on the next click.
     */
    @Override
    public void setListener(NoRepeatClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    /**
     * Source ids 1 to 6 all take the same path: read this.listener at click time and pass it the
     * clicked view, or return if it is null. Any other id returns at once. Example: labelTwo holds
     * callback3, so a tap arrives with sourceId 2 and reaches listener.onClick(view).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NoRepeatClickListener listener;
        boolean listenerNonNull_1 = false;
        switch (sourceId) {
            case 1:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 2:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 3:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 4:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 5:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            case 6:
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull_1 = true;
                }
                if (listenerNonNull_1) {
                    listener.onClick(callbackArg_0);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the full-rebind bit from invalidateAll(). The pairing here gives labelOne
        // source id 3, labelTwo 2, labelThree 5, labelFour 6, labelFive 1 and labelSix 4.
        if ((dirtyFlags & 2) != 0) {
            this.labelOne.setOnClickListener(this.callback1);
            this.labelTwo.setOnClickListener(this.callback3);
            this.labelThree.setOnClickListener(this.callback6);
            this.labelFour.setOnClickListener(this.callback4);
            this.labelFive.setOnClickListener(this.callback2);
            this.labelSix.setOnClickListener(this.callback5);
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
            this.dirtyFlags = 2;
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
        // Returns true only for BR.listener, after routing through setListener() so the flag and
        // notification happen; any other id returns false.
        if (BR.listener == variableId) {
            setListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

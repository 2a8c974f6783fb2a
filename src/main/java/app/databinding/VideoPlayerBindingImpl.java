/*
 * Sends taps on two views to one NoRepeatClickListener variable. The constructor maps a 6-slot
 * view array, creates two OnClickListener wrappers with source ids 1 and 2, and invalidates; the
 * full-rebind pass that follows (bit 0x2) attaches the wrappers to coverImage and titleText.
 * setClickListener() only stores the listener and sets bit 0x1, which schedules a pass but changes
 * no view. Each tap reads mClickListener in _internalCallbackOnClick at that moment and passes it
 * the tapped view if it is non-null.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.generated.callback.OnClickListener;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class VideoPlayerBindingImpl extends VideoPlayerBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are looked up by id; slot 0 is the root, and slots 1 and 2 are the two
        // click targets cast in the constructor.
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener playClickListener;

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots and no includes, so null is passed for sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.welvira.today.CustomGSYVideoPlayer) bindings[3]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on; both route to the same listener.
        backClickListener = new OnClickListener(this, 1);
        playClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind flag so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings() attaches the wrappers only when it
                // is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings() never tests it: the listener is read at click time, not
            // bound to views.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered property callbacks about the new listener; the
        // pass that requestRebind schedules finds only bit 0x1 and leaves the views unchanged.
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Id 1 comes from coverImage through backClickListener, and id 2 from titleText through
        // playClickListener. Both call the listener with the tapped view; for example, a tap on
        // titleText calls clickListener.onClick(titleText). With a null listener the tap is
        // ignored.
        switch(sourceId) {
            case 1: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass caused only by setClickListener (0x1) skips this block; the views keep their
        // wrappers, which read the new listener on the next tap anyway.
        if ((dirtyFlags & 0x2L) != 0) {
                this.coverImage.setOnClickListener(backClickListener);
                this.titleText.setOnClickListener(playClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted, and it goes through setClickListener so the flag and
        // the notification happen; other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

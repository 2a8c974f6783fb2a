/*
 * Binds the video extraction screen. The constructor maps a 13-slot array, registers the include
 * at slot 5 as a child and creates four OnClickListener wrappers that report back to
 * _internalCallbackOnClick with source ids 1 to 4. mDirtyFlags carries three bits: include changed
 * (0x1), listener changed (0x2) and full rebind (0x4). executeBindings() passes the listener to
 * the include on 0x2 or 0x4, attaches the four wrappers to their views only on 0x4, and always
 * runs the include's pass afterwards. Taps look up mListener at click time, so replacing the
 * listener needs no reattachment on the text views.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.generated.callback.OnClickListener;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the video extraction screen: four tappable texts send taps to one listener, which is
 * also passed on to the included title.
 */
public class VideoExtractionActivityBindingImpl extends VideoExtractionActivityBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 to 4 are the four tappable texts, 5 is the
        // include_title binding and 6 to 12 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {5},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.et_material_link, 7);
        sViewsWithIds.put(R.id.wv_video, 8);
        sViewsWithIds.put(R.id.cl_video, 9);
        sViewsWithIds.put(R.id.tv_video_title, 10);
        sViewsWithIds.put(R.id.video_player, 11);
        sViewsWithIds.put(R.id.tv_material_tips, 12);
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View.OnClickListener tipsTitleClickListener;
    public final android.view.View.OnClickListener tipsClickListener;
    public final android.view.View.OnClickListener addClickListener;
    public final android.view.View.OnClickListener btnClickListener;

    public VideoExtractionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VideoExtractionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not slot order. For example,
        // tvBtn is slot 1, tvAdd is slot 3, the include is slot 5 and tv_material_tips at slot 12
        // becomes materialTipsView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (IncludeTitleBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.welvira.today.CustomGSYVideoPlayer) bindings[11]
            , (android.webkit.WebView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // link the included binding back to this one
        if (this.includeTitle != null) {
            // Points the included binding back at this one.
            setContainedBinding(this.includeTitle);
        }
        this.tvAdd.setTag(null);
        this.tvBtn.setTag(null);
        this.tvMaterialTips.setTag(null);
        this.tvMaterialTipsTitle.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 is tvBtn, 2 is tvMaterialTips, 3 is tvAdd and 4 is tvMaterialTipsTitle.
        // _internalCallbackOnClick switches on these.
        tipsTitleClickListener = new OnClickListener(this, 4);
        tipsClickListener = new OnClickListener(this, 2);
        addClickListener = new OnClickListener(this, 3);
        btnClickListener = new OnClickListener(this, 1);
        // Runs after the four wrappers are assigned, so the full-rebind pass it schedules has them
        // ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full rebind; it makes executeBindings() both attach click listeners and push the
                // listener to the include.
                mDirtyFlags = 0x4L;
        }
            // The include is also fully invalidated, so its own bindings are redone in the next
            // pass.
            includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed; executeBindings() forwards it to the include through mask
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells registered property callbacks about the new listener, and
        // requestRebind schedules the pass that forwards it to the include.
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The include gets the same lifecycle owner as this binding.
            includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeTitleBinding IncludeTitle, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the include as changed; executeBindings() calls into the include on every
                    // pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // All four ids do the same thing: read mListener and, if it is non-null, pass it the
        // tapped view, so the listener tells the texts apart by that view. For example, a tap on
        // tvAdd arrives as sourceId 3 and calls listener.onClick(tvAdd). With a null listener the
        // tap is ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local, so the null check and the call use the same
                // reference.
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setListener during the pass
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setListener dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so the include
        // gets the listener, but 0x2 & 0x4 is 0, so the text views keep their current wrappers.
        com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
        if ((dirtyFlags & 0x6L) != 0) {
                this.includeTitle.setClickListener(listener);
        }
        // The wrappers are final and never replaced, so they only need attaching on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                this.tvAdd.setOnClickListener(addClickListener);
                this.tvBtn.setOnClickListener(btnClickListener);
                this.tvMaterialTips.setOnClickListener(tipsClickListener);
                this.tvMaterialTipsTitle.setOnClickListener(tipsTitleClickListener);
        }
        // Runs the include's pending bindings, including the listener set just above, in this same
        // pass.
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted, and it goes through setListener so the flag and the
        // notification happen; other ids return false.
        if (BR.listener == variableId) {
            setListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

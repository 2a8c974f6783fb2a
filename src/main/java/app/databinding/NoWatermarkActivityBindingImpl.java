/*
 * Binds the link-input screen, wiring three views and the included title bar to one
 * NoRepeatClickListener. The constructor resolves 13 slots, nests the title binding and builds
 * three callbacks with ids 1 to 3. setClickListener sets bit 1 and invalidateAll sets bit 2.
 * executeBindings hands the listener to the title bar when either bit is set and attaches the
 * callbacks only on bit 2, then runs the title's bindings. Each callback reads mClickListener when
 * clicked, so the current listener receives every click.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.CustomGSYVideoPlayer;
import com.welvira.today.R;

public class NoWatermarkActivityBindingImpl extends NoWatermarkActivityBinding implements com.welvira.today.generated.callback.OnClickListener.Listener {

    /**
     * There are 13 slots: 0 is the root, 1 to 3 are tagged views, 4 is the included title and 5 to
     * 12 are views found by id.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(13);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The include_title layout inside the root fills slot 4 with a nested IncludeTitleBinding.
        INCLUDES.setIncludes(0, new String[] {"include_title"}, new int[] {4}, new int[] {R.layout.include_title});
        VIEW_IDS = new SparseIntArray();
        // These views are not bound to expressions, so they are looked up by id into slots 5 to
        // 12.
        VIEW_IDS.put(R.id.top_view, 5);
        VIEW_IDS.put(R.id.ll_get_video, 6);
        VIEW_IDS.put(R.id.et_material_link, 7);
        VIEW_IDS.put(R.id.ll_help, 8);
        VIEW_IDS.put(R.id.cl_video, 9);
        VIEW_IDS.put(R.id.tv_video_title, 10);
        VIEW_IDS.put(R.id.video_player, 11);
        VIEW_IDS.put(R.id.tv_material_tips, 12);
    }
    /**
     * This is the root LinearLayout at slot 0. It is kept here because the base class has no field
     * for it.
     */
    public final LinearLayout rootLayout;
    /**
     * Attached to clearButton, with id 3.
     */
    public final android.view.View.OnClickListener onSubmitClick;
    /**
     * Attached to helpTextView, with id 1.
     */
    public final android.view.View.OnClickListener onPasteClick;
    /**
     * Attached to getVideoButton, with id 2.
     */
    public final android.view.View.OnClickListener onGetVideoClick;

    public NoWatermarkActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    // bindings holds the views found under root, indexed as in INCLUDES and VIEW_IDS
    private NoWatermarkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the NoWatermarkActivityBinding parameter order. Slot 2 feeds getVideoButton,
        // 1 feeds helpTextView and 3 feeds clearButton.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[9]
                , (AppCompatEditText) bindings[7]
                , (LinearLayoutCompat) bindings[6]
                , (LinearLayoutCompat) bindings[8]
                , (IncludeTitleBinding) bindings[4]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (CustomGSYVideoPlayer) bindings[11]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included title becomes local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.includeTitle);
        this.getVideoButton.setTag(null);
        this.helpTextView.setTag(null);
        this.clearButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 2 are the cases _internalCallbackOnClick switches on.
        onSubmitClick = new com.welvira.today.generated.callback.OnClickListener(this, 3);
        onPasteClick = new com.welvira.today.generated.callback.OnClickListener(this, 1);
        onGetVideoClick = new com.welvira.today.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full rebind. It also attaches the click callbacks in executeBindings().
                dirtyFlags = 0x4L;
        }
        // The title keeps its own dirty state and must be invalidated as well.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, since executeBindings runs it.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 1 passes the 0x6 test, so the title bar gets the new listener. Callbacks are not
            // attached again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is tracked. Every other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeTitleBinding includeTitle, int fieldId) {
        // A whole-object change in the title sets bit 0. That bit is not in the masks in
        // executeBindings, so it only triggers a pass that reruns the title.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData inside the included title observes the same
        // lifecycle.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int variableRawId, android.view.View callbackArg_0) {
        // Cases 1 to 3 come from helpTextView, getVideoButton and clearButton. All three pass the
        // clicked view to the same listener. With no listener set, a click is ignored.
        switch(variableRawId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                NoRepeatClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                NoRepeatClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean clickListenerJavaLangObjectNull = false;
                NoRepeatClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        NoRepeatClickListener clickListener = mClickListener;
        // 0x6 is bit 1 or bit 2. Example: after setClickListener the mask is 0x2, so this runs,
        // while 0x2 & 0x4 is 0, so the callbacks below are left alone.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.includeTitle.setClickListener(clickListener);
        }
        // Only a full rebind attaches callbacks. The callbacks are final fields, so attaching them
        // once per invalidateAll is enough.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.getVideoButton.setOnClickListener(onGetVideoClick);
            this.helpTextView.setOnClickListener(onPasteClick);
            this.clearButton.setOnClickListener(onSubmitClick);
        }
        // This runs on every pass to flush any changes pending in the title bar.
        executeBindingsOn(includeTitle);
    }
    // bit 0: included title changed, bit 1: click listener, bit 2: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.clickListener is accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

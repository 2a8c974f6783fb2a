/*
 * Concrete binding for the video-material screen. mapBindings fills eight slots, and the private
 * constructor passes them to the superclass in its parameter order, registers includeTitle as a
 * contained binding and creates two click callbacks. The first executeBindings pass, triggered by
 * invalidateAll's 0x4 bit, attaches mCallback1 to saveButton and mCallback2 to pasteButton; later
 * passes only rebind includeTitle. Both callbacks read mClickListener when a click happens, so a
 * new listener takes effect without any view update.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welvira.today.R;

import com.welvira.today.generated.callback.OnClickListener;

/**
 * Binding with an included title bar and save/paste click wiring. Unlike most title-bar screens,
 * it does not pass mClickListener down to the include.
 */
public class MaterialVideoBindingImpl extends MaterialVideoBinding implements OnClickListener.Listener   {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 saveButton, 2 pasteButton, 3 the include_title binding, and 4 to
        // 7 the views found by id in the order listed below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.et_material_link, 5);
        sViewsWithIds.put(R.id.rv_more_video, 6);
        sViewsWithIds.put(R.id.tv_material_tips, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // variables
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public MaterialVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaterialVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match MaterialVideoBinding's constructor: linkEditText 5, videoList
        // 6, includeTitle 3, topView 4, saveButton 1, pasteButton 2, then the tv_material_tips
        // view 7.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.IncludeTitleBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitle);
        this.saveButton.setTag(null);
        this.pasteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; includeTitle is invalidated too, so the contained
                // layout is also rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks 0x2, but executeBindings tests only 0x4, so this pass binds nothing; the
            // callbacks pick up the new value on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((app.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(app.databinding.IncludeTitleBinding IncludeTitle, int fieldId) {
            // 0 is the id for a change of all properties
            if (fieldId == 0) {
                // Whole-object changes of includeTitle set 0x1, which executeBindings does not
                // test; the include is still refreshed through executeBindingsOn.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a flag set during the view updates for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
            this.pasteButton.setOnClickListener(mCallback2);
        }
        // Runs the include's own pending bindings after this binding's views, so includeTitle
        // catches up in the same pass.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading mClickListener into a local once makes the null check and the call see the
            // same value; a null listener drops the click.
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.clickListener; other ids report false with no state change.
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds the MD5 modify screen. It resolves ten view slots, including an include_title layout in
 * slot 4, and sends clicks on rootLayout, labelView and rightTextView to the NoRepeatClickListener
 * in the listener field. setListener marks bit 1 and invalidateAll marks bit 2. executeBindings
 * attaches the three click callbacks on bit 2, hands the listener to the title include when either
 * bit is set, then runs the include's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the include, so the two act as one binding.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class Md5ModifyActivityBindingImpl extends Md5ModifyActivityBinding implements com.welvira.today.generated.callback.OnClickListener.Listener {

    /**
     * Ten slots. The include table says the view in slot 0 holds one include_title layout, whose
     * binding goes into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0,
            new String[]{"include_title"},
            new int[]{4},
            new int[]{R.layout.include_title});
        // The id-only views fill slots 5 to 9; slots 1 to 3 come from binding tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.top_view, 5);
        VIEW_IDS.put(R.id.gsy_video, 6);
        VIEW_IDS.put(R.id.tv_old_md5_key, 7);
        VIEW_IDS.put(R.id.tv_old_md5, 8);
        VIEW_IDS.put(R.id.tv_new_md5, 9);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // listeners
    public final android.view.View.OnClickListener clickCallbackOne;
    public final android.view.View.OnClickListener clickCallbackTwo;
    public final android.view.View.OnClickListener clickCallbackThree;
    // dirty flags
    public long dirtyFlags = -1L;

    public Md5ModifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private Md5ModifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow Md5ModifyActivityBinding's parameter order, so slot 1 becomes
        // rootLayout, slot 2 labelView, slot 3 rightTextView and slot 4 titleInclude. The 1
        // reserves local field 0 for the title include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welvira.today.CustomGSYVideoPlayer) bindings[6]
            , (IncludeTitleBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
        );
        // views
        this.rootLayout.setTag(null);
        // Slot 0 is the layout root. It is kept as rootLayout2 because rootLayout already names
        // the view in slot 1.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        ViewDataBinding includedBinding = this.titleInclude;
        if (includedBinding != null) {
            // Marking the title binding as contained links it to this binding, so its rebind
            // requests go through this one.
            setContainedBinding(includedBinding);
        }
        this.labelView.setTag(null);
        this.rightTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallbackOne = new com.welvira.today.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 match the cases in _internalCallbackOnClick and go to rootLayout,
        // labelView and rightTextView in executeBindings.
        clickCallbackTwo = new com.welvira.today.generated.callback.OnClickListener(this, 2);
        clickCallbackThree = new com.welvira.today.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 marks the listener as changed; executeBindings then passes it on to the title
            // include, and clicks read it at click time.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Each case reads the listener field once into a local and calls it only if it is
        // non-null. The clicked view is passed along, since all three cases call the same
        // listener.
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                boolean rootLayoutJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                rootLayoutJavaLangObjectNull = (listener) != (null);
                if (rootLayoutJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean labelViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                labelViewJavaLangObjectNull = (listener) != (null);
                if (labelViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean rightTextViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;

                rightTextViewJavaLangObjectNull = (listener) != (null);
                if (rightTextViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;
        // 0x6 keeps bit 1 from setListener and bit 2 from invalidateAll. Bit 0, from a title
        // include change, is not in it.
        long dirtyFlagsOrDataBinding = (dirtyFlags) & 0x6L;

        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallbackOne);
            this.labelView.setOnClickListener(clickCallbackTwo);
            this.rightTextView.setOnClickListener(clickCallbackThree);
        }
        if (dirtyFlagsOrDataBinding != 0) {
            this.titleInclude.setClickListener(listener);
        }
        // This runs last, so the include applies a listener handed over just above in this same
        // pass.
        executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here too, because this binding's pass
        // runs the include's.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind here also redoes every binding inside
        // the title layout.
        titleInclude.invalidateAll();

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title include. Field id 0 from it sets bit 0, which lies
                // outside the 0x6 mask, so the resulting pass only runs the include's bindings.
                return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(IncludeTitleBinding TitleIncludeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's lifecycle-aware observers follow the same
        // lifecycle as this screen.
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted. Other ids return false, and a value that is not a
        // NoRepeatClickListener throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class Md5Binding extends VideoBindingBase implements app.ClickCallback.ClickHandler {

    /**
     * The 10 is the slot count; include_title goes into slot 4 of the root at index 0.
     */
    public static final ViewDataBinding.f_2 INCLUDES = new ViewDataBinding.f_2(10);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.a(0,
            new String[]{"include_title"},
            new int[]{4},
            new int[]{R.layout.include_title});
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

    public Md5Binding(v0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private Md5Binding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included title binding.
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
        // This is the layout root at slot 0, which is separate from the rootLayout in slot 1 that
        // the base class holds.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        ViewDataBinding includedBinding = this.titleInclude;
        if (includedBinding != null) {
            includedBinding.l_3 = this;
        }
        this.labelView.setTag(null);
        this.rightTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallbackOne = new app.ClickCallback(this, 1);
        clickCallbackTwo = new app.ClickCallback(this, 2);
        clickCallbackThree = new app.ClickCallback(this, 3);
        r();
    }

    @Override
    public void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 marks the listener as changed; n then passes it on to the title include, and
            // clicks read it at click time.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.y();
    }

    /**
     * The three ids forward to the same listener; a click while the listener is null is dropped.
     */
    @Override
    public final void dispatchClick(int viewId, View view) {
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
    public void n() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.bellelin.arch.utils.NoRepeatClickListener listener = this.listener;
        // The mask 0x6 covers bit 1 (listener) and bit 2 (full rebind), and either of them passes
        // the listener down.
        long dirtyFlagsOrDataBinding = (dirtyFlags) & 0x6L;

        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallbackOne);
            this.labelView.setOnClickListener(clickCallbackTwo);
            this.rightTextView.setOnClickListener(clickCallbackThree);
        }
        if (dirtyFlagsOrDataBinding != 0) {
            // The include receives the listener directly, so a null listener set here also clears
            // its clicks.
            this.titleInclude.setClickListener(listener);
        }
        // The include's own pending bindings run inside this pass so that both stay consistent.
        titleInclude.o();
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void r() {
        synchronized (this) {
                // The full-rebind bit is set here and is then passed on to the include.
                dirtyFlags = 0x4L;
        }
        titleInclude.r();

        super.y();
    }

    @Override
    public boolean v(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the include only marks bit 0, which n reads nowhere; q already reports the
     * include's own pending work.
     */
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
    public void z(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.z(lifecycleOwner);
        this.titleInclude.z(lifecycleOwner);
    }
}

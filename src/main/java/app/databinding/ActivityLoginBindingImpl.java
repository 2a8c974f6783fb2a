/*
 * Binds the login screen's views. It resolves eleven view slots from the inflated layout, shows
 * the view model's observable tips text in tipsView, and sends clicks on phoneLogin and
 * dividerView to one shared NoRepeatClickListener. The setters set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and redoes
 * only the work they select. Bit 0 comes from changes inside the tips field, bit 1 from a replaced
 * view model, and bit 3 from invalidateAll, which forces every binding, including installing the
 * click callbacks.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.welvira.today.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout ids to slots for views that have no binding expression, filling slots 4 to 10.
     * Slots 0 to 3 are not listed here and are filled from the views' binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.top_view, 4);
        VIEW_IDS.put(R.id.iv_login_back, 5);
        VIEW_IDS.put(R.id.login_title, 6);
        VIEW_IDS.put(R.id.login_icon, 7);
        VIEW_IDS.put(R.id.cb_welcome_desc, 8);
        VIEW_IDS.put(R.id.tv_welcome_desc, 9);
        VIEW_IDS.put(R.id.group_agreement, 10);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView tipsView;
    // listeners
    public final android.view.View.OnClickListener clickCallbackOne;
    public final android.view.View.OnClickListener clickCallbackTwo;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills an array of 11 elements, one per slot, and the private constructor casts
     * each element to its view type. The count must stay above the highest slot index, 10.
     */
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for viewModel.tips, which executeBindings registers with updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[3]
        );
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Setting the tag to null drops the binding marker that mapBindings matched on, leaving
        // each view's ordinary tag free.
        this.rootLayout.setTag(null);
        this.tipsView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tipsView.setTag(null);
        this.phoneLogin.setTag(null);
        this.dividerView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets a later lookup from the root
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallbackOne = new com.welvira.today.generated.callback.OnClickListener(this, 1);
        // Each callback carries its own id, 1 or 2, which is the case number
        // _internalCallbackOnClick switches on. executeBindings attaches id 1 to phoneLogin and id
        // 2 to dividerView.
        clickCallbackTwo = new com.welvira.today.generated.callback.OnClickListener(this, 2);
        // This runs last, after every final field is assigned, and sets bit 3 so the first pass
        // installs the click callbacks and fills tipsView.
        invalidateAll();
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 2 marks the listener as changed, but the 0xb mask in executeBindings leaves it out, because
            // clicks read the field directly.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.welvira.today.ui.login.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed, which makes executeBindings read tips again and move the
            // observer onto the new field.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Both cases read mClickListener once into a local, so the null check and the call see the
        // same listener. With no listener the click is dropped. The clicked view is passed on and
        // is the only thing that tells case 1 from case 2.
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                boolean submitViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                submitViewJavaLangObjectNull = (listener) != (null);
                if (submitViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean agreementViewJavaLangObjectNull = false;
                com.bellelin.arch.utils.NoRepeatClickListener listener = this.mClickListener;

                agreementViewJavaLangObjectNull = (listener) != (null);
                if (agreementViewJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.welvira.today.ui.login.LoginViewModel viewModel = this.mViewModel;
        // viewModel.tips
        androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
        java.lang.String viewModelTipsJavaLangString = null;
        // 0xb keeps bits 0, 1 and 3. For example, tips.set("x") arrives as bit 0 through
        // onChangeViewModelTips, so this pass reads the field again and puts "x" into tipsView.
        long dirtyFlagsOrDataBinding = (dirtyFlags) & 0xbL;

        if (dirtyFlagsOrDataBinding != 0) {
            // With no view model, viewModelTips stays null, registration 0 is cleared, and
            // tipsView gets null text.
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);

            // read viewModel == null ? null : viewModel.tips
            viewModelTips = ((viewModelJavaLangObjectNull) ? 
                    (null) : 
                    (viewModel.getTips()));
            // observe the tips field as local field 0
            updateRegistration(0, viewModelTips);

            if (viewModelTips != null) {
                viewModelTipsJavaLangString = viewModelTips.get();
            }
        }
        if ((dirtyFlagsOrDataBinding) != (0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsView, viewModelTipsJavaLangString);
        }
        // Bit 3 is set only by invalidateAll, so the click listeners are installed once per full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.phoneLogin.setOnClickListener(clickCallbackOne);
            this.dividerView.setOnClickListener(clickCallbackTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing drops any pending bits; bit 3 alone already covers
                // every binding in this class.
                dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tips observable registered in executeBindings, is watched. A
        // true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTips(ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed, which is what ObservableField.set
            // reports. Any other field id returns false and causes no rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Sets a variable by its BR id. An unknown id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welvira.today.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Concrete binding for the profile screen, driving the views from viewModel.userBean, a LiveData
 * observed as local field 0. Setting the view model raises 0x2, a LiveData update arrives through
 * onFieldChange as 0x1, and invalidateAll raises 0x8. Any of these (mask 0xb) makes
 * executeBindings re-read the bean and refill the avatar, the nickname, the VIP date text and its
 * visibility. Only 0x8 attaches the five click callbacks; setClickListener's 0x4 just stores the
 * listener that callbacks read at click time. Bits 0x10 to 0x800 are set inside one pass to record
 * which branch each test took.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvira.today.R;

import com.welvira.today.generated.callback.OnClickListener;

public class MineFragmentBindingImpl extends MineFragmentBinding implements OnClickListener.Listener   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are views found by id. Slot 0 is the root, and 1 to 5 are the tagged
        // avatar, nicknameText, vipDateText, vipButton and vipIcon, nine slots in all.
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.iv_vip_card, 7);
        sViewsWithIds.put(R.id.rv_mine_menus, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows MineFragmentBinding's parameters: avatar 1, vipBackground 7, vipIcon
        // 5, menuList 8, topView 6, vipButton 4, nicknameText 2, vipDateText 3. localFieldCount 1
        // reserves field 0 for the userBean LiveData.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.vipIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipButton.setTag(null);
        this.nicknameText.setTag(null);
        this.vipDateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls in mask 0xb, so the first pass both reads
                // the user data and attaches the callbacks.
                mDirtyFlags = 0x8L;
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
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 lies outside every mask executeBindings tests, so the pass it requests changes
            // no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.welvira.today.ui.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0xb, so the next pass fetches userBean from the new view model and
            // moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings; its changes arrive here as whole-object changes.
                return onChangeViewModelUserBean((androidx.lifecycle.MutableLiveData<com.bellelin.arch.data.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBean(androidx.lifecycle.MutableLiveData<com.bellelin.arch.data.UserBean> ViewModelUserBean, int fieldId) {
            // 0 is the id for a change of all properties
            if (fieldId == 0) {
                // A changed LiveData value sets 0x1, which is part of mask 0xb, so the requested
                // pass re-reads getValue() and refills every user view.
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
            // Snapshot and clear under the lock; flags raised while views update stay for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        com.welvira.today.ui.mine.MineViewModel viewModel = mViewModel;
        java.lang.String viewModelUserBeanVipDueDate = null;
        java.lang.String viewModelUserBeanHeadUrl = null;
        java.lang.String viewModelUserBeanNickName = null;
        java.lang.String vipDateTextValue = null;
        java.lang.String nicknameTextValue = null;
        java.lang.String avatarUrl = null;
        com.bellelin.arch.data.UserBean viewModelUserBeanGetValue = null;
        boolean viewModelUserBeanGetValueJavaLangObjectNull = false;
        int viewModelUserBeanGetValueIsVIPViewVISIBLEViewGONE = 0;
        boolean viewModelUserBeanIsVIP = false;
        androidx.lifecycle.LiveData<com.bellelin.arch.data.UserBean> viewModelUserBean1 = null;

        if ((dirtyFlags & 0xbL) != 0) {



            if (viewModel != null) {
                // read viewModel.userBean
                viewModelUserBean1 = viewModel.getUserBean();
            }
            // Registering null clears any earlier registration. LiveData updates reach
            // onFieldChange only once a lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, viewModelUserBean1);


            if (viewModelUserBean1 != null) {
                // read viewModel.userBean.getValue()
                viewModelUserBeanGetValue = viewModelUserBean1.getValue();
            }


            // read viewModel.userBean.getValue() != null
            viewModelUserBeanGetValueJavaLangObjectNull = (viewModelUserBeanGetValue) != (null);
            // Records which branch the later reads take: a non-null bean adds 0x20, 0x80 and
            // 0x800, and a null bean adds 0x10, 0x40 and 0x400.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserBeanGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


            // A null bean leaves isVIP false, so the date text is hidden with GONE.
            if (viewModelUserBeanGetValue != null) {
                // read viewModel.userBean.getValue().isVIP()
                viewModelUserBeanIsVIP = viewModelUserBeanGetValue.isVIP();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserBeanIsVIP) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.userBean.getValue().isVIP() ? View.VISIBLE : View.GONE
            viewModelUserBeanGetValueIsVIPViewVISIBLEViewGONE = ((viewModelUserBeanIsVIP) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each getter runs only if this pass set its non-null flag. With a null bean only 0x10,
        // 0x40 and 0x400 are added, so none of the three getters is called.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelUserBeanGetValue != null) {
                    // read viewModel.userBean.getValue().vipDueDate()
                    viewModelUserBeanVipDueDate = viewModelUserBeanGetValue.vipDueDate();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelUserBeanGetValue != null) {
                    // read viewModel.userBean.getValue().getHeadUrl()
                    viewModelUserBeanHeadUrl = viewModelUserBeanGetValue.getHeadUrl();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelUserBeanGetValue != null) {
                    // read viewModel.userBean.getValue().getNickName()
                    viewModelUserBeanNickName = viewModelUserBeanGetValue.getNickName();
                }
        }
        // Fallbacks apply when the bean is null: vipDateText gets a fixed literal, nicknameText
        // gets the fixed literal given below, and avatar gets a null URL. For example, a present
        // bean with isVIP false yields its nickname, its due-date text and GONE visibility.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.userBean.getValue() != null ? viewModel.userBean.getValue().vipDueDate() : ""
                vipDateTextValue = ((viewModelUserBeanGetValueJavaLangObjectNull) ? (viewModelUserBeanVipDueDate) : (""));
                // read viewModel.userBean.getValue() != null ? viewModel.userBean.getValue().getNickName() : login text
                nicknameTextValue = ((viewModelUserBeanGetValueJavaLangObjectNull) ? (viewModelUserBeanNickName) : ("\u767b\u5f55"));
                // read viewModel.userBean.getValue() != null ? viewModel.userBean.getValue().getHeadUrl() : null
                avatarUrl = ((viewModelUserBeanGetValueJavaLangObjectNull) ? (viewModelUserBeanHeadUrl) : (null));
        }
        // Callbacks are attached only on a full refresh; later user or listener changes leave them
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.avatar.setOnClickListener(mCallback1);
            this.vipIcon.setOnClickListener(mCallback5);
            this.vipButton.setOnClickListener(mCallback4);
            this.nicknameText.setOnClickListener(mCallback2);
            this.vipDateText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // loadImage receives the icon_profile_avatar drawable along with the URL, including
            // when the URL is null because no user bean is present.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.avatar, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_profile_avatar));
            this.nicknameText.setText(nicknameTextValue);
            // Unlike nicknameText, vipDateText goes through TextViewBindingAdapter.setText, which
            // skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDateText, vipDateTextValue);
            // Visibility is set in the same pass as the text, so a non-VIP user's due date is
            // filled in but kept GONE.
            this.vipDateText.setVisibility(viewModelUserBeanGetValueIsVIPViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mClickListener into a local, so the null check and the call see one
            // value; a null listener drops the click.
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
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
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
        flag 0 (0x1L): viewModel.userBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.userBean.getValue() == null, head url
        flag 5 (0x20L): viewModel.userBean.getValue() != null, head url
        flag 6 (0x40L): viewModel.userBean.getValue() == null, vip due date
        flag 7 (0x80L): viewModel.userBean.getValue() != null, vip due date
        flag 8 (0x100L): !viewModel.userBean.getValue().isVIP()
        flag 9 (0x200L): viewModel.userBean.getValue().isVIP()
        flag 10 (0x400L): viewModel.userBean.getValue() == null, nick name
        flag 11 (0x800L): viewModel.userBean.getValue() != null, nick name
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for BR.clickListener and BR.viewModel only; any other id is reported false
        // with nothing changed.
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welvira.today.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds the payment finish screen: course data fills the cover, title, subtitle and two texts read
 * from the course's pan object, and three views route clicks to one shared listener. Setters mark
 * dirty bits under the object's lock and request a rebind. executeBindings snapshots and clears
 * them, writes the course views and click listeners as the bits require, then always runs the
 * included title binding's own pass. Invalidation, pending checks and the lifecycle owner are
 * forwarded to that included binding, whose whole-object changes arrive through onFieldChange as
 * bit 0x1.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.welvira.today.generated.callback.OnClickListener;

/**
 * Binding for the payment finish screen. Course data fills text and the cover, three views forward
 * clicks to one listener, and the title bar comes from an included binding.
 */
public class PaymentFinishActivityBindingImpl extends PaymentFinishActivityBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots in all; on the root (slot 0) the include_title layout is inflated into
        // slot 9, so bindings[9] holds its binding object instead of a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0
            , new String[] {"include_title"}
            , new int[] {9}
            , new int[] {R.layout.include_title});
        // Slots 10 to 18 are found by view id, while slots 1 to 8 carry binding tags, which is why
        // only those views and the root have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.ll_buy_success, 11);
        sViewsWithIds.put(R.id.course_order_pay_amount, 12);
        sViewsWithIds.put(R.id.course_delivery_tips, 13);
        sViewsWithIds.put(R.id.course_bd_app_group_1, 14);
        sViewsWithIds.put(R.id.wv_guide, 15);
        sViewsWithIds.put(R.id.course_order_cs, 16);
        sViewsWithIds.put(R.id.ll_recommend, 17);
        sViewsWithIds.put(R.id.rv_course_recommend, 18);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public PaymentFinishActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19,
                sIncludes, sViewsWithIds));
    }

    private PaymentFinishActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1: the included title binding is the single observed object, reported
        // to onFieldChange as local field 0.
        super(bindingComponent, view, 1
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (IncludeTitleBinding) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.webkit.WebView) bindings[15]
        );
        this.panCodeText.setTag(null);
        this.coverImage.setTag(null);
        this.actionLayout.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.titleBarBinding);
        this.tvPanCopy.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.nicknameView.setTag(null);
        this.tvPanAction.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids run opposite to the field numbers: mCallback1 (id 3) goes on actionLayout,
        // mCallback2 (id 2) on tvPanCopy and mCallback3 (id 1) on tvPanAction, and each id ends at
        // the same listener call.
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set here, yet the 0xa mask in executeBindings includes it, so a full
            // refresh rewrites the course views as well as the click listeners.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since its dirty bits are separate from this
        // object's.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the included binding even when this object's bits are all clear,
        // so both are checked.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false, so that change is
                // ignored.
                return titleBarBinding_onFieldChange((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean titleBarBinding_onFieldChange(IncludeTitleBinding AboutActivityBinding, int fieldId) {
        switch (fieldId) {
            // the included binding as a whole changed
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No branch in executeBindings tests 0x4; the new listener is picked up because each
            // click reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCourse(com.bellelin.arch.model.bean.MaterialCollegeCourseBean course) {
        this.course = course;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.MaterialCollegeCourseBean course = this.course;
        java.lang.String titleViewTitle = null;
        java.lang.String nicknameViewNickname = null;
        java.lang.String panCodeTextCode = null;
        com.bellelin.arch.model.bean.Pan coursePan = null;
        java.lang.String subtitleViewSubtitle = null;
        java.lang.String coverImageCover = null;

        // 0xa is 0x2 plus 0x8: course changes and full refreshes refill the course views, while a
        // title-include change (0x1) or a listener change (0x4) skips them.
        if ((dirtyFlags & 0xaL) != 0) {



                if (course != null) {
                    // read course.cover
                    coverImageCover = course.getCover();
                    // read course.subtitle
                    subtitleViewSubtitle = course.getSubtitle();
                    // read course.pan
                    coursePan = course.getPan();
                    // read course.title
                    titleViewTitle = course.getTitle();
                }


                // The pan texts need a second null check: a course without a pan still shows
                // cover, title and subtitle while the code and nickname receive null.
                if (coursePan != null) {
                    // read course.pan.code
                    panCodeTextCode = coursePan.getCode();
                    // read course.pan.nickname
                    nicknameViewNickname = coursePan.getNickname();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.panCodeText, panCodeTextCode);
            DataBindUtils.loadImage(this.coverImage, coverImageCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewSubtitle);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
            TextViewBindingAdapter.setText(this.nicknameView, nicknameViewNickname);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click listeners are attached only on a full refresh, which the constructor triggers,
            // because the callback objects never change once created.
            this.actionLayout.setOnClickListener(mCallback1);
            this.tvPanCopy.setOnClickListener(mCallback2);
            this.tvPanAction.setOnClickListener(mCallback3);
        }
        // Runs on every pass, whatever bits were set, so the title bar's pending changes are
        // applied together with this screen's.
        executeBindingsOn(titleBarBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case does the same work and only the source id differs, so the three views behave
        // alike.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                // Each case copies the field to a local before the null check, so a listener
                // cleared on another thread cannot cause a null call.
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                // clickListener != null
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): course
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the click listener and course ids; for any other id nothing is
        // stored and false is returned.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else if (BR.course == variableId) {
            setCourse((com.bellelin.arch.model.bean.MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

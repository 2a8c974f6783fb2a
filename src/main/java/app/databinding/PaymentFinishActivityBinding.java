/*
 * Abstract base binding for the payment finish screen, exposing its views as public final fields
 * and declaring two variables: a click listener and a course. The constructor takes the views in
 * the order the subclass pulls them from its binding array and assigns each kept one to its field.
 * The variable fields start null and are written by the subclass setters, which also request a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the payment finish screen. Of the eighteen views it receives, it keeps only the
 * eleven below.
 */
public abstract class PaymentFinishActivityBinding extends ViewDataBinding {
    public PaymentFinishActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat courseBdAppGroup1
        , androidx.appcompat.widget.AppCompatTextView panCodeText
        , androidx.appcompat.widget.AppCompatTextView courseDeliveryTips
        , androidx.appcompat.widget.AppCompatTextView courseOrderCs
        , androidx.appcompat.widget.AppCompatTextView courseOrderPayAmount
        , com.makeramen.roundedimageview.RoundedImageView coverImage
        , androidx.appcompat.widget.LinearLayoutCompat llBuySuccess
        , androidx.appcompat.widget.LinearLayoutCompat llRecommend
        , androidx.appcompat.widget.LinearLayoutCompat actionLayout
        , androidx.recyclerview.widget.RecyclerView rvCourseRecommend
        , IncludeTitleBinding titleBarBinding
        , android.view.View topView
        , androidx.appcompat.widget.AppCompatTextView tvPanCopy
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView nicknameView
        , androidx.appcompat.widget.AppCompatTextView tvPanAction
        , android.webkit.WebView guideWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panCodeText = panCodeText;
        this.coverImage = coverImage;
        this.llBuySuccess = llBuySuccess;
        this.actionLayout = actionLayout;
        this.titleBarBinding = titleBarBinding;
        this.tvPanCopy = tvPanCopy;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.nicknameView = nicknameView;
        this.tvPanAction = tvPanAction;
        this.guideWebView = guideWebView;
    }
    public final androidx.appcompat.widget.AppCompatTextView panCodeText;
    public final com.makeramen.roundedimageview.RoundedImageView coverImage;
    public final androidx.appcompat.widget.LinearLayoutCompat llBuySuccess;
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    /**
     * Binding of the included title layout rather than a plain view; the subclass observes it and
     * forwards invalidation, pending checks and the lifecycle owner to it.
     */
    public final IncludeTitleBinding titleBarBinding;
    public final androidx.appcompat.widget.AppCompatTextView tvPanCopy;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView nicknameView;
    public final androidx.appcompat.widget.AppCompatTextView tvPanAction;
    public final android.webkit.WebView guideWebView;
    /**
     * Implemented to store the listener and mark it dirty; the subclass reads it at click time, so
     * a change needs no rebind to take effect.
     */
    public abstract void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener);
    /**
     * Implemented to store the course and mark it dirty; the next binding pass refills the cover,
     * title, subtitle and pan texts from it.
     */
    public abstract void setCourse(com.bellelin.arch.model.bean.MaterialCollegeCourseBean course);
    public com.bellelin.arch.utils.NoRepeatClickListener clickListener;
    public com.bellelin.arch.model.bean.MaterialCollegeCourseBean course;

}

/*
 * Stores the mapped views of the video extraction screen as public final fields and holds its one
 * bindable variable, a NoRepeatClickListener in mListener. The abstract setListener() lets a
 * concrete subclass decide how a new listener is stored and applied. The four getters return the
 * same instances as wvVideo, tvVideoTitle, etMaterialLink and clVideo, so callers can reach the
 * web view, the title text, the link input and the video container without using field names. The
 * include is kept as includeTitle for subclasses that forward the listener or lifecycle to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the video extraction screen, with a link input, a web view, a video player and an
 * included title layout.
 */
public abstract class VideoExtractionActivityBinding extends ViewDataBinding {
    public VideoExtractionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clVideo
        , androidx.appcompat.widget.AppCompatEditText etMaterialLink
        , IncludeTitleBinding includeTitle
        , android.view.View topView
        , androidx.appcompat.widget.AppCompatTextView tvAdd
        , androidx.appcompat.widget.AppCompatTextView tvBtn
        , android.widget.TextView tvMaterialTips
        , androidx.appcompat.widget.AppCompatTextView materialTipsView
        , androidx.appcompat.widget.AppCompatTextView tvMaterialTipsTitle
        , androidx.appcompat.widget.AppCompatTextView tvVideoTitle
        , com.welvira.today.CustomGSYVideoPlayer videoPlayer
        , android.webkit.WebView wvVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.etMaterialLink = etMaterialLink;
        this.includeTitle = includeTitle;
        this.tvAdd = tvAdd;
        this.tvBtn = tvBtn;
        this.tvMaterialTips = tvMaterialTips;
        this.tvMaterialTipsTitle = tvMaterialTipsTitle;
        this.tvVideoTitle = tvVideoTitle;
        this.videoPlayer = videoPlayer;
        this.wvVideo = wvVideo;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clVideo;
    public final androidx.appcompat.widget.AppCompatEditText etMaterialLink;
    public final IncludeTitleBinding includeTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvAdd;
    public final androidx.appcompat.widget.AppCompatTextView tvBtn;
    public final android.widget.TextView tvMaterialTips;
    public final androidx.appcompat.widget.AppCompatTextView tvMaterialTipsTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvVideoTitle;
    public final com.welvira.today.CustomGSYVideoPlayer videoPlayer;
    public final android.webkit.WebView wvVideo;
    /**
     * Holds the listener given to setListener(); it stays null until one is set.
     */
    public com.bellelin.arch.utils.NoRepeatClickListener mListener;

    public abstract void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener);

    public com.bellelin.arch.utils.NoRepeatClickListener getListener() {
        return mListener;
    }

    public android.webkit.WebView getWebView() {
        return wvVideo;
    }

    /**
     * Returns the video title text, which is a view of this layout and not a view of the included
     * title binding.
     */
    public androidx.appcompat.widget.AppCompatTextView getTitleView() {
        return tvVideoTitle;
    }

    /**
     * Returns the link input field.
     */
    public androidx.appcompat.widget.AppCompatEditText getLinkEditText() {
        return etMaterialLink;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getContainer() {
        return clVideo;
    }
}

/*
 * Abstract base for a video list item with a poster and a title. It holds the current
 * MoreVideoBean in mMoreVideo, which getMoreVideo() returns, while setMoreVideo() is abstract, so
 * a concrete subclass decides how a new bean is stored and rebound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoreVideoItemBaseBinding extends ViewDataBinding {
    public MoreVideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPoster
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPoster = ivPoster;
        this.tvTitle = tvTitle;
    }
    public final androidx.appcompat.widget.AppCompatImageView ivPoster;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public com.bellelin.arch.model.bean.MoreVideoBean mMoreVideo;

    public abstract void setMoreVideo(com.bellelin.arch.model.bean.MoreVideoBean moreVideo);

    public com.bellelin.arch.model.bean.MoreVideoBean getMoreVideo() {
        return mMoreVideo;
    }
}

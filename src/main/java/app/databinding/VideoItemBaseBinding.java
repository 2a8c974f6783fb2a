/*
 * Abstract base for a video list item with a RoundedImageView cover and a title text. It keeps the
 * current VideoBean in mVideo for getVideo(), while setVideo() is abstract, so a concrete subclass
 * decides how a new bean is stored and rebound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView coverImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }
    public final com.makeramen.roundedimageview.RoundedImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public com.bellelin.arch.model.bean.VideoBean mVideo;

    public abstract void setVideo(com.bellelin.arch.model.bean.VideoBean video);

    public com.bellelin.arch.model.bean.VideoBean getVideo() {
        return mVideo;
    }
}

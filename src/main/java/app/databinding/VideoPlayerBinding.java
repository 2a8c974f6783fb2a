/*
 * Abstract binding base for a video playback screen holding a cover image, title and description
 * texts, and a CustomGSYVideoPlayer view. The view fields are fixed by the subclass constructor.
 * getClickListener returns mClickListener, while setClickListener is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.CustomGSYVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final AppCompatImageView coverImage;

  public final TextView titleText;

  public final AppCompatTextView descText;

  public final CustomGSYVideoPlayer videoPlayer;

  /**
   * Returned by getClickListener; it stays null until something assigns it.
   */
  public NoRepeatClickListener mClickListener;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, View topView, TextView titleText,
      AppCompatTextView descText, CustomGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descText = descText;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }
}

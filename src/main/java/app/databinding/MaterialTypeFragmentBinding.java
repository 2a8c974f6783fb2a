/*
 * Stores twelve views, the video player among them, as public final fields assigned once in the
 * constructor. It also holds two bound values, mPosition and mClickListener, whose setters are
 * left to subclasses. The getters return these fields as they stand: mPosition reads 0 and
 * mClickListener reads null until a setter assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.CustomGSYVideoPlayer;

/**
 * Base binding for the material page, with a player, a cover, action texts and a list.
 */
public abstract class MaterialTypeFragmentBinding extends ViewDataBinding {
  public final RoundedImageView coverImage;

  public final LinearLayoutCompat container;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView authorText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView likeText;

  public final AppCompatTextView shareText;

  public final AppCompatTextView collectText;

  public final AppCompatTextView commentText;

  public final AppCompatTextView downloadText;

  public final CustomGSYVideoPlayer player;

  public int mPosition;

  public NoRepeatClickListener mClickListener;

  /**
   * A subclass must pass the twelve views in this exact order. Several share the AppCompatTextView
   * type, so a swap would compile but bind the wrong text view.
   */
  public MaterialTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, LinearLayoutCompat container, RecyclerView recyclerView,
      AppCompatTextView titleText, AppCompatTextView authorText, AppCompatTextView timeText,
      AppCompatTextView likeText, AppCompatTextView shareText, AppCompatTextView collectText,
      AppCompatTextView commentText, AppCompatTextView downloadText,
      CustomGSYVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.collectText = collectText;
    this.commentText = commentText;
    this.downloadText = downloadText;
    this.player = player;
  }

  /**
   * Abstract, so the subclass decides what a new position triggers. getPosition only reads
   * mPosition.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Abstract like setPosition. getClickListener returns mClickListener unchanged.
   */
  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }
}

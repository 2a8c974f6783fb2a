/*
 * Abstract binding base for a screen with a link input, a video list, an included title bar, and
 * save and paste buttons. The subclass constructor fills the final view fields. Its
 * setClickListener stores into mClickListener, which getClickListener reads back, while
 * getTvLoadMore returns pasteButton.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class MaterialVideoBinding extends ViewDataBinding {
  public final AppCompatEditText linkEditText;

  public final RecyclerView videoList;

  public final IncludeTitleBinding includeTitle;

  public final AppCompatTextView saveButton;

  public final TextView pasteButton;

  /**
   * Written by the subclass setter. Click callbacks read it at click time, so it may be null until
   * set.
   */
  public NoRepeatClickListener mClickListener;

  public MaterialVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText linkEditText, RecyclerView videoList, IncludeTitleBinding includeTitle,
      View topView, AppCompatTextView saveButton, TextView pasteButton,
      AppCompatTextView materialTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkEditText = linkEditText;
    this.videoList = videoList;
    this.includeTitle = includeTitle;
    this.saveButton = saveButton;
    this.pasteButton = pasteButton;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  public TextView getTvLoadMore() {
    return pasteButton;
  }
}

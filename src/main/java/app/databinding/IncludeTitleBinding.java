/*
 * Holds the title bar's root, three item views and title text as final fields, plus an
 * mClickListener that stays null until a subclass's setClickListener assigns it. Many getters
 * alias the same few fields, so different names can return one view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base binding for the title bar include: three clickable items (back icon, more icon, operation
 * text) and a title. All three items report to the same click listener.
 */
public abstract class IncludeTitleBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView firstItem;

  public final AppCompatImageView secondItem;

  public final AppCompatTextView thirdItem;

  public final AppCompatTextView titleView;

  public NoRepeatClickListener mClickListener;

  public IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView firstItem, AppCompatImageView secondItem,
      AppCompatTextView thirdItem, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleView = titleView;
  }

  /**
   * Abstract. getClickListener reads mClickListener directly, so it returns null before any
   * listener is set.
   */
  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * getTitleText, getTitleTextView and getSubtitleView all return titleView.
   */
  public AppCompatTextView getTitleText() {
    return titleView;
  }

  public AppCompatTextView getTitleTextView() {
    return titleView;
  }

  public AppCompatTextView getSubtitleView() {
    return titleView;
  }

  /**
   * getBackView, getBackButton, getBackImage and getTitle all return firstItem, the back icon.
   * getTitle does not return the title text.
   */
  public AppCompatImageView getBackView() {
    return firstItem;
  }

  public AppCompatImageView getBackButton() {
    return firstItem;
  }

  public AppCompatImageView getBackImage() {
    return firstItem;
  }

  public AppCompatImageView getTitle() {
    return firstItem;
  }

  /**
   * getTitleBar and getBottomBar both return the same root layout.
   */
  public ConstraintLayout getTitleBar() {
    return rootLayout;
  }

  public ConstraintLayout getBottomBar() {
    return rootLayout;
  }

  /**
   * Both this and getRightView return thirdItem, the operation text.
   */
  public AppCompatTextView getRightButton() {
    return thirdItem;
  }

  public AppCompatTextView getRightView() {
    return thirdItem;
  }
}

/*
 * Abstract binding base for a profile screen with an avatar, a VIP icon and button, nickname and
 * VIP date texts, and a menu list. The subclass fills the final view fields and stores the two
 * variables through its setClickListener and setViewModel. getClickListener and getViewModel read
 * those stored values back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.ui.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final AppCompatImageView vipIcon;

  public final RecyclerView menuList;

  public final AppCompatTextView vipButton;

  public final AppCompatTextView nicknameText;

  public final TextView vipDateText;

  /**
   * Set only through the subclass setter. Its click callbacks read it on each click, so a null
   * value means clicks are dropped.
   */
  public NoRepeatClickListener mClickListener;

  /**
   * Source of the user data the subclass shows; null leaves the texts at their fallback values.
   */
  public MineViewModel mViewModel;

  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, AppCompatImageView vipBackground, AppCompatImageView vipIcon,
      RecyclerView menuList, View topView, AppCompatTextView vipButton,
      AppCompatTextView nicknameText, TextView vipDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.vipIcon = vipIcon;
    this.menuList = menuList;
    this.vipButton = vipButton;
    this.nicknameText = nicknameText;
    this.vipDateText = vipDateText;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(MineViewModel viewModel);

  public MineViewModel getViewModel() {
    return mViewModel;
  }
}

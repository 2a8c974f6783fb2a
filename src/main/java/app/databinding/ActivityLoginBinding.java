/*
 * Base binding for the login screen. It stores six of the views passed to its constructor as
 * public final fields, plus a view model and a click listener that start null and are set through
 * the two abstract setters of a subclass. The getters at the end are aliases that return those
 * same stored views, not separate widgets.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final CheckBox agreeCheck;

  public final Group loginGroup;

  public final ImageView logo;

  public final AppCompatTextView phoneLogin;

  public final AppCompatTextView otherLogin;

  public final View dividerView;

  public LoginViewModel mViewModel;

  public NoRepeatClickListener mClickListener;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck, Group loginGroup, ImageView logo, AppCompatImageView qqImage,
      AppCompatTextView agreeText, View groupLine, AppCompatTextView phoneLogin,
      AppCompatTextView otherLogin, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.loginGroup = loginGroup;
    this.logo = logo;
    this.phoneLogin = phoneLogin;
    this.otherLogin = otherLogin;
    this.dividerView = dividerView;
  }

  /**
   * Subclasses implement this. getViewModel only reads mViewModel, so it returns null until
   * something assigns it.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Returns loginGroup itself, so changing its visibility changes every view the group references.
   */
  public Group getChannelView() {
    return loginGroup;
  }

  /**
   * Returns otherLogin, despite the name.
   */
  public AppCompatTextView getDescView() {
    return otherLogin;
  }

  /**
   * Returns the logo image view.
   */
  public ImageView getBackView() {
    return logo;
  }

  public CheckBox getAgreeCheckBox() {
    return agreeCheck;
  }
}

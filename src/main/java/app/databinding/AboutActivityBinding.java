/*
 * Keeps two views of the about screen as public final fields for direct access: the included title
 * bar binding and the app name text. Both are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AboutActivityBinding extends ViewDataBinding {
  public final IncludeTitleBinding bottomBar;

  public final TextView appName;

  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appImage, IncludeTitleBinding bottomBar, View topView, TextView appCompany,
      TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.appName = appName;
  }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for the about screen with an included title bar. Only includeTitle and appName are
 * kept as fields.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {
  public final IncludeTitleBinding includeTitle;

  public final TextView appName;

  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appImage, IncludeTitleBinding includeTitle, View topView, TextView appCompany,
      TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.appName = appName;
  }
}

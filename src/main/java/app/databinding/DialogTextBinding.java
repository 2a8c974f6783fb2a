/*
 * Base binding for a text dialog with a logo, title, link and two buttons. It exposes the cancel,
 * confirm and link text views as public final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTextBinding extends ViewDataBinding {
  public final TextView cancelView;

  public final TextView confirmView;

  public final TextView linkView;

  public DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, TextView cancelView, TextView confirmView, TextView linkView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.linkView = linkView;
  }
}

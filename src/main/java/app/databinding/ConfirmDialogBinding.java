/*
 * Base binding for a two-button dialog. It exposes the cancel and confirm text views as public
 * final fields, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public final TextView cancelView;

  public final TextView confirmView;

  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage, TextView cancelView, TextView confirmView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }
}

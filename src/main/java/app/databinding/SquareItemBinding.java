/*
 * Abstract binding base for a grid item showing a rounded cover image and a title. The subclass
 * constructor fills both final view fields. The subclass implements setItem, storing into mItem
 * for getItem to return.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.TestBean;

public abstract class SquareItemBinding extends ViewDataBinding {
  public final RoundedImageView coverImage;

  public final TextView titleText;

  public TestBean mItem;

  public SquareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  public abstract void setItem(TestBean item);

  public TestBean getItem() {
    return mItem;
  }
}

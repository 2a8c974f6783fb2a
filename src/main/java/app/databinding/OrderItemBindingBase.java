/*
 * Holds the cover image, the name, price, count and status text views of an order row, and the
 * bound order, which a subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.OrderData;

public abstract class OrderItemBindingBase extends ViewDataBinding {

    public final RoundedImageView coverImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;
    /**
     * Public, and written by no code here; setOrder is the setter a subclass provides.
     */
    public OrderData order;

    public OrderItemBindingBase(Object dataBindingComponent, View root, int localFieldCount, RoundedImageView coverImage, TextView nameText, TextView priceText, TextView countText, TextView statusText) {
        super(dataBindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public abstract void setOrder(OrderData newOrder);
}

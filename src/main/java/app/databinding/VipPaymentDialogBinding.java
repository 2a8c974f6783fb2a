package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an icon and label tab. The bottom line and tab layout are accepted but not
 * stored.
 */
public abstract class VipPaymentDialogBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView labelText;

    public VipPaymentDialogBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView iconImage, ImageView tabBottomLine, LinearLayoutCompat tabLayout, TextView labelText) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}

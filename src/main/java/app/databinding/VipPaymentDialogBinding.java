package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the VIP payment dialog. The top image and the price layout are accepted but not
 * stored.
 */
public abstract class VipPaymentDialogBinding extends ViewDataBinding {

    public final ImageView dismissButton;
    public final TextView confirmButton;

    /**
     * The parameter order is dismiss, top, money layout, confirm. The Impl passes slots 2, 1, 3, 4
     * to match it.
     */
    public VipPaymentDialogBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView dismissButton, ImageView topImage, LinearLayoutCompat vipMoneyLayout, TextView confirmButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }
}

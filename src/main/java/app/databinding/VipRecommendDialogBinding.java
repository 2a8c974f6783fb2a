/*
 * Abstract base binding for a dialog layout; it receives five views and exposes the dismiss image
 * and the confirm text as public final fields for callers to attach behaviour to.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VipRecommendDialogBinding extends ViewDataBinding {
    public VipRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dialogContent
        , android.widget.ImageView dismissButton
        , android.widget.TextView confirmButton
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }
    public final android.widget.ImageView dismissButton;
    public final android.widget.TextView confirmButton;
}

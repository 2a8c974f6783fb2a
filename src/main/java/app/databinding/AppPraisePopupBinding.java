package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The view holder for the dismiss icon and the confirm text; the layout-specific subclass binds them.
 */
public abstract class AppPraisePopupBinding extends ViewDataBinding  {

    // views
    public final android.widget.ImageView dismissButton;
    public final android.widget.TextView confirmButton;

    /**
     * The subclass hands over the views from slots 1 and 2 in that order. The local field count
     * goes to super unchanged.
     */
    public AppPraisePopupBinding(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.ImageView dismissButton
        , android.widget.TextView confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

}

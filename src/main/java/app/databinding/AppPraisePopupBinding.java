package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The shared view holder for an icon plus a title; the layout-specific subclass binds them.
 */
public abstract class AppPraisePopupBinding extends ViewDataBinding  {

    // views
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;

    public AppPraisePopupBinding(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.iconView = iconView;
        this.titleView = titleView;
    }

}

/*
 * Holds the icon and confirm views of a logout layout as public final fields that a concrete
 * binding fills through the constructor; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLogoutBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView confirmView;

    public BaseLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.confirmView = confirmView;
    }
}

/*
 * Abstract base for a single-image list item; getImageView() returns the same AppCompatImageView
 * that is held in the public ivItem field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBaseBinding extends ViewDataBinding {
    public ItemImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
    }
    public final androidx.appcompat.widget.AppCompatImageView ivItem;

    public androidx.appcompat.widget.AppCompatImageView getImageView() {
        return ivItem;
    }
}

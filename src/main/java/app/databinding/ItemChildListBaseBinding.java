/*
 * Abstract base for a list item that holds a title text and a nested RecyclerView. Its two getters
 * return the same instances that are held in the public fields tvItemTitle and rvChild.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChildListBaseBinding extends ViewDataBinding {
    public ItemChildListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvChild
        , android.widget.TextView tvItemTitle
        ) {
        // The field count is passed on unchanged; ItemChildListBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChild = rvChild;
        this.tvItemTitle = tvItemTitle;
    }
    public final androidx.recyclerview.widget.RecyclerView rvChild;
    public final android.widget.TextView tvItemTitle;

    public android.widget.TextView getTitleView() {
        return tvItemTitle;
    }

    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return rvChild;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a menu item with an icon, a name and a tab label, driven by a CommonMenuBean.
 */
public abstract class DubbingToolsRecyclerItemBinding extends ViewDataBinding {
    public DubbingToolsRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivRedMarker
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName
        , android.widget.TextView tvTab
        ) {
        // The red marker argument is taken but not kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvTab = tvTab;
    }
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTab;
    public com.bellelin.arch.model.bean.CommonMenuBean mMenu;

    /**
     * Implementations store the menu bean and mark it dirty for the next binding pass.
     */
    public abstract void setMenu(com.bellelin.arch.model.bean.CommonMenuBean menu);

    public com.bellelin.arch.model.bean.CommonMenuBean getMenu() {
        return mMenu;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a tool row with an icon, a name and a description, driven by a CommonMenuBean.
 */
public abstract class DubbingToolsRecyclerItemBinding extends ViewDataBinding {
    /**
     * Argument order is fixed, since the implementation passes each view by position from its
     * bindings array.
     */
    public DubbingToolsRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivItemNext
        , android.widget.ImageView ivIcon
        , android.widget.TextView descText
        , android.widget.TextView nameText
        ) {
        // The arrow argument is taken but not kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.descText = descText;
        this.nameText = nameText;
    }
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView descText;
    public final android.widget.TextView nameText;
    /**
     * Null until setMenu is called. The implementation binds a null menu as a null icon and null
     * texts.
     */
    public com.bellelin.arch.model.bean.CommonMenuBean mMenu;

    /**
     * Implementations store the menu bean and mark it dirty for the next binding pass.
     */
    public abstract void setMenu(com.bellelin.arch.model.bean.CommonMenuBean menu);

    /**
     * Returns the bean last passed to setMenu, or null.
     */
    public com.bellelin.arch.model.bean.CommonMenuBean getMenu() {
        return mMenu;
    }
}

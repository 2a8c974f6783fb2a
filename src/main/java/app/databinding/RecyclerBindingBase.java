/*
 * Base binding for a list screen that holds the RecyclerView, the included title binding and the
 * empty-state text. A layout-specific subclass resolves the views and passes them to the
 * constructor in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding  {

    // views
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final IncludeTitleBinding titleInclude;
    public final android.widget.TextView emptyText;

    /**
     * localFieldCount is handed straight to ViewDataBinding as the number of observable slots the
     * subclass watches.
     */
    public RecyclerBindingBase(Object bindingComponent, View root
        , int localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , IncludeTitleBinding titleInclude
        , View topView
        , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.listView = listView;
        this.titleInclude = titleInclude;
        this.emptyText = emptyText;
    }

}

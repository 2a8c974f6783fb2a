/*
 * Abstract base for a pull-to-refresh list screen. The constructor takes the mapped views and
 * keeps the list container, the RecyclerView, the SmartRefreshLayout and the included title
 * binding as public final fields. No variables or dirty flags live here; rebinding is left to a
 * concrete subclass, which passes its observed-field count through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListRefreshBaseBinding extends ViewDataBinding {
    public ListRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat listContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , IncludeTitleBinding includeTitle
        , android.view.View topView
        , android.widget.TextView tvEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includeTitle = includeTitle;
    }
    public final androidx.appcompat.widget.LinearLayoutCompat listContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final IncludeTitleBinding includeTitle;
}

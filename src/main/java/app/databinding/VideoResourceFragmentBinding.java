/*
 * Holds the list and the pull-to-refresh container of a video resource screen, for a concrete
 * subclass. The constructor stores both views. The two getters return the same objects as the
 * public fields, under other names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoResourceFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public VideoResourceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the same object as the recyclerView field.
     */
    public RecyclerView getRvMaterial() {
        return recyclerView;
    }

    /**
     * Returns the same object as the refreshLayout field.
     */
    public SmartRefreshLayout getSrlMaterial() {
        return refreshLayout;
    }
}

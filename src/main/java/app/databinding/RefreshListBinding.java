/*
 * Base binding for a RecyclerView inside a SmartRefreshLayout. It keeps both as public final
 * fields set once in the constructor, and getRvMaterial and getSrlMaterial return those same two
 * objects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final RecyclerView materialList;

  public final SmartRefreshLayout materialRefresh;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView materialList, SmartRefreshLayout materialRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialList = materialList;
    this.materialRefresh = materialRefresh;
  }

  public RecyclerView getRvMaterial() {
    return materialList;
  }

  public SmartRefreshLayout getSrlMaterial() {
    return materialRefresh;
  }
}

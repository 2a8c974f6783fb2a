/*
 * Abstract view-binding base for a layout holding a RecyclerView inside a SmartRefreshLayout. The
 * subclass constructor supplies both views once, and they stay fixed as final fields. The two
 * getters return those same fields under other names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CoursesBinding extends ViewDataBinding {
  public final RecyclerView courseList;

  public final SmartRefreshLayout refreshLayout;

  public CoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns courseList.
   */
  public RecyclerView getRvCourses() {
    return courseList;
  }

  /**
   * Returns refreshLayout.
   */
  public SmartRefreshLayout getSrlCourses() {
    return refreshLayout;
  }
}

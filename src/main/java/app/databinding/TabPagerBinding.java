/*
 * Abstract binding base for a tabbed screen: an included app-bar binding, a TabLayout and a
 * ViewPager2, all passed in by the subclass constructor and kept as final fields. It declares no
 * variables, so nothing here changes after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final IncludeFragmentTitleBinding appBarInclude;

  public final TabLayout tabLayout;

  public final ViewPager2 categoryPager;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeFragmentTitleBinding appBarInclude, TabLayout tabLayout, View topView,
      ViewPager2 categoryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarInclude = appBarInclude;
    this.tabLayout = tabLayout;
    this.categoryPager = categoryPager;
  }
}

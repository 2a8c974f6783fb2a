package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the voice recognition screen: a tab layout over a ViewPager2, plus the included
 * title bar.
 */
public abstract class VoiceRecognitionActivityBinding extends ViewDataBinding {
  /**
   * Holds the included title bar's binding, not a view. The Impl ties the include's rebinds and
   * lifecycle to this screen.
   */
  public final IncludeTitleBinding bottomBar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The divider view is accepted but not kept as a field.
   */
  public VoiceRecognitionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding bottomBar, TabLayout tabLayout, View divider, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object as bottomBar, under a title name.
   */
  public IncludeTitleBinding getTitleBar() {
    return bottomBar;
  }
}

/*
 * Holds the two views of a screen, a bottom navigation bar and a ViewPager2 pager, and exposes
 * them both as public final fields and through getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView navMain;
    public final ViewPager2 vpMain;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding and stores the
     * two views as given.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navMain,
            ViewPager2 vpMain) {
        super(bindingComponent, root, localFieldCount);
        this.navMain = navMain;
        this.vpMain = vpMain;
    }

    public ViewPager2 getViewPager() {
        return vpMain;
    }

    public BottomNavigationView getBottomNav() {
        return navMain;
    }
}

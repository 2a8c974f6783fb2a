/*
 * Holds the title, tab and pager views shared by the material tab bindings; the top view passed in
 * is not kept. The fields are final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MaterialTabsBindingBase extends ViewDataBinding {

    public final IncludeFragmentTitleBinding includedTitle;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MaterialTabsBindingBase(Object object, View view, int i, IncludeFragmentTitleBinding includedTitle, TabLayout tabLayout, View topView, ViewPager2 viewPager) {
        super(object, view, i);
        this.includedTitle = includedTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

/*
 * Holds the views of the home screen layout and its single click-listener variable for a concrete
 * subclass to bind. The constructor takes every view the subclass resolves and keeps eight of them
 * as public fields. The listener is stored in mListener through the abstract setListener and is
 * read back with getListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final Group group;
    public final IncludeFragmentTitleBinding tabsInclude;
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView avatarImage;
    public final TabLayout tabLayout;
    public final AppCompatTextView nameView;
    public final TextView descView;
    public final ViewPager2 viewPager;
    /**
     * Set by the subclass's setListener. It stays null until that is called.
     */
    public NoRepeatClickListener mListener;

    /**
     * Argument order is fixed by the subclass's casts. appbar, titleView, toolbarLayout, topView,
     * infoView and priceView are accepted here but not kept.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , AppCompatTextView titleView
        , Group group
        , IncludeFragmentTitleBinding tabsInclude
        , AppCompatImageView backgroundImage
        , AppCompatImageView avatarImage
        , TabLayout tabLayout
        , CollapsingToolbarLayout toolbarLayout
        , View topView
        , AppCompatTextView infoView
        , AppCompatTextView nameView
        , AppCompatTextView priceView
        , TextView descView
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.tabsInclude = tabsInclude;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.tabLayout = tabLayout;
        this.nameView = nameView;
        this.descView = descView;
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the listener in mListener and schedule a rebind.
     */
    public abstract void setListener(NoRepeatClickListener Listener);

    /**
     * Returns the last listener set, or null if none has been set.
     */
    public NoRepeatClickListener getListener() {
        return mListener;
    }
}

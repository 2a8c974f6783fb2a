/*
 * Holds the course detail screen's views and two variables, a click listener and a
 * MaterialCollegeCourseBean, for a concrete subclass to fill. The constructor receives every
 * resolved view in a fixed order and keeps all of them except topView. The variables are written
 * through the abstract setters, which also schedule the rebind, and are read back with the plain
 * getters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.youth.banner.Banner;

public abstract class MaterialDetailBinding extends ViewDataBinding {

    public final Banner bannerView;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView detailPicList;
    public final RecyclerView catalogueList;
    public final RecyclerView recommendList;
    public final IncludeTitleBinding includeTitle;
    public final TabLayout labelTabs;
    public final TextView catalogueTitleView;
    public final TextView detailTitleView;
    public final TextView flashSaleView;
    public final TextView headerPriceView;
    public final TextView struckPriceView;
    public final TextView actualPriceView;
    public final TextView soldCountView;
    public final TextView titleView;
    public final TextView payButtonView;
    public final TextView recommendTitleView;
    /**
     * Written by setClickListener in the subclass. It is read when a click fires, so a change
     * takes effect on the next click.
     */
    public NoRepeatClickListener mClickListener;
    /**
     * Written by setBean. executeBindings derives the title, prices, sold count, reputation and
     * pay state from it.
     */
    public MaterialCollegeCourseBean mBean;

    /**
     * Each argument must arrive in this order, because the subclass passes slots from its bindings
     * array by position. topView is taken but not stored.
     */
    public MaterialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner bannerView
        , NestedScrollView nestedScrollView
        , RecyclerView detailPicList
        , RecyclerView catalogueList
        , RecyclerView recommendList
        , IncludeTitleBinding includeTitle
        , TabLayout labelTabs
        , View topView
        , TextView catalogueTitleView
        , TextView detailTitleView
        , TextView flashSaleView
        , TextView headerPriceView
        , TextView struckPriceView
        , TextView actualPriceView
        , TextView soldCountView
        , TextView titleView
        , TextView payButtonView
        , TextView recommendTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.nestedScrollView = nestedScrollView;
        this.detailPicList = detailPicList;
        this.catalogueList = catalogueList;
        this.recommendList = recommendList;
        this.includeTitle = includeTitle;
        this.labelTabs = labelTabs;
        this.catalogueTitleView = catalogueTitleView;
        this.detailTitleView = detailTitleView;
        this.flashSaleView = flashSaleView;
        this.headerPriceView = headerPriceView;
        this.struckPriceView = struckPriceView;
        this.actualPriceView = actualPriceView;
        this.soldCountView = soldCountView;
        this.titleView = titleView;
        this.payButtonView = payButtonView;
        this.recommendTitleView = recommendTitleView;
    }
    /**
     * Implementations set a dirty bit so the title bar receives the new listener on the next
     * rebind.
     */
    public abstract void setClickListener(NoRepeatClickListener ClickListener);

    /**
     * Null until a listener has been set.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implementations mark the bean-derived texts dirty and schedule a rebind.
     */
    public abstract void setBean(MaterialCollegeCourseBean Bean);

    /**
     * Null until a bean has been set.
     */
    public MaterialCollegeCourseBean getBean() {
        return mBean;
    }
}

/*
 * Holds the price and percentage text views of a member package item, plus the bound package bean,
 * and leaves setting the bean to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;

public abstract class MemberPackageBindingBase extends ViewDataBinding {

    public final TextView actualPriceText;
    public final TextView payPercentText;
    public final TextView originalPriceText;
    public MemberPackageBean memberPackage;

    /**
     * The content layout is not kept, and the priceLabel argument is stored as originalPriceText.
     */
    public MemberPackageBindingBase(Object dataBindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView actualPriceText, TextView priceLabel, TextView payPercentText) {
        super(dataBindingComponent, root, localFieldCount);
        this.actualPriceText = actualPriceText;
        this.payPercentText = payPercentText;
        this.originalPriceText = priceLabel;
    }

    public abstract void setMemberPackage(MemberPackageBean newMemberPackage);
}

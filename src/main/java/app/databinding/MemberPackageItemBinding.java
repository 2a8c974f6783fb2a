/*
 * Binds one member package item. setMemberPackage stores the bean and marks it dirty, and
 * executeBindings reads it once and fills the description, goods tips, price and percentage texts.
 * Prices are read as integers and shown after dividing by 100. The original price view is hidden
 * when the item is not a recommendation. Dirty bit 1 is a new bean and bit 2 a full invalidation,
 * and either one redoes every view. A null bean leaves all strings read from it null and all
 * numbers zero.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;
import com.welvira.today.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class MemberPackageItemBinding extends MemberPackageBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the content layout is found by id; the other views come from layout tags in slots 0
        // to 6.
        sViewsWithIds.put(R.id.ll_item_content, 7);
    }

    public final ConstraintLayout rootLayout;
    public final TextView descText;
    public final TextView goodsTipsText;
    public final TextView payPercentLabel;
    public long mDirtyFlags = -1L;

    public MemberPackageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MemberPackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        this.goodsTipsText = (TextView) bindings[2];
        this.goodsTipsText.setTag(null);
        this.payPercentLabel = (TextView) bindings[5];
        this.payPercentLabel.setTag(null);
        this.actualPriceText.setTag(null);
        this.payPercentText.setTag(null);
        this.originalPriceText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void setMemberPackage(MemberPackageBean item) {
        this.memberPackage = item;
        synchronized (this) {
            // Bit 1 is one of the two bits checked by mask 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.memberPackage);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock keeps a change made during the pass for the next
            // one.
            this.mDirtyFlags = 0L;
        }

        MemberPackageBean item = this.memberPackage;
        String desc = null;
        String payPercentLabel = null;
        String originalPriceLabel = null;
        String actualPriceLabel = null;
        String goodsTips = null;
        int goodsTipsVisibility = 0;
        // Starts at 0, which equals View.VISIBLE, so the view shows unless the branch below sets
        // GONE.
        int recommendationVisibilityInt = 0;
        int price = 0;
        int isRecommendation = 0;
        boolean hasGoodsTips = false;
        int payPercentage = 0;
        int actualPrice = 0;

        // Mask 3 covers a new bean (1) and a full invalidation (2), and both recompute every
        // value. With a null bean the numbers stay 0, so the price labels show ¥0.
        if ((dirtyFlags & 3) != 0L) {
            if (item != null) {
                price = item.getPrice();
                hasGoodsTips = item.hasGoodsTips();
                desc = item.getDesc();
                goodsTips = item.getGoodsTips();
                actualPrice = item.getActualPrice();
                isRecommendation = item.isRecommendation();
                payPercentage = item.getPayPercentage();
            }

            if ((dirtyFlags & 3) != 0L) {
                if (hasGoodsTips) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            goodsTipsVisibility = hasGoodsTips ? View.INVISIBLE : View.VISIBLE;
            boolean recommendationVisibility = isRecommendation > 0;
            // %% prints a literal percent sign, so a percentage of 35 gives 35% followed by the
            // fixed text.
            payPercentLabel = String.format("%d%%用户购买", payPercentage);

            if ((dirtyFlags & 3) != 0L) {
                if (recommendationVisibility) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Integer division drops the remainder: a price of 1990 gives 19, so the label is ¥19.
            String priceLabel = String.format("¥%d", (price / 100));
            actualPriceLabel = String.format("¥%d", (actualPrice / 100));

            // The view is hidden unless isRecommendation is positive.
            if (!recommendationVisibility) {
                recommendationVisibilityInt = View.GONE;
            }

            // Puts a fixed label in front of the formatted original price.
            originalPriceLabel = "原价" + priceLabel;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Every text is set whenever either bit is dirty. The same percentage label goes to
            // both payPercentLabel and payPercentText.
            TextViewBindingAdapter.setText(this.descText, desc);
            TextViewBindingAdapter.setText(this.goodsTipsText, goodsTips);
            this.goodsTipsText.setVisibility(goodsTipsVisibility);
            TextViewBindingAdapter.setText(this.payPercentLabel, payPercentLabel);
            TextViewBindingAdapter.setText(this.actualPriceText, actualPriceLabel);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceLabel);
            this.originalPriceText.setVisibility(recommendationVisibilityInt);
            TextViewBindingAdapter.setText(this.payPercentText, payPercentLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 only, dropping a pending bit 1; the next pass still rebinds from the
            // current bean.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change inside the bean
        // is not shown until setMemberPackage or invalidateAll runs.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.memberPackage is accepted; other ids return false.
        if (BR.memberPackage == variableId) {
            setMemberPackage((MemberPackageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

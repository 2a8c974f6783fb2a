/*
 * Binds a course bean into a list item. All seven views, the root and six children, are found by
 * their binding tags because no id table is passed, and each tag is then cleared. setCourse sets
 * dirty bit 1 and invalidateAll sets bit 2. When either bit is set, executeBindings reads the bean
 * once, loads the cover with a square placeholder, and fills the title, subtitle, actual price,
 * original price and sold count.
 */
package app.databinding;

import com.welvira.today.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemCourseBindingImpl extends ItemCourseBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemCourseBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots. Passing null for both includes and ids means every view is matched by tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private ItemCourseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: title is slot 2, subtitle 3, actual price 4,
        // original price 5 and sold 6.
        super(bindingComponent, view, 0, (RoundedImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ivCover.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvActualPrice.setTag(null);
        tvOriginalPrice.setTag(null);
        tvSold.setTag(null);
        tvSubtitle.setTag(null);
        tvTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCourse(MaterialCollegeCourseBean bean) {
        course = bean;
        synchronized (this) {
            // Bit 1 marks a new course; mask 3 in executeBindings picks it up.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.course);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MaterialCollegeCourseBean bean = course;
        // Mask 3 covers both bits, so either a new course (1) or a full invalidate (2) rebinds
        // every view.
        long courseDirty = dirty & 3L;
        // cover is assigned only when bean is non-null, so a null bean leaves it null and
        // loadImage gets only the placeholder.
        String cover = null;
        String actualPrice;
        String subtitle;
        String originalPrice;
        String title;
        String soldText;
        if (courseDirty != 0L) {
            int quantity;
            // For a null bean every text becomes null and quantity becomes 0.
            if (bean != null) {
                cover = bean.getCover();
                actualPrice = bean.getActualPrice();
                subtitle = bean.getSubtitle();
                originalPrice = bean.getOriginalPrice();
                title = bean.getTitle();
                quantity = bean.getQuantity();
            } else {
                actualPrice = null;
                subtitle = null;
                title = null;
                quantity = 0;
                originalPrice = null;
            }
            // A fixed label followed by the quantity. A quantity of 25 gives the label then 25,
            // and a null bean gives the label then 0.
            soldText = "\u5df2\u51fa\u552e" + quantity;
        } else {
            actualPrice = null;
            subtitle = null;
            soldText = null;
            originalPrice = null;
            title = null;
        }
        if (courseDirty != 0L) {
            ImageView coverView = this.ivCover;
            DataBindUtils.loadImage(coverView, cover,
                    AppCompatResources.getDrawable(coverView.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(tvActualPrice, actualPrice);
            TextViewBindingAdapter.setText(tvOriginalPrice, originalPrice);
            TextViewBindingAdapter.setText(tvSold, soldText);
            TextViewBindingAdapter.setText(tvSubtitle, subtitle);
            TextViewBindingAdapter.setText(tvTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 instead of OR-ing; an earlier bit 1 is not needed, since
            // bit 2 alone already makes mask 3 rebind everything.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.course is accepted; other ids return false with no state change.
        if (BR.course == variableId) {
            setCourse((MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

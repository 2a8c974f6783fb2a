/*
 * Holds the views of one course item, a cover image and five texts, together with the course bean
 * they show. setCourse is left to the subclass, and setBean forwards to it, so both mark the item
 * dirty and request a rebind. getBean returns the stored course.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean;

public abstract class ItemCourseBinding extends ViewDataBinding {
    /**
     * Written by setCourse. Null is allowed; it binds null texts and a quantity of 0.
     */
    public MaterialCollegeCourseBean course;
    public final RoundedImageView ivCover;
    public final TextView tvActualPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvSold;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public ItemCourseBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView ivCover,
            TextView tvActualPrice, TextView tvOriginalPrice, TextView tvSold, TextView tvSubtitle,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvActualPrice = tvActualPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvSold = tvSold;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setCourse(MaterialCollegeCourseBean bean);

    public TextView getOriginalPriceView() {
        return tvOriginalPrice;
    }

    public MaterialCollegeCourseBean getBean() {
        return course;
    }

    /**
     * Same as setCourse, so getBean returns the new value afterwards.
     */
    public void setBean(MaterialCollegeCourseBean bean) {
        setCourse(bean);
    }
}

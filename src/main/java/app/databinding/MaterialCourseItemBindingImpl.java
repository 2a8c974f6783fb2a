/*
 * Fills a course list item from one course bean: the cover image, actual and original price, title
 * and a sold-count line. setCourse stores the bean, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings snapshots and clears the bits, reads each field from the bean once, then writes
 * all five views together. invalidateAll uses bit 0x2 to force the same full write.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class MaterialCourseItemBindingImpl extends MaterialCourseItemBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MaterialCourseItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots, all found by binding tag: 0 root, 1 cover, 2 title, 3 actual price, 4
        // original price, 5 sold count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                null, null));
    }

    private MaterialCourseItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.coverImage.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.actualPriceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.soldCountView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag key, after the per-view
        // binding tags have been cleared.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCourse(com.bellelin.arch.model.bean.MaterialCollegeCourseBean course) {
        this.course = course;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setCourse that runs during this
        // pass sets a bit that survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.MaterialCollegeCourseBean course = this.course;
        int soldCountViewQuantity = 0;
        java.lang.String coverImageCover = null;
        java.lang.String originalPriceViewOriginalPrice = null;
        java.lang.String actualPriceViewActualPrice = null;
        java.lang.String titleViewTitle = null;
        java.lang.String soldCountView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course every local keeps its default, so the texts and cover receive
                // null and the count stays 0.
                if (course != null) {
                    // read course.cover
                    coverImageCover = course.getCover();
                    // read course.actualPrice
                    actualPriceViewActualPrice = course.getActualPrice();
                    // read course.originalPrice
                    originalPriceViewOriginalPrice = course.getOriginalPrice();
                    // read course.title
                    titleViewTitle = course.getTitle();
                    // read course.quantity
                    soldCountViewQuantity = course.getQuantity();
                }


                // read ("已售") + (course.quantity)
                soldCountView = ("已售") + (soldCountViewQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the image view's own context on each pass
            // and handed to the loader together with the cover URL.
            DataBindUtils.loadImage(this.coverImage, coverImageCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.actualPriceView, actualPriceViewActualPrice);
            TextViewBindingAdapter.setText(this.originalPriceView, originalPriceViewOriginalPrice);
            TextViewBindingAdapter.setText(this.soldCountView, soldCountView);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((com.bellelin.arch.model.bean.MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

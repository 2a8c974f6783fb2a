/*
 * Fills an order list item from an order wrapper that holds an order record and a course. setOrder
 * stores the wrapper, sets dirty bit 0x1 and requests a rebind. executeBindings walks the two
 * nested objects with null checks, then writes the cover image and three texts in one step. The
 * purchase date goes to nameText, the course title to statusText and the course subtitle to
 * countText.
 */
package app.databinding;

import com.welvira.today.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.OrderData;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class OrderItemBindingImpl extends OrderItemBindingBase {

    /**
     * Maps the view id tv_item_look to slot 5, the one view located by id rather than by binding
     * tag, so it is not among the views whose tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_look, 5);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                null, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.coverImage.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it falls inside the 0x3 mask in executeBindings, so the
            // first pass after construction writes every view even if setOrder was never called.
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
    public void setOrder(OrderData order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coverUrl = null;
        java.lang.String nameTextBuyDate = null;
        com.bellelin.arch.model.bean.OrderData order = this.order;
        java.lang.String statusTextTitle = null;
        com.bellelin.arch.model.bean.OrderBean orderOrder = null;
        com.bellelin.arch.model.bean.MaterialCollegeCourseBean orderCourse = null;
        java.lang.String countTextSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If order is null, both nested objects stay null and every view receives null.
                if (order != null) {
                    // read order.order
                    orderOrder = order.getOrder();
                    // read order.course
                    orderCourse = order.getCourse();
                }


                // The two nested objects are checked separately: an order with a course but no
                // order record still fills the title, subtitle and cover and leaves only the date
                // blank, and the reverse also holds.
                if (orderOrder != null) {
                    // read order.order.buyDate
                    nameTextBuyDate = orderOrder.getBuyDate();
                }
                if (orderCourse != null) {
                    // read order.course.title
                    statusTextTitle = orderCourse.getTitle();
                    // read order.course.cover
                    coverUrl = orderCourse.getCover();
                    // read order.course.subtitle
                    countTextSubtitle = orderCourse.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and three texts are written together whenever the order bit or
            // full-refresh bit is set, so a new order replaces every field, including ones the new
            // data leaves null.
            DataBindUtils.loadImage(this.coverImage, coverUrl, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.nameText, nameTextBuyDate);
            TextViewBindingAdapter.setText(this.countText, countTextSubtitle);
            TextViewBindingAdapter.setText(this.statusText, statusTextTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.order == variableId) {
            setOrder((OrderData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Abstract base for a course list item binding: it stores the cover image and four text views
 * handed to it, and holds the course variable that a subclass writes in setCourse and reads when
 * it binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialCourseItemBinding extends ViewDataBinding {
    public MaterialCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView coverImage
        , android.widget.TextView actualPriceView
        , android.widget.TextView originalPriceView
        , android.widget.TextView soldCountView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.actualPriceView = actualPriceView;
        this.originalPriceView = originalPriceView;
        this.soldCountView = soldCountView;
        this.titleView = titleView;
    }
    public final com.makeramen.roundedimageview.RoundedImageView coverImage;
    public final android.widget.TextView actualPriceView;
    public final android.widget.TextView originalPriceView;
    public final android.widget.TextView soldCountView;
    public final android.widget.TextView titleView;
    /**
     * The implementation stores the bean, marks it dirty and requests a rebind, so the views
     * refresh on the next binding pass, not within this call.
     */
    public abstract void setCourse(com.bellelin.arch.model.bean.MaterialCollegeCourseBean course);
    public com.bellelin.arch.model.bean.MaterialCollegeCourseBean course;

}

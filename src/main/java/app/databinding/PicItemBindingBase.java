/*
 * Holds the check icon and the rounded picture of a selectable picture item, plus the bound
 * picture bean, which a subclass sets through setPic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PicBean;

public abstract class PicItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView checkIcon;
    public final RoundedImageView picImage;
    public PicBean pic;

    public PicItemBindingBase(Object object, View view, int i, AppCompatImageView checkIcon, RoundedImageView picImage) {
        super(object, view, i);
        this.checkIcon = checkIcon;
        this.picImage = picImage;
    }

    public abstract void setPic(PicBean newPic);
}

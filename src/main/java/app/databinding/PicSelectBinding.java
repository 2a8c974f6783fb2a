/*
 * Binds one selectable picture. setPic stores the bean and marks it dirty, and executeBindings
 * shows the picture from its URL and picks a checked or unchecked icon from the selection state.
 * mapBindings finds all three views by layout tag, with no id map or includes. Bit 1 is a new bean
 * and bit 2 a full invalidation, and either one reruns both views.
 */
package app.databinding;

import com.welvira.today.BR;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.PicBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class PicSelectBinding extends PicItemBindingBase {

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public PicSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the picture and 2 the check icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PicSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.makeramen.roundedimageview.RoundedImageView) bindings[1]);
        this.checkIcon.setTag(null);
        this.picImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void setPic(PicBean item) {
        this.pic = item;
        synchronized (this) {
            // Bit 1 falls under mask 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.pic);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock, so a change made during the pass is kept for the
            // next one.
            this.mDirtyFlags = 0L;
        }

        PicBean item = this.pic;
        boolean selected = false;
        Drawable checkIcon = null;
        String picUrl = null;

        if ((dirtyFlags & 3) != 0L) {
            // A null bean counts as unselected with a null URL, so the unchecked icon is shown.
            if (item != null) {
                selected = item.getSelect();
                picUrl = item.getPicUrl();
            }

            if ((dirtyFlags & 3) != 0L) {
                if (selected) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (selected) {
                // Both drawables are loaded from the icon view's own context.
                checkIcon = AppCompatResources.getDrawable(this.checkIcon.getContext(), R.drawable.icon_pic_check_sel);
            } else {
                checkIcon = AppCompatResources.getDrawable(this.checkIcon.getContext(), R.drawable.icon_pic_check_def);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.checkIcon.setImageDrawable(checkIcon);
            // Passes the square placeholder drawable to DataBindUtils.loadImage along with the
            // URL.
            DataBindUtils.loadImage(this.picImage, picUrl, AppCompatResources.getDrawable(this.picImage.getContext(), R.drawable.icon_square_placeholder));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the bean needs setPic or
        // invalidateAll before it shows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.pic is accepted; other ids return false.
        if (BR.pic == variableId) {
            setPic((PicBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds one MoreVideoBean to a poster image and a title text. setMoreVideo(), or setVariable()
 * with BR.moreVideo, stores the bean and sets bit 0x1. invalidateAll(), run from the constructor,
 * sets bit 0x2. Either bit makes executeBindings() read the bean's title and poster and push them
 * to the views. A null bean still binds: both values stay null, so the title is set to null and
 * the poster load is given a null source together with the square placeholder drawable.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvira.today.R;
import androidx.databinding.DataBindingComponent;

public class MoreVideoItemBinding extends MoreVideoItemBaseBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MoreVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // No includes and no id map are passed; the 3 slots are the root, the poster and the
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MoreVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivPoster.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full rebind, so the first executeBindings() draws the bean, or placeholders if it
                // is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMoreVideo(com.bellelin.arch.model.bean.MoreVideoBean moreVideo) {
        this.mMoreVideo = moreVideo;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; executeBindings() tests both bits together with mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered property callbacks that moreVideo changed, and
        // requestRebind then schedules the pass that redraws the item.
        notifyPropertyChanged(BR.moreVideo);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setMoreVideo that arrives
            // during the pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moreVideoTitle = null;
        // The field is read once into a local, so the null check and both getters work on the same
        // bean.
        com.bellelin.arch.model.bean.MoreVideoBean moreVideo = mMoreVideo;
        java.lang.String moreVideoPoster = null;

        // Mask 0x3 covers both bits. For example, 0x1 from setMoreVideo or 0x2 from invalidateAll
        // passes, while 0 skips the reads.
        if ((dirtyFlags & 0x3L) != 0) {
                if (moreVideo != null) {
                    // read moreVideo.title
                    moreVideoTitle = moreVideo.getTitle();
                    // read moreVideo.poster
                    moreVideoPoster = moreVideo.getPoster();
                }
        }
        // Uses the same mask, so the views are written exactly when the values were re-read; with
        // a null bean they get a null title and the placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
                com.bellelin.arch.utils.DataBindUtils.loadImage(this.ivPoster, moreVideoPoster, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPoster.getContext(),R.drawable.icon_square_placeholder));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, moreVideoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreVideo
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.moreVideo is accepted, and it goes through setMoreVideo so the flag and the
        // notification happen; other ids return false.
        if (BR.moreVideo == variableId) {
            setMoreVideo((com.bellelin.arch.model.bean.MoreVideoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

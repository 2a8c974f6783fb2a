/*
 * Binds one VideoBean to a list item with a cover image and a title. setVideo, or setVariable with
 * BR.video, stores the bean, sets bit 0 of dirtyFlags and schedules a rebind. invalidateAll sets
 * bit 1. executeBindings snapshots and clears the mask under the object lock, reads the title and
 * poster once and passes them to the views. The cover goes through DataBindUtils.loadImage with a
 * square placeholder drawable.
 */
package app.databinding;

import com.welvira.today.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.VideoBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import androidx.appcompat.content.res.AppCompatResources;

public class VideoItemBindingImpl extends VideoItemBaseBinding  {

    public final ConstraintLayout rootLayout;

    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots and no includes or id lookups, both passed as null. The root and the
        // two bound views come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the views found under root
    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because either bit passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVideo(VideoBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String videoTitle = null;
        java.lang.String videoPoster = null;
        VideoBean video = this.mVideo;

        // Example: after setVideo the mask is 0x1, and 0x1 & 0x3 is nonzero, so both views update.
        // A null video passes a null title and a null poster on.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (video != null) {
                    videoTitle = video.getTitle();
                    videoPoster = video.getPoster();
                }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The placeholder drawable is resolved from the cover's own context on each rebind and
            // passed with the poster URL.
            DataBindUtils.loadImage(this.coverImage, videoPoster, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }
    // bit 0: video changed, bit 1: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.video is accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((VideoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

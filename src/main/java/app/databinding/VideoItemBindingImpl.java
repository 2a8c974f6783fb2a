package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import binding.BindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.VideoBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.welvira.today.R;
import resources.ResourceLoader;

/**
 * Binds a VideoBean's title and poster to one list item.
 */
public class VideoItemBindingImpl extends VideoItemBaseBinding  {

    public final ConstraintLayout rootLayout;

    public VideoItemBindingImpl(BindingComponent bindingComponent, View root) {
        // No includes and no ID map: slots 0 to 2 come only from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the views found under root
    private VideoItemBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        r();
    }

    @Override
    public void r() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        y();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0 and reports property 3 so that observers and the next pass see the new video.
     */
    @Override
    public void setVideo(VideoBean Video) {
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        y();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void n() {
        long dirtyFlagsLocal = 0;
        // Flags are read and cleared under the lock, so a change made during binding sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String videoTitle = null;
        java.lang.String videoPoster = null;
        VideoBean video = this.video;

        // 0x3 covers bit 0 (video) and bit 1 (full rebind).
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                // A null video leaves the title and poster null, so the image shows only the
                // placeholder and the title gets null.
                if (video != null) {
                    videoTitle = video.getTitle();
                    videoPoster = video.getPoster();
                }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            DataBindUtils.loadImage(this.coverImage, videoPoster, ResourceLoader.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            BindingAdapters.setText(this.titleView, videoTitle);
        }
    }
    // bit 0: video changed, bit 1: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}

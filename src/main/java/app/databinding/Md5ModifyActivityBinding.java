/*
 * Base binding for the MD5 modify screen. It holds the views resolved by the layout-specific
 * subclass, including the video player and the included title binding, and declares the listener
 * variable that the subclass binds. Each constructor argument is cast from a bindings slot by
 * position in Md5ModifyActivityBindingImpl, so this parameter order and that call must change
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.CustomGSYVideoPlayer;

public abstract class Md5ModifyActivityBinding extends ViewDataBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final CustomGSYVideoPlayer videoPlayer;
    public final IncludeTitleBinding titleInclude;
    public final android.widget.TextView labelView;
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final android.widget.TextView leftTextView;
    public final android.widget.TextView rightTextView;
    // variables
    public NoRepeatClickListener listener;

    /**
     * localFieldCount is the number of observable slots the subclass tracks;
     * Md5ModifyActivityBindingImpl passes 1 for the title include.
     */
    public Md5ModifyActivityBinding(Object bindingComponent, View root
        , int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.welvira.today.CustomGSYVideoPlayer videoPlayer
        , IncludeTitleBinding titleInclude
        , View topView
        , android.widget.TextView labelView
        , androidx.appcompat.widget.AppCompatTextView actionView
        , android.widget.TextView leftTextView
        , android.widget.TextView x1BtnPush
        , android.widget.TextView rightTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
        this.titleInclude = titleInclude;
        this.labelView = labelView;
        this.actionView = actionView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }

    /**
     * Md5ModifyActivityBindingImpl implements this by storing the listener, marking bit 1 and passing it on to
     * titleInclude in executeBindings.
     */
    public abstract void setListener(com.bellelin.arch.utils.NoRepeatClickListener listener);

}

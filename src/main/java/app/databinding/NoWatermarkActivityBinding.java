/*
 * Holds the link-input screen's views and its click listener for a concrete subclass to bind. The
 * constructor receives the resolved views and keeps nine of them, including the included title bar
 * and the video player. The listener is written through the abstract setClickListener and read
 * back with getClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.welvira.today.CustomGSYVideoPlayer;

public abstract class NoWatermarkActivityBinding extends ViewDataBinding {

    /**
     * Receives the ConstraintLayout that the subclass finds by id, not the screen's root view.
     */
    public final ConstraintLayout rootView;
    public final AppCompatEditText linkInput;
    /**
     * Filled from the llGetVideo argument, so this row holds the get-video control.
     */
    public final LinearLayoutCompat buttonRow;
    public final IncludeTitleBinding includeTitle;
    public final AppCompatTextView getVideoButton;
    public final AppCompatTextView helpTextView;
    public final AppCompatTextView clearButton;
    public final AppCompatTextView pasteButton;
    public final CustomGSYVideoPlayer videoPlayer;
    /**
     * Null until setClickListener is called. The subclass reads it when a click fires.
     */
    public NoRepeatClickListener mClickListener;

    /**
     * The argument order must match the casts in NoWatermarkActivityBindingImpl. Several arguments, such
     * as llHelp, topView and materialTipsView, are accepted but not stored.
     */
    public NoWatermarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView
        , AppCompatEditText linkInput
        , LinearLayoutCompat llGetVideo
        , LinearLayoutCompat llHelp
        , IncludeTitleBinding includeTitle
        , View topView
        , AppCompatTextView getVideoButton
        , AppCompatTextView helpTextView
        , AppCompatTextView materialTipsView
        , AppCompatTextView clearButton
        , AppCompatTextView pasteButton
        , CustomGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.linkInput = linkInput;
        this.buttonRow = llGetVideo;
        this.includeTitle = includeTitle;
        this.getVideoButton = getVideoButton;
        this.helpTextView = helpTextView;
        this.clearButton = clearButton;
        this.pasteButton = pasteButton;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Implementations pass the listener to the included title bar on the next rebind.
     */
    public abstract void setClickListener(NoRepeatClickListener ClickListener);

    /**
     * Returns the last listener set, or null if none has been set.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}

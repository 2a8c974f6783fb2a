// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry):
// a plain player on android.widget.VideoView, with a title and a start/pause button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one URL or file path in an android.widget.VideoView under a title and a start/pause
 * button; the cacheWithPlay flag handed to setUp is only stored, so nothing is cached, whereas
 * GSYVideoPlayer's setUp can cache a video as it plays.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected VideoView videoView;
    protected ImageView startButton;
    protected TextView titleTextView;
    protected String url;
    protected boolean cacheWithPlay;
    protected boolean looping;
    private boolean pausedByLifecycle;
    private int pausedPosition;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updateStartButton();
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    startPlayLogic();
                }
                updateStartButton();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                updateStartButton();
            }
        });
    }

    /** Sets the video (a URL or a file path) and its title; returns false when there is nothing to play. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.cacheWithPlay = cacheWithPlay;
        titleTextView.setText(title);
        if (url == null || url.isEmpty()) {
            return false;
        }
        if (!url.equals(this.url)) {
            this.url = url;
            videoView.setVideoPath(url);
        }
        return true;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        GSYVideoManager.setCurrent(this);
        videoView.start();
        updateStartButton();
    }

    public View getStartButton() {
        return startButton;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Pauses with the screen; onVideoResume continues only what this paused. */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByLifecycle = true;
        }
        updateStartButton();
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
        updateStartButton();
    }

    public void release() {
        pausedByLifecycle = false;
        videoView.stopPlayback();
        url = null;
        updateStartButton();
    }

    private void updateStartButton() {
        startButton.setImageResource(videoView.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}

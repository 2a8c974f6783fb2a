// Stand-in for GSYVideoPlayer's GSYVideoManager.releaseAllVideos() (com.shuyu.gsyvideoplayer, not served by any
// registry), under the name the app calls.
package cleanup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class AppCleaner {
    private AppCleaner() {
    }

    public static void release() {
        GSYVideoManager.releaseAllVideos();
    }
}

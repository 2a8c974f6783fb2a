// Stand-in for the Pangle ad SDK's download library helpers (com.ss.android.downloadlib, not served by any
// registry).
package helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import runtime.ActivityHolder;

public final class Helpers {
    private Helpers() {
    }

    public static final class OptimiseHelper {
        private OptimiseHelper() {
        }

        /** Tries to bring the app's task back to the front (needs the REORDER_TASKS permission). */
        public static void prepare() {
            Activity top = ActivityHolder.getTopActivity();
            if (top == null) {
                return;
            }
            ActivityManager am = (ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE);
            try {
                am.moveTaskToFront(top.getTaskId(), 0);
            } catch (SecurityException e) {
                logging.Logger.debug("OptimiseHelper", "moveTaskToFront refused: " + e.getMessage());
            }
        }
    }
}

// Stand-in for the Pangle ad SDK's download library logger (com.ss.android.socialbase.downloader, not served by
// any registry).
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}

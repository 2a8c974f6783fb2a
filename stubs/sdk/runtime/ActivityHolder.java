// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// the app's top (last resumed) activity.
package runtime;

import android.app.Activity;

import monitor.ForegroundMonitor;

public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Activity getTopActivity() {
        return ForegroundMonitor.Holder.instance.getTopActivity();
    }
}

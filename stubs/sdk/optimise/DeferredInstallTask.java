// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// waits for the app to come to the foreground, then marks the model and continues the install once.
package optimise;

import callback.InstallCallback;
import model.DownloadModel;
import monitor.ForegroundMonitor;

public class DeferredInstallTask implements ForegroundMonitor.Listener {
    private final DownloadModel model;
    private final InstallCallback callback;

    public DeferredInstallTask(DownloadModel model, InstallCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onForeground() {
        ForegroundMonitor.Holder.instance.removeListener(this);
        if (model != null) {
            model.optimised = true;
        }
        callback.onInstall();
    }
}

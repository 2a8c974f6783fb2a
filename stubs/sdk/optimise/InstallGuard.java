// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// whether the install optimisation applies to a download.
package optimise;

import model.DownloadModel;

public final class InstallGuard {
    private InstallGuard() {
    }

    public static boolean canOptimise(DownloadModel model) {
        return model != null && !model.optimised;
    }
}

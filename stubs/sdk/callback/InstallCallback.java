// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// the callback that continues an install.
package callback;

public interface InstallCallback {
    void onInstall();
}

/*
 * Defers an install step. onInstall runs the owner's optimiseInstall with the stored DownloadInfo
 * and callback, so whoever calls it later continues that same install.
 */
package app.install.optimise;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import callback.InstallCallback;

public class DeferredInstall implements InstallCallback {
    public final AppInstallOptimiser owner;
    public final InstallCallback callback;
    public final DownloadInfo info;

    public DeferredInstall(AppInstallOptimiser owner,DownloadInfo info, InstallCallback callback) {
        this.owner = owner;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onInstall() {
        owner.optimiseInstall(info, callback);
    }
}

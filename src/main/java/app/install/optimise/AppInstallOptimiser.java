package app.install.optimise;

import android.content.Intent;
import android.os.Build;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import callback.InstallCallback;
import helper.Helpers.OptimiseHelper;
import interceptor.InstallInterceptors.InstallInterceptor;
import interceptor.InstallInterceptors.InterceptorCallback;
import logging.Logger;
import model.DownloadModel;
import monitor.ForegroundMonitor;
import optimise.DeferredInstallTask;
import optimise.InstallGuard;
import repository.DownloadModelRepository;
import runtime.ActivityHolder;
import settings.DownloadSettings;

/**
 * Install interceptor that either hands the install to the delegate activity or runs
 * optimiseInstall directly, based on the app-link setting.
 */
public class AppInstallOptimiser implements InstallInterceptor {

    @Override
    public void intercept(final DownloadInfo downloadInfo, InterceptorCallback next) {
        // Wraps the chain callback so that every install path ends by moving the chain to its next
        // interceptor.
        final InstallCallback nextCallback = new InstallCallback() {
            @Override
            public void onInstall() {
                next.next();
            }
        };

        // The model may be null. The null case skips the delegate-activity path and falls through
        // to optimiseInstall.
        DownloadModel downloadModel = DownloadModelRepository.Holder.instance.getDownloadModel(downloadInfo);

        if (downloadModel != null && DownloadSettings.isAppLinkEnabled(downloadModel)) {
            DeferredInstall callback = new DeferredInstall(this,downloadInfo, nextCallback);

            // When the delegate is used, the chain only advances after the delegate activity calls
            // back into DeferredInstall.
            Intent intent = TTDelegateActivity.newIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 9);
            // The delegate activity continues the install through this callback.
            TTDelegateActivity.installCallback = callback;

            // With no top activity, the install goes on as without the delegate.
            if (ActivityHolder.getTopActivity() != null) {
                ActivityHolder.getTopActivity().startActivity(intent);
            } else {
                optimiseInstall(downloadInfo, nextCallback);
            }
        } else {
            optimiseInstall(downloadInfo, nextCallback);
        }
    }

    /**
     * Runs next exactly once: immediately in the foreground; when the app did not reach the
     * foreground, a DeferredInstallTask runs it on return.
     */
    public final void optimiseInstall(final DownloadInfo downloadInfo, final InstallCallback next) {
        DownloadModel downloadModel = DownloadModelRepository.Holder.instance.getDownloadModel(downloadInfo);

        boolean canOptimiseInstall = InstallGuard.canOptimise(downloadModel);
        // Only a stored value of exactly 1 enables this; a missing key defaults to 0, which means
        // off.
        boolean optimiseInstallEnabled = DownloadSettings.getSettings(downloadModel).getInt("app_link_opt_install_switch", 0) == 1;

        if (canOptimiseInstall && optimiseInstallEnabled) {
            ForegroundMonitor fm = ForegroundMonitor.Holder.instance;
            // The foreground state is read before prepare() so the model is marked only when
            // prepare() moved the app to the foreground.
            boolean isCurrentForeground = fm.isForeground();
            // prepare() is only attempted on Android 10 (Q) and above, and only while the app is
            // in the background.
            if (!isCurrentForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                OptimiseHelper.prepare();
            }
            boolean isForeground = fm.isForeground();
            if (!isCurrentForeground && isForeground && downloadModel != null) {
                downloadModel.optimised = true;
            }
            Logger.debug("AppInstallOptimiseHelper", "AppInstallOptimiseHelper-->isAppForegroundSecond:::" + isForeground);
            if (isForeground) {
                // The install continues now, in the foreground.
                next.onInstall();
            } else {
                // If the app is still in the background, the listener continues the install once,
                // when the app comes back.
                fm.addListener(new DeferredInstallTask(downloadModel, next));
            }
        } else {
            next.onInstall();
        }
    }
}

/*
 * Runs a list of install interceptors one after another on a DownloadInfo. Each interceptor calls
 * next to hand off to the following one, and the outer callback runs after the last.
 */
package app.install.optimise;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import interceptor.InstallInterceptors.InstallInterceptor;
import interceptor.InstallInterceptors.InterceptorCallback;

public class InterceptorChain implements InstallInterceptor {
    public static volatile InterceptorChain instance;
    public List<InstallInterceptor> interceptors;

    public InterceptorChain() {
        interceptors = new ArrayList<>();
        interceptors.add(new LinkModeInterceptor());
        interceptors.add(new AppInstallOptimiser());
    }

    @Override
    public void intercept(final DownloadInfo downloadInfo, final InterceptorCallback callback) {
        // A null info or an empty list skips the chain and continues at once.
        if (downloadInfo == null || interceptors.size() == 0) {
            callback.next();
            return;
        }

        proceed(downloadInfo, 0, callback);
    }

    public final void proceed(final DownloadInfo downloadInfo, final int index, final InterceptorCallback callback) {
        // With two interceptors, index 2 ends the chain. An interceptor that never calls next
        // stops the chain at that point.
        if (index == interceptors.size() || index < 0) {
            callback.next();
            return;
        }

        InstallInterceptor interceptor = interceptors.get(index);
        interceptor.intercept(downloadInfo, new InterceptorCallback() {
            @Override
            public void next() {
                proceed(downloadInfo, index + 1, callback);
            }
        });
    }
}

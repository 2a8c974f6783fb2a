// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// the install-interceptor chain types.
package interceptor;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public final class InstallInterceptors {
    private InstallInterceptors() {
    }

    public interface InstallInterceptor {
        void intercept(DownloadInfo downloadInfo, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        void next();
    }
}

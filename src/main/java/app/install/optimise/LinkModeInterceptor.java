/*
 * Copies the link mode of the DownloadModel found for the download into the DownloadInfo's stored
 * JSON data under the key link_mode. It then calls next, even when the info or the model is null.
 */
package app.install.optimise;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import interceptor.InstallInterceptors.InstallInterceptor;
import interceptor.InstallInterceptors.InterceptorCallback;
import model.DownloadModel;
import repository.DownloadModelRepository;

public class LinkModeInterceptor implements InstallInterceptor {

    @Override
    public void intercept(DownloadInfo downloadInfo, InterceptorCallback callback) {
        if (downloadInfo != null) {
            DownloadModel downloadModel = DownloadModelRepository.Holder.instance.getDownloadModel(downloadInfo);

            if (downloadModel != null) {
                downloadInfo.safePutToDBJsonData("link_mode", downloadModel.linkMode);
            }
        }
        callback.next();
    }
}

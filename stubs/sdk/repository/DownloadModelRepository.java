// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadlib, not served by any registry):
// the models of the known downloads, by download id.
package repository;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.DownloadModel;

public class DownloadModelRepository {
    private final Map<Integer, DownloadModel> models = new ConcurrentHashMap<>();

    public void putDownloadModel(DownloadModel model) {
        models.put(model.downloadId, model);
    }

    public DownloadModel getDownloadModel(DownloadInfo downloadInfo) {
        return downloadInfo == null ? null : models.get(downloadInfo.getId());
    }

    public static class Holder {
        public static final DownloadModelRepository instance = new DownloadModelRepository();
    }
}

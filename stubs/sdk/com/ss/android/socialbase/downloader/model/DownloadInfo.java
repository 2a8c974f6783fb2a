// Stand-in for the Pangle ad SDK's download library (com.ss.android.socialbase.downloader, not served by any
// registry): one download, with the extra data stored alongside it.
package com.ss.android.socialbase.downloader.model;

import java.util.HashMap;
import java.util.Map;

public class DownloadInfo {
    private final int id;
    private final Map<String, Object> dbJsonData = new HashMap<>();

    public DownloadInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Stores a value in the download's extra data. */
    public synchronized void safePutToDBJsonData(String key, Object value) {
        dbJsonData.put(key, value);
    }

    public synchronized Object getDBJsonData(String key) {
        return dbJsonData.get(key);
    }
}

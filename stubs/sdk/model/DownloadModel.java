// Stand-in for the Pangle ad SDK's download library (com.ss.android.downloadad, not served by any registry):
// the ad-side model of one download.
package model;

import settings.DownloadSettings;

public class DownloadModel {
    public final int downloadId;
    /** Link mode copied onto the download before install. */
    public int linkMode;
    /** Set once the install optimisation brought the app to the foreground. */
    public boolean optimised;
    /** Settings for this download; null means the global settings. */
    public DownloadSettings settings;

    public DownloadModel(int downloadId) {
        this.downloadId = downloadId;
    }
}

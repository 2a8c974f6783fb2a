// Stand-in for the Pangle ad SDK's download library (com.ss.android.socialbase.downloader, not served by any
// registry): download settings, per model or global.
package settings;

import org.json.JSONObject;

import model.DownloadModel;

public class DownloadSettings {
    public static volatile DownloadSettings global = new DownloadSettings(new JSONObject());

    private final JSONObject values;

    public DownloadSettings(JSONObject values) {
        this.values = values;
    }

    public int getInt(String key, int defaultValue) {
        return values.optInt(key, defaultValue);
    }

    public static DownloadSettings getSettings(DownloadModel model) {
        return model != null && model.settings != null ? model.settings : global;
    }

    /** Whether the install goes through the delegate activity (app-link mode). */
    public static boolean isAppLinkEnabled(DownloadModel model) {
        return getSettings(model).getInt("app_link_switch", 0) == 1;
    }
}

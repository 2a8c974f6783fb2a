// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog, not served by any registry): keeps the
// configuration and the user id in memory; sends nothing.
package session;

import android.content.Context;

public class SessionManager {
    public static final SessionManager instance = new SessionManager();

    private SessionConfig config;
    private String userId;

    public static void init(Context context, SessionConfig config) {
        instance.config = config;
        instance.log("init appId=" + config.getAppId() + " channel=" + config.getChannel());
    }

    public static void setUserId(String userId) {
        instance.setSession(userId);
    }

    /** Sets the current user id; null clears it (logout). */
    public void setSession(String userId) {
        this.userId = userId;
        log("user id=" + userId);
    }

    public SessionConfig getConfig() {
        return config;
    }

    public String getUserId() {
        return userId;
    }

    private void log(String msg) {
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(msg, null);
        }
    }
}

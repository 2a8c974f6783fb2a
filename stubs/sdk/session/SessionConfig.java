// Stand-in for ByteDance AppLog's init configuration (com.bytedance.applog.InitConfig, not served by any
// registry).
package session;

import callbacks.Callbacks;

/**
 * Only holds what is set on it: app id, channel, logger, callbacks and an enabled flag.
 */
public class SessionConfig {
    private final String appId;
    private final String channel;
    private SessionLogger logger;
    private Callbacks callbacks;
    private boolean enabled;

    public SessionConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public SessionLogger getLogger() {
        return logger;
    }

    public void setLogger(SessionLogger logger) {
        this.logger = logger;
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

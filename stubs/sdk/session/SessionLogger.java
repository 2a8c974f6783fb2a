// Stand-in for ByteDance AppLog's logger interface (com.bytedance.applog.ILogger, not served by any registry).
package session;

public interface SessionLogger {
    void log(String msg, Throwable t);
}

// Stand-in for the Pangle ad SDK's download library (com.ss.android.socialbase.downloader, not served by any
// registry): tracks whether the app is in the foreground, and its top activity.
package monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts started activities to tell whether the app is in the foreground, tells each listener when
 * the count rises from zero, and keeps a weak reference to the last resumed activity; register
 * takes only the first application it is given.
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int startedCount;

    /** Starts tracking; called once with the application. */
    public synchronized void register(Application app) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface Listener {
        void onForeground();
    }

    public static class Holder {
        public static final ForegroundMonitor instance = new ForegroundMonitor();
    }
}

// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): SDK entry point.
// There is no ad network behind it: init keeps the configuration and reports on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import monitor.ForegroundMonitor;

public final class TTAdSdk {
    private static TTAdManager sAdManager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final boolean ok = config != null && !TextUtils.isEmpty(config.getAppId());
        if (ok) {
            sAdManager = new TTAdManager(context.getApplicationContext(), config);
            if (context.getApplicationContext() instanceof Application) {
                // The download library follows the app's activities from here on.
                ForegroundMonitor.Holder.instance.register((Application) context.getApplicationContext());
            }
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "appId is missing");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}

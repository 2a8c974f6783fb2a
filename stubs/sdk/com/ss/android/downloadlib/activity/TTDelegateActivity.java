// Stand-in for the Pangle ad SDK's download library delegate activity (com.ss.android.downloadlib, not served by
// any registry). Started with extra "type"; type 9 hands the install back to the waiting callback. Must be
// declared in the manifest to be started.
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import callback.InstallCallback;
import monitor.ForegroundMonitor;

public class TTDelegateActivity extends Activity {
    /** Callback waiting for a type-9 start. */
    public static InstallCallback installCallback;

    /** The intent that starts this activity. */
    public static Intent newIntent() {
        Application app = ForegroundMonitor.Holder.instance.getApplication();
        return app != null ? new Intent(app, TTDelegateActivity.class) : new Intent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        finish();
        if (type == 9) {
            InstallCallback callback = installCallback;
            installCallback = null;
            if (callback != null) {
                callback.onInstall();
            }
        }
    }
}

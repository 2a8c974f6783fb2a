// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn.api.Unicorn, not served by any registry).
// There is no chat service: it keeps what it is handed (options, user info) and opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {
    /** Reported to callbacks when the SDK was not initialised. */
    public static final int CODE_NOT_INITIALISED = 1;

    private static String appKey;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions options) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        return true;
    }

    public static boolean isInit() {
        return appKey != null;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        if (!isInit()) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        boolean kept = setUserInfo(info);
        if (callback != null) {
            if (kept) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_NOT_INITIALISED);
            }
        }
        return kept;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "no customer service here: " + title + " from " + (source != null ? source.uri : null));
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }
}

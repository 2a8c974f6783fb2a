// The app's result callback for handing the user to NetEase Qiyu customer service (com.qiyukf.unicorn.api, a
// stand-in here: not served by any registry); it logs the outcome.
package callback;

import android.util.Log;

import com.qiyukf.unicorn.api.RequestCallback;

public class UnicornUserInfoCallback implements RequestCallback<Void> {
    private static final String TAG = "KFUtils";

    @Override
    public void onSuccess(Void result) {
        Log.i(TAG, "setUserInfo success");
    }

    @Override
    public void onFailed(int code) {
        Log.e(TAG, "setUserInfo failed: " + code);
    }

    @Override
    public void onException(Throwable exception) {
        Log.e(TAG, "setUserInfo error", exception);
    }
}

// The app's start-up of NetEase Qiyu customer service (com.qiyukf.unicorn.api, a stand-in here: not served by any
// registry).
package sdk;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context) {
        if (!Unicorn.isInit()) {
            Unicorn.init(context, "YOUR_QIYU_APP_KEY", new YSFOptions());
        }
    }
}

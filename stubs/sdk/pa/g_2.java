// Stand-in for XXPermissions' PermissionUtils (com.hjq.permissions, not served by any registry), under its
// obfuscated name.
package pa;

import android.app.Activity;
import android.content.Context;

import permission.PermissionUtils;

public final class g_2 {
    private g_2() {
    }

    /** The activity behind a context, or null. */
    public static Activity c(Context context) {
        return PermissionUtils.findActivity(context);
    }
}

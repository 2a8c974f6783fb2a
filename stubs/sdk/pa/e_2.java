// Stand-in for XXPermissions' PermissionSettingPage (com.hjq.permissions, not served by any registry), under its
// obfuscated name.
package pa;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import permission.PermissionSettingPage;

public final class e_2 {
    private e_2() {
    }

    /** The settings page where the permissions are granted by hand. */
    public static Intent d(Context context, List<String> permissions) {
        return PermissionSettingPage.getSettingIntent(context, permissions);
    }
}

// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under its obfuscated name.
package pa;

import android.app.Activity;

import java.util.List;

import permission.PermissionSettingPage;

public final class i_2 {
    private final PermissionSettingPage page;

    public i_2(Activity activity) {
        page = new PermissionSettingPage(activity);
    }

    /** Adds a permission to request. */
    public i_2 a(String permission) {
        page.addPermission(permission);
        return this;
    }

    /** Requests the permissions. */
    public void b(c callback) {
        page.request(callback);
    }

    /** Opens the settings page for the permissions. */
    public static void c(Activity activity, List<String> permissions) {
        PermissionSettingPage.start(activity, permissions);
    }
}

// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under a second name: setting the
// callback starts the request.
package permissions;

import android.app.Activity;

public class PermissionSettingPage {
    private final permission.PermissionSettingPage page;

    public PermissionSettingPage(Activity activity) {
        page = new permission.PermissionSettingPage(activity);
    }

    public PermissionSettingPage requestPermission(String permission) {
        page.addPermission(permission);
        return this;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        page.request(callback);
    }
}

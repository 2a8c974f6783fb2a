// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under a second name: setting the
// callback starts the request.
package permissions;

import android.app.Activity;

import java.util.List;

public class PermissionSettingPage {
    private final permission.PermissionSettingPage page;

    public PermissionSettingPage(Activity activity) {
        page = new permission.PermissionSettingPage(activity);
    }

    public PermissionSettingPage requestPermission(String permission) {
        page.addPermission(permission);
        return this;
    }

    public void setPermissionCallback(final PermissionCallback callback) {
        page.request(new permission.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }
}

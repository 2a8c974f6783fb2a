// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): collects permissions, requests
// them through the activity and reports to the callback; opens the app's settings page.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingPage {
    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionSettingPage(Activity activity) {
        this.activity = activity;
    }

    public PermissionSettingPage addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Answers at once when every permission is already granted; otherwise asks the system. */
    public void request(PermissionCallback callback) {
        boolean all = true;
        for (String permission : permissions) {
            all &= PermissionUtils.isGranted(activity, permission);
        }
        if (all) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else {
            PermissionFragment.request(activity, new ArrayList<>(permissions), callback);
        }
    }

    /** The app's details page in the system settings, where permissions are granted by hand. */
    public static Intent getSettingIntent(Context context, List<String> permissions) {
        // Ignores permissions: always the app details page, where XXPermissions opens a special
        // permission's own page instead.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    public static void start(Activity activity, List<String> permissions) {
        activity.startActivity(getSettingIntent(activity, permissions));
    }
}

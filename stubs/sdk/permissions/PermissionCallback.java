// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any registry), under a
// second name.
package permissions;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

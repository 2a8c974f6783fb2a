// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any registry).
package permission;

import java.util.List;

public interface PermissionCallback {
    /** Some or all permissions were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never tells whether one of them was denied for good. */
    void onDenied(List<String> permissions, boolean never);
}

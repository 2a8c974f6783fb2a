// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any registry), under a
// second name.
package permissions;

public interface PermissionCallback extends permission.PermissionCallback {
}

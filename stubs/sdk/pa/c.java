// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any registry), under its
// obfuscated name.
package pa;

public interface c extends permission.PermissionCallback {
}

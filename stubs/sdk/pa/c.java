// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any registry), under its
// obfuscated name.
package pa;

import java.util.List;

public interface c {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

// Stand-in for PermissionsEx's PermissionManager.
package ru.tehkode.permissions;

import java.io.File;
import org.bukkit.configuration.file.FileConfiguration;

public class PermissionManager {
    private final FileConfiguration prefixes = new FileConfiguration(new File("plugins/PermissionsEx/permissions.yml"));

    public PermissionGroup getGroup(String name) {
        Object prefix = prefixes.get(name);
        return prefix == null ? null : new PermissionGroup((String) prefix);
    }
}

// Stand-in for PermissionsEx's PermissionUser.
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionUser {
    private final List<String> groups = new ArrayList<>();

    public void addGroup(String group) {
        groups.remove(group);
        groups.add(0, group);
    }

    public void removeGroup(String group) {
        groups.remove(group);
    }

    public String getPrefix() {
        return groups.isEmpty() ? "" : PermissionsEx.getPermissionManager().getGroup(groups.get(0)).getPrefix();
    }
}

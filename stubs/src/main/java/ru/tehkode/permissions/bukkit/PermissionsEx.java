// Stand-in for PermissionsEx.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    private static final Map<Player, PermissionUser> users = new HashMap<>();

    public static PermissionManager getPermissionManager() {
        // Builds a fresh manager that rereads permissions.yml; PermissionsEx keeps one.
        return new PermissionManager();
    }

    public static PermissionUser getUser(Player player) {
        return users.computeIfAbsent(player, p -> new PermissionUser());
    }

    public static PermissionUser getUser(String name) {
        return getUser(Bukkit.getPlayer(name));
    }
}

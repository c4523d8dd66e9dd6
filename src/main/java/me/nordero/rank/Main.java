/*
 * On enable, saves the default config and routes the rank command to Rank.
 */
package me.nordero.rank;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("rank").setExecutor(new Rank(this));
    }
}

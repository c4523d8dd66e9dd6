/*
 * Helpers that translate ampersand colour codes, then send the text to one player or broadcast it
 * to the server.
 */
package me.nordero.rank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
    public void Message(Player p , String message){
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public void Broadcast(String message){
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

}

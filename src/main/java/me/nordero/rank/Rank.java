/*
 * Handles the rank command for players: any player can view their own PermissionsEx prefix, while
 * holders of Rank.admin can show help, add or remove a group for an online player, look up an
 * online player's prefix, or reload the config. The handler branches first on the argument count
 * and then on the first argument. Every reply goes through Utils, which turns the ampersand colour
 * codes into section signs. Whether an add is broadcast is read from the plugin config each time,
 * so a reload applies to the next add.
 */
package me.nordero.rank;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Rank implements CommandExecutor {
    /**
     * Used only for the config read and for reloadConfig.
     */
    private Main plugin;

    Utils u = new Utils();

    public Rank(Main instance){
        this.plugin = instance;
    }


    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)){
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player p = (Player)sender;
        // The prefix is converted to section signs here, so it survives the later ampersand
        // translation in Utils unchanged.
        String prefix = "&b&lRankMe&8 »&7 ".replace("&", "§");

        if(cmd.getName().equalsIgnoreCase("rank")){
            if(args.length == 0){
                // A bare command shows the sender's own prefix and is checked before the admin
                // permission, so every player can use it.
                u.Message(p,"&8»&7◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯&7 &b&lRank&8 &7◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯&8«");
                u.Message(p,"");
                u.Message(p ,"§7Rank§8: §b"+ PermissionsEx.getUser(p).getPrefix());
                u.Message(p,"");
                u.Message(p,"&8»&7◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯◯&8«");
                return true;
            }


            // Every form with arguments, including help, needs Rank.admin.
            if(!p.hasPermission("Rank.admin")){
                u.Message(p,prefix+"&7You do not have permission to this command.");
                return true;
            }

            // Four or more arguments are rejected here, so later branches only see one to three.
            if(args.length >= 4){
                u.Message(p,prefix+" &7Usage&8: &b/rank &7help");
                return true;
            }

            if(args.length == 1 && args[0].equalsIgnoreCase("help")){
                u.Message(p,"&8»&7&m------------&8[ &b&lRank help &8]&7&m------------&8«");
                u.Message(p ,"");
                u.Message(p,"&b/Rank Help &7[Help, Reload] &8◯ &fMain command.");
                u.Message(p,"&b/Rank &7[add] &8◯ &fAdd a rank to a player.");
                u.Message(p,"&b/Rank &7[remove] &8◯ &fRemove a rank from a player.");
                u.Message(p,"&b/Rank &7[get] &8◯ &fGet a players rank.");
                u.Message(p,"&b/Rank &7[prefix] &8◯ &fGet a Player's prefix.");
                u.Message(p ,"");
                u.Message(p,"&7Aliases&8: &frank, rankme, ranks");
                u.Message(p,"&8»&7&m-------------------------------------&8«");
                return true;
            }



            // Three arguments must be add or remove, for example "add Steve vip". Any other first
            // word falls through and ends at the final return false.
            if(args.length == 3) {
                if(args[0].equalsIgnoreCase("add")) {
                    boolean broadcast = plugin.getConfig().getBoolean("Settings.broadcast");

                    Player t = Bukkit.getPlayer(args[1]);
                    PermissionsEx.getUser(args[1]);


                    // The group is checked before the player, so an unknown rank is reported even
                    // when the player is offline.
                    if (PermissionsEx.getPermissionManager().getGroup(args[2]) == null) {
                        u.Message(p,prefix + "The rank &b{rank} &7does not seem to exist.".replace("{rank}", args[2]));
                        return true;
                    }

                    if (t == null) {
                        u.Message(p,prefix + "&7That player does not seem to be online!".replace("{player}", args[1]));
                        return true;
                    }



                    // The group is added only after both the group and an online player have been
                    // confirmed.
                    PermissionsEx.getUser(t).addGroup(args[2]);

                    u.Message(t, prefix + "&7You have been ranked to &b{rank}.".replace("{rank}", args[2]).replace("{player}", p.getName()));
                    u.Message(p,prefix + "&7You ranked the &b{player} &7to rank &b{rank}&7.".replace("{rank}", args[2]).replace("{player}", args[1]));

                    if(broadcast){
                        // The broadcast uses the name as typed in args[1], not the name of the
                        // player that was found.
                        u.Broadcast(prefix + "&7the player &b{player} &7has been ranked to &b{rank}&7.".replace("{player}", args[1]).replace("{rank}", args[2]));
                        return true;

                    }
                    return true;
                }

                if(args[0].equalsIgnoreCase("remove")){

                    Player t = Bukkit.getPlayer(args[1]);
                    PermissionsEx.getUser(args[1]);




                    if (PermissionsEx.getPermissionManager().getGroup(args[2]) == null) {
                        u.Message(p,prefix + " The rank &b{rank} &7does not seem to exist.".replace("{rank}", args[2]));
                        return true;
                    }

                    if (t == null) {
                        u.Message(p,prefix + "&7The player does not seem to be online!".replace("{player}", args[1]));
                        return true;
                    }

                    PermissionsEx.getUser(t).removeGroup(args[2]);
                    u.Message(t,prefix +" §7Your &7rank has been removed by &b{player}&7.".replace("{rank}", args[2]).replace("{player}", p.getName()));
                    // The confirmation uses the found player's own name rather than the typed
                    // argument.
                    u.Message(p, prefix +"&b{player}'s&7 rank &b{rank}&7 has been removed.".replace("{rank}", args[2]).replace("{player}",t.getName()));
                    return true;
                }
            }



            // The && binds tighter than ||, so this runs for any two arguments, or for exactly one
            // argument when it is reload. A two-argument "reload x" therefore also reloads.
            if(args.length == 2 || args.length == 1 && args[0].equalsIgnoreCase("reload")) {

                if (args[0].equalsIgnoreCase("reload")) {
                    plugin.reloadConfig();
                    u.Message(p, prefix + " Config file has been reloaded. May take up to 5 seconds to update!");

                    return true;
                } else if (args[0].equalsIgnoreCase("get")) {


                    PermissionsEx.getUser(args[1]);
                    Player t = Bukkit.getPlayer(args[1]);

                    if (args.length == 3) {
                        u.Message(p,prefix + "To manny characters &b/rank help");
                        return true;
                    }


                    if (t == null) {
                        u.Message(p,prefix + "&7The player does not seem to be online!".replace("{player}", args[1]));
                        return true;
                    }



                    // The user's prefix may hold ampersand codes, so they are turned into section
                    // signs before sending.
                    u.Message(p,prefix + "§b" + t.getName() + "'s group is§b " + PermissionsEx.getUser(t).getPrefix().replace("&","§"));
                    return true;
                }else if(args[0].equalsIgnoreCase("prefix")){
                    Player t = Bukkit.getPlayer(args[1]);
                    if(t == null){
                        u.Message(p, prefix + "&7The player does not seem to be online!");
                        return true;
                    }
                    u.Message(p,prefix+ "&b"+ t.getDisplayName()+"&7's rank is "+PermissionsEx.getUser(t).getPrefix().replace("&","§"));
                    return true;
                }

            }


            // Returning false makes Bukkit send the usage text registered for the command, which
            // covers unknown subcommands such as "help x".
            return false;
        }else{
            // This is reached only when the executor is invoked for a command not named rank.
            return false;
        }



    }
}

// Stand-in for the Bukkit server: args are the players online (+Name: operator), input lines "Steve /rank".
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    public static Map<String, Object> description;

    public static Player getPlayer(String name) {
        // Exact name only, in any case; Bukkit's getPlayer also falls back to a name-prefix match.
        return players.get(name.toLowerCase());
    }

    public static void broadcastMessage(String message) {
        // Only online players get it; Bukkit also sends broadcasts to the console.
        players.values().forEach(player -> player.sendMessage(message));
    }

    public static void main(String[] args) throws Exception {
        description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) -> {
            Command command = new Command(name, (String) entry.get("usage"));
            commands.put(name, command);
            ((List<String>) entry.get("aliases")).forEach(alias -> commands.put(alias, command));
        });
        ((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
        for (String arg : args) {
            String name = arg.replace("+", "");
            players.put(name.toLowerCase(), new Player(name, arg.startsWith("+")));
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            dispatch(in.nextLine());
        }
    }

    public static void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = getPlayer(words[0]);
        Command command = commands.get(words.length > 1 ? words[1].substring(1).toLowerCase() : "");
        if (player == null || command == null) {
            System.out.println("Unknown player or command: " + line);
        } else {
            command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }
}

/*
 * Runs the rank plugin end to end on the stub server: before each test the config is removed,
 * permissions.yml is copied in, and the server boots with Steve as operator and Alex. Each test
 * dispatches command lines and matches one player's whole message log against a regex; the log is
 * never cleared, so a second expect also sees earlier messages.
 */
package me.nordero.rank;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class RankTest {

    @Before
    public void start() throws Exception {
        // With the old file gone, saveDefaultConfig copies a fresh one, so the config written by
        // the reload test does not carry over.
        Files.deleteIfExists(Paths.get("plugins/RankMe/config.yml"));
        Files.createDirectories(Paths.get("plugins/PermissionsEx"));
        Files.write(Paths.get("plugins/PermissionsEx/permissions.yml"), Files.readAllBytes(Paths.get("stubs/permissions.yml")));
        // Empty input ends main's read loop at once, so Bukkit.main returns right after startup.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Bukkit.main(new String[] {"+Steve", "Alex"});
    }

    private static void expect(String player, String regex, String... lines) {
        for (String line : lines) {
            Bukkit.dispatch(line);
        }
        String said = String.join("\n", Bukkit.getPlayer(player).messages);
        // (?s) lets .* cross line breaks; the joined log doubles as the failure message.
        assertTrue(said, said.matches("(?s)" + regex));
    }

    @Test
    public void ownRankShowsTheLatestRank() {
        expect("Alex", ".*: §b\n.*: §b§a\\[VIP]\n.*", "Alex /rank", "Steve /rank add Alex vip", "Alex /rankme");
    }

    @Test
    public void helpListsTheSubcommands() {
        expect("Steve", ".*Rank help.*\\[prefix].*", "Steve /rank help");
    }

    @Test
    public void addTellsBothAndBroadcasts() {
        expect("Alex", ".*ranked to §bvip\\.\n.*§balex §7has been ranked to §bvip§7\\.", "Steve /rank add alex vip");
        expect("Steve", ".*You ranked.*§balex §7has been ranked to §bvip§7\\.");
    }

    @Test
    public void reloadReadsTheChangedConfig() throws Exception {
        Bukkit.dispatch("Steve /rank add Alex vip");
        Files.write(Paths.get("plugins/RankMe/config.yml"), "Settings:\n  broadcast: false".getBytes());
        // [^\n]* pins the final match to the last line: once reload turns broadcast off, the last
        // add adds no broadcast line.
        expect("Steve", ".*reloaded.*\n[^\n]*You ranked[^\n]*", "Steve /rank reload", "Steve /rank add Alex admin");
    }

    @Test
    public void getPrefixAndRemoveShowTheRank() {
        expect("Steve", ".*is§b §c\\[Admin]\n.*is §c\\[Admin]\n.*§badmin§7 has been removed\\.\n[^\n]*rank is ", "Steve /rank add Alex admin",
                "Steve /rank get Alex", "Steve /rank prefix Alex", "Steve /rank remove Alex admin", "Steve /rank prefix Alex");
        expect("Alex", ".*removed by §bSteve§7\\.");
    }

    @Test
    public void refusalsLeaveTheRankAsItWas() {
        expect("Alex", ".*permission.*: §b\n.*", "Alex /rank add Alex admin", "Steve /rank add Alex nosuch", "Steve /rank remove Alex nosuch",
                "Steve /rank add Nobody vip", "Steve /rank remove Nobody vip", "Steve /rank get Nobody", "Steve /rank prefix Nobody", "Alex /rank");
        // A lambda sender that is not a Player must get the refusal text.
        Bukkit.commands.get("rank").execute(consoleMessage -> assertTrue(consoleMessage.startsWith("Only players")), "rank", new String[0]);
        // Steve's refusals arrive in order: two exist. lines for nosuch, four online! lines for
        // Nobody, then the usage replies.
        expect("Steve", "([^\n]*exist\\.\n){2}([^\n]*online!\n){4}.*Usage.*\n/ranks help", "Steve /rank a b c d", "Steve /ranks foo");
    }
}

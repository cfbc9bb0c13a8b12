/*
 * Drives ladder handling end to end on a test server. Each test writes or edits data files, then
 * restarts or reloads. It then issues scripted commands, clicks and item uses through run and
 * checks the printed lines, the public API and the rewritten YAML files. A ladder is created from
 * a name and a type picked on a 27-slot screen, is saved to ladders/<name>.yml, and can be enabled
 * only once its required content is set; an enabled ladder refuses edits and deletion. Click order
 * matters because each click acts on whatever screen the click before it opened.
 */
package dev.obvivan.practice.manager.ladder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.WeightClass;
import dev.obvivan.api.stats.StatsApi;
import dev.obvivan.practice.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LadderTest extends ServerTest {

    /**
     * True when any line printed by the inv command for the player contains the text, so a test
     * can look for an item or lore line on the open screen without knowing its slot.
     */
    private boolean sees(String player, String text) {
        return run("inv " + player).stream().anyMatch(line -> line.contains(text));
    }

    /** Creates a ladder through the type screen: slot 11 + the type's place in LadderManager.TYPES. */
    private void create(String name, int typeSlot) {
        // The command opens the type screen and the click picks the type: slot 13 gives SPLEEF and
        // slot 15 FIREBALL-FIGHT in the tests below, while 14, used for sky, gives the type that
        // asks for SkyWars chest loot.
        run("cmd alice ladder create " + name, "click alice " + typeSlot);
    }

    @Test
    void laddersAreReadFromTheirFilesAndStatsFoundByName() throws IOException {
        // The files are written before the restart so the plugin reads them at start-up;
        // nodebuff.yml carries keys that no ladder field models (custom-key, future-setting) so a
        // later save can be checked for keeping them.
        Files.createDirectories(data("ladders"));
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\ncustom-key: 5\n"
                + "settings:\n  weightClass: RANKED\n  hitdelay: 0.5\n  future-setting: 7\n");
        // fire.yml has no name key, so that ladder takes its name from the file, while
        // nodebuff.yml's name NoDebuff wins over its file name, as the next assertion shows.
        Files.writeString(data("ladders/fire.yml"), "type: FIREBALL-FIGHT\nfireball-block-destroy: true\n");
        Files.createDirectories(data("profiles"));
        // Profiles are stored under the offline UUID derived from "OfflinePlayer:" plus the name,
        // so this file belongs to alice before she ever joins; her stats are keyed by the ladder
        // name NoDebuff.
        Files.writeString(data("profiles/" + UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes()) + ".yml"),
                "stats:\n  ladder-stats:\n    NoDebuff:\n      ranked: {wins: 3, elo: 1100}\n      unranked: {wins: 5}\n      global: {kills: 7}\n");
        restart();
        assertEquals(List.of("fire", "NoDebuff"), AstralPracticeApi.getInstance().getLadders().getLadderNames());

        run("join alice op");
        Player alice = Bukkit.getPlayer("alice");
        StatsApi stats = AstralPracticeApi.getInstance().getStats();
        // The lookup ignores case: "nodebuff" finds the stats stored under NoDebuff and returns
        // elo 1100.
        assertEquals(1100, stats.getElo(alice, "nodebuff"));
        assertEquals(3, stats.getLadderWins(alice, "NoDebuff", WeightClass.RANKED));
        assertEquals(5, stats.getLadderWins(alice, "NoDebuff", WeightClass.UNRANKED));
        assertEquals(7, stats.getLadderKills(alice, "NoDebuff"));
        // An unknown ladder name gives -1 rather than zero, for elo and kills alike.
        assertEquals(-1, stats.getElo(alice, "missing"));
        assertEquals(-1, stats.getLadderKills(alice, "missing"));

        // Saving keeps the keys no field models and reads the type's own key back.
        run("cmd alice ladder set inv nodebuff");
        String file = read("ladders/nodebuff.yml");
        assertTrue(file.contains("custom-key: 5") && file.contains("future-setting: 7") && file.contains("hitdelay: 0.5"), file);
        // fire.yml is saved the same way, and its type's key fireball-block-destroy must come back
        // as true, so the value was read at start and written out again.
        run("cmd alice ladder set inv fire");
        assertTrue(read("ladders/fire.yml").contains("fireball-block-destroy: true"), read("ladders/fire.yml"));
    }

    @Test
    void ladderCommandCreatesDeletesAndSetsUpOrRefuses() throws IOException {
        // bob joined without op, so the command stops at the permission check and no ladder is
        // made.
        assertEquals(List.of("[to bob] You don't have permission!"), run("join bob", "cmd bob ladder create x"));
        run("join alice op");
        // The 27-slot type screen is titled with the pending ladder name.
        assertTrue(run("cmd alice ladder create spleefy").contains("[open alice] \"What type for spleefy?\" 27"));
        assertTrue(sees("alice", "15 FIRE_CHARGE x1 \"Fireball Fight\""));
        // Slot 13 (type place 2 in the scheme of create) makes a SPLEEF ladder and writes its file
        // at once.
        assertTrue(run("click alice 13").contains("[to alice] spleefy ladder has been created."));
        assertTrue(read("ladders/spleefy.yml").contains("type: SPLEEF"));
        assertTrue(AstralPracticeApi.getInstance().getLadders().getLadderNames().contains("spleefy"));

        // Names clash regardless of case, so SPLEEFY is refused while spleefy exists.
        assertEquals(List.of("[to alice] Ladder name is already in use."), run("cmd alice ladder create SPLEEFY"));
        // Only letters and digits are accepted, so the hyphen in a-b is refused.
        assertEquals(List.of("[to alice] You can only use alphanumeric characters."), run("cmd alice ladder create a-b"));
        // STONE lands in hotbar slot 2 without a custom name, so it cannot become the icon.
        assertEquals(List.of("[to alice] You should name the icon before set it for the ladder."), run("give alice STONE", "hold alice 2",
                "cmd alice ladder set icon spleefy"));
        // Slot 0 holds the named lobby queue item, which is accepted and written as the icon.
        run("hold alice 0", "cmd alice ladder set icon spleefy");
        assertTrue(read("ladders/spleefy.yml").contains("icon:"));
        assertEquals(List.of("[to alice] zzz ladder doesn't exists."), run("cmd alice ladder set inv zzz"));

        // Creating worked while MAX-LADDERS was 0; raising it to 1 makes the one existing ladder
        // fill the limit, so the next create reports 1/1.
        Files.writeString(data("config.yml"), read("config.yml").replace("MAX-LADDERS: 0", "MAX-LADDERS: 1"));
        run("cmd alice practice reload");
        assertEquals(List.of("[to alice] The server has reached the maximum number of ladders. (1/1)"), run("cmd alice ladder create other"));

        // Viewers of the deleted ladder's screens go back to the hub.
        run("cmd alice setup", "click alice 12", "click alice 0");
        // alice has spleefy's screen open from the clicks above, so the delete sends her to the
        // Server Manager screen along with the success message.
        List<String> out = run("cmd alice ladder delete spleefy");
        assertTrue(out.contains("[open alice] \"Server Manager\" 27") && out.contains("[to alice] You successfully deleted arena spleefy."), String.valueOf(out));
        // Both the file and the loaded ladder go, leaving no names.
        assertFalse(Files.exists(data("ladders/spleefy.yml")));
        assertTrue(AstralPracticeApi.getInstance().getLadders().getLadderNames().isEmpty());
    }

    @Test
    void setupScreensEnableALadderOnlyWhenReadyAndDeleteItAfterValidation() {
        assertEquals(List.of("[to bob] You don't have permission."), run("join bob", "cmd bob setup"));
        run("join alice op");
        create("sky", 14);
        assertTrue(run("cmd alice setup").contains("[open alice] \"Server Manager\" 27"));
        // Slot 11 of the Server Manager opens the arena summary; the test checks only that some
        // screen opened.
        assertTrue(run("click alice 11").stream().anyMatch(line -> line.startsWith("[open alice]")), "the arena summary");
        run("cmd alice setup");
        assertTrue(run("click alice 12").contains("[open alice] \"Ladder Manager\" 54"));
        // A new ladder starts disabled.
        assertTrue(sees("alice", "State: Disabled"));
        // Slot 0 of the Ladder Manager is the first ladder, here sky, and slot 10 of its 36-slot
        // screen is the enable toggle.
        assertTrue(run("click alice 0").contains("[open alice] \"sky - Ladder\" 36"));
        // Enabling checks the inventory first and then the type's own content, so the two refusals
        // come in this order.
        assertEquals(List.of("[to alice] You have to set the inventory content before enabling the ladder."), run("click alice 10"));
        run("give alice DIAMOND_SWORD", "cmd alice ladder set inv sky");
        assertEquals(List.of("[to alice] You must set the SkyWars chest loot content before enabling the ladder."), run("click alice 10"));

        // Settings -> SkyWars loot: an item of one's own inventory (hotbar slot 2) is added.
        run("click alice 13", "click alice 25", "click alice 83");
        assertTrue(sees("alice", "0 DIAMOND_SWORD x1"));
        // 49 and then 27 step back to the ladder screen, where slot 10 now enables the ladder
        // without any message.
        run("click alice 49", "click alice 27");
        assertTrue(run("click alice 10").isEmpty());
        // Enabling saves the file together with the loot list.
        assertTrue(read("ladders/sky.yml").contains("enabled: true") && read("ladders/sky.yml").contains("skywars-loot:"));
        assertTrue(sees("alice", "Status: Enabled"));

        // Slot 14 opens a sub-screen; while the ladder is enabled, its slot 10 is refused, and so
        // are edits and deletion by command.
        run("click alice 14");
        assertEquals(List.of("[to alice] You can't edit enabled ladders."), run("click alice 10"));
        assertEquals(List.of("[to alice] You can't edit an enabled ladder."), run("cmd alice ladder set inv sky"));
        assertEquals(List.of("[to alice] You can't delete an enabled ladder."), run("cmd alice ladder delete sky"));
        // 18 goes back, and slot 10 on the ladder screen disables the ladder, which is saved at
        // once.
        run("click alice 18", "click alice 10");
        assertTrue(read("ladders/sky.yml").contains("enabled: false"));

        // Once the ladder is disabled, slot 10 of the same sub-screen adds PARTY_FFA to the match
        // types.
        run("click alice 14", "click alice 10");
        assertTrue(read("ladders/sky.yml").contains("matchtypes:\n  - PARTY_FFA"), read("ladders/sky.yml"));
        run("click alice 18", "click alice 16", "give alice SANDSTONE");
        // Raw slot 83 is the diamond sword in hotbar slot 2, which is not a block and is refused;
        // 84 picks the SANDSTONE just given, which is taken.
        assertEquals(List.of("[to alice] You can only put blocks in this GUI."), run("click alice 83"));
        run("click alice 84");
        assertTrue(read("ladders/sky.yml").contains("destroyable-blocks:\n- SANDSTONE"), read("ladders/sky.yml"));
        // The chain walks back to the settings and into the kit extra-items screen, and its last
        // click adds an item for unranked play.
        run("click alice 49", "click alice 13", "click alice 10", "click alice 27", "click alice 12", "click alice 49", "click alice 83");
        assertTrue(read("ladders/sky.yml").contains("custom-kit-extra-items:\n  unranked:"), read("ladders/sky.yml"));
        // Two backs return to the ladder screen, where slot 35 asks for confirmation on a 27-slot
        // Validation screen; 11 cancels and 15 confirms.
        run("click alice 45", "click alice 45");
        assertTrue(run("click alice 35").contains("[open alice] \"Validation\" 27"));
        assertTrue(run("click alice 11").contains("[open alice] \"sky - Ladder\" 36"), "cancel goes back");
        run("click alice 35");
        List<String> out = run("click alice 15");
        // Confirmed deletion returns to the Ladder Manager and removes the file.
        assertTrue(out.contains("[open alice] \"Ladder Manager\" 54"), String.valueOf(out));
        assertFalse(Files.exists(data("ladders/sky.yml")));
    }

    @Test
    void settingItemsChangeTheLadderAndSaveIt() {
        run("join alice op");
        // Slot 15 creates a FIREBALL-FIGHT ladder and 13 a SPLEEF one; the Ladder Manager then
        // lists fire at slot 0 and spl at slot 1.
        create("fire", 15);
        create("spl", 13);
        run("cmd alice setup", "click alice 12", "click alice 1", "click alice 13");
        // The settings screen shows only the options of the ladder's own type.
        assertTrue(sees("alice", "Snowball Mode: Disabled") && !sees("alice", "Fireball"));
        // Slot 20 toggles snowball mode and saves right away.
        run("click alice 20");
        assertTrue(read("ladders/spl.yml").contains("spleef-snowball-mode: true"), read("ladders/spl.yml"));

        // 27 twice returns to the Ladder Manager, and 0 then 13 opens fire's settings.
        run("click alice 27", "click alice 27", "click alice 0", "click alice 13");
        assertTrue(sees("alice", "Fireball Block Destroy: Disabled") && !sees("alice", "Snowball"));
        // Slot 10 toggles Editable and slot 20 toggles Fireball Block Destroy; both read back as
        // enabled after the restart.
        run("click alice 10", "click alice 20");
        // Left clicks lower the attack cooldown and right clicks raise it; each change is saved,
        // so the file holds the value reached after the loop.
        for (int i = 0; i < 11; i++) run("click alice 11 left");
        assertTrue(sees("alice", "Attack Cooldown: 0.0x"));
        assertTrue(read("ladders/fire.yml").contains("hitdelay: 0.0"));
        for (int i = 0; i < 31; i++) run("click alice 11 right");
        assertTrue(read("ladders/fire.yml").contains("hitdelay: 3.0"));

        // After a restart every changed setting is read back from fire.yml.
        restart();
        run("join alice op", "cmd alice setup", "click alice 12", "click alice 0", "click alice 13");
        assertTrue(sees("alice", "Attack Cooldown: 3.0x") && sees("alice", "Editable: Enabled") && sees("alice", "Fireball Block Destroy: Enabled"));
    }

    @Test
    void lobbyArmourIsTakenFromTheAdminAndWornWithTheLobbyHotbar() {
        // Using slot 2 puts the helmet on alice, so the lobby armour screen (15, then 13) can take
        // it from her when slot 0 is clicked.
        run("join alice op", "give alice DIAMOND_HELMET", "use alice 2", "cmd alice setup", "click alice 15", "click alice 13");
        run("click alice 0");
        // Slot 9 of the screen shows the helmet that was taken.
        assertTrue(sees("alice", "9 DIAMOND_HELMET x1"));
        // A plain player who joins wears it along with the lobby hotbar, and still does after a
        // restart, so the armour is saved.
        assertTrue(run("join bob", "hotbar bob").contains("[hotbar bob] helmet DIAMOND_HELMET x1"));
        restart();
        assertTrue(run("join bob", "hotbar bob").contains("[hotbar bob] helmet DIAMOND_HELMET x1"));
    }
}

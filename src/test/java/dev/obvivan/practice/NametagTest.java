/*
 * Checks how the plug-in shows name decorations: text display entities above players, tab-list
 * names and their order. It also checks that nothing is touched when nametag management is off in
 * config.yml. Each test edits the shipped YAML as text and restarts so the change is read. lines
 * keeps only the output lines that start with a given prefix, so whole lists can be compared.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.junit.jupiter.api.Test;

class NametagTest extends ServerTest {

    private List<String> lines(List<String> out, String start) {
        return out.stream().filter(line -> line.startsWith(start)).toList();
    }

    @Test
    void lobbyNametagShowsTheCommandsPrefixFollowsAndNameDecorationsNoneHidesIt() throws IOException {
        // The lobby settings item moves from -1 to hotbar slot 3, so bob can open its menu with
        // "use bob 3".
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("    SETTINGS:\n      SLOT: -1", "    SETTINGS:\n      SLOT: 3"));
        restart();
        // Each text display sits 2.3 above the player's feet. The spawn at y 64 gives 66.3, and
        // after bob's teleport to 10 64 10 his display moves to 10.0 66.3 10.0.
        has(run("join alice op", "join bob", "cmd alice practice nametag prefix bob <red>[VIP]", "tick", "entities"),
                "[entity world] TEXT_DISPLAY 0.5 66.3 0.5 [Admin] alice", "[entity world] TEXT_DISPLAY 0.5 66.3 0.5 [VIP]bob");
        has(run("cmd alice practice nametag name bob <gold>Bobby", "tick", "tablist alice"), "[tablist alice] [VIP]Bobby");
        has(run("use bob 3", "click bob 23", "inv bob", "close bob", "tp bob 10 64 10", "tick", "entities"),
                "[inv bob] 23 NAME_TAG x1 \"Name Decorations: None\" | -------------------------------- | Choose what to show from your "
                        + "| chat/tab/sidebar/nametag decorations. |  | Modes: NONE, PREFIX, SUFFIX, BOTH | --------------------------------",
                "[entity world] TEXT_DISPLAY 10.0 66.3 10.0 Bobby");
        // Quitting removes bob's display, leaving only alice's.
        assertEquals(List.of("[entity world] TEXT_DISPLAY 0.5 66.3 0.5 [Admin] alice"), lines(run("quit bob", "entities"), "[entity world] TEXT"));
    }

    @Test
    void tabListIsOrderedByGroupAndFightersSeeTheirSpectatorWithItsPrefix() throws IOException {
        sumoInCastle("startcountdown: 0");
        Files.writeString(data("inventories.yml"), read("inventories.yml").replace("ENABLE-SPECTATE-MODE:\n      SLOT: -1", "ENABLE-SPECTATE-MODE:\n      SLOT: 2"));
        Files.writeString(data("config.yml"), read("config.yml").replace("SHOW-SPECTATORS-IN-TAB: false", "SHOW-SPECTATORS-IN-TAB: true")
                .replaceFirst("PREFIX: \"\"", "PREFIX: \"<blue>[Blue] \""));
        restart();
        // The op zed's [Admin] entry comes first despite the name order, and the rest follow by
        // name.
        assertEquals(List.of("[tablist adam] [Admin] zed", "[tablist adam] R | adam", "[tablist adam] R | carol"),
                lines(run("join adam", "join zed op", "join carol", "tick", "tablist adam"), "[tablist"));
        List<String> out = run("cmd zed unranked Sumo", "cmd adam unranked Sumo", "use carol 2", "use carol 3", "tick", "tablist adam");
        // During the match the fighters show the first PREFIX set above in place of their lobby
        // prefix. carol, who is spectating, shows [Spec] ahead of hers.
        assertEquals(List.of("[tablist adam] [Blue] zed", "[tablist adam] adam", "[tablist adam] [Spec] R | carol"), lines(out, "[tablist adam]"));
    }

    @Test
    void withoutNametagManagementNametagsAndTabListAreLeftAlone() throws IOException {
        Files.writeString(data("config.yml"), read("config.yml").replace("  NAMETAG-MANAGEMENT:\n    # If false, AstralPractice will not manage nametags "
                + "(above-head prefix/suffix/color) or the tab-list at all.\n    ENABLED: true", "  NAMETAG-MANAGEMENT:\n    ENABLED: false"));
        restart();
        List<String> out = run("join bob", "join alice op", "cmd alice practice nametag prefix bob <red>[VIP]", "tick", "entities", "tablist bob");
        has(out, "[to alice] You set bob's prefix to [VIP].");
        assertEquals(List.of("[tablist bob] alice", "[tablist bob] bob"), lines(out, "[tablist"));
        assertEquals(List.of(), lines(out, "[entity world] TEXT"));
    }

    @Test
    void aNameTakesTheColourInEffectAtTheEndOfItsPrefix() throws ReflectiveOperationException {
        // The class lives in the plug-in's jar, so it is loaded through the plug-in's class
        // loader. Its static methods are then called by reflection with a null receiver.
        Class<?> util = server.getPluginManager().getPlugin("AstralPractice").getClass().getClassLoader().loadClass("dev.obvivan.practice.util.NameFormatUtil");
        Object prefix = util.getMethod("parseConfiguredComponent", String.class).invoke(null, "<red>[<blue>VIP</blue>] ");
        // The blue tag closes before the bracket and space, so red is the colour in force at the
        // end.
        assertEquals(NamedTextColor.RED, util.getMethod("extractTrailingColor", Component.class).invoke(null, prefix));
    }
}

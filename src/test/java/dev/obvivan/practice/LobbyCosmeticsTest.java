/*
 * Checks lobby cosmetics chosen through the cosmetics menu. A death effect needs a permission and
 * plays only where a match victim dies. Lobby items, a riptide trident and an elytra with rockets,
 * are given on the lobby hotbar and kept across a restart.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LobbyCosmeticsTest extends ServerTest {

    /**
     * True when some line starts with the given text, which suits entries whose lore runs on past
     * the part being checked.
     */
    private static boolean any(List<String> out, String start) {
        return out.stream().anyMatch(line -> line.startsWith(start));
    }

    @Test
    void deathEffectChosenAndPlayedWhereTheVictimDies() throws IOException {
        sumoInCastle("startcountdown: 0");
        restart();
        // Without the entry's permission: refused, and the locked entry names the node.
        List<String> out = run("join alice", "join bob", "cmd bob cosmetics", "click bob 23", "click bob 11", "inv bob");
        has(out, "[open bob] \"✦ Death Effects\" 36", "[to bob] You don't have permission for this death effect!");
        assertTrue(any(out, "[inv bob] 11 BLAZE_POWDER x1 \"🔒 Flame\" |  | Bursts of fire on kill. | Status: Requires: ap.cosmetics.deatheffect.flame"), out.toString());
        out = run("perm bob ap.cosmetics.deatheffect.flame", "click bob 11", "inv bob");
        assertTrue(any(out, "[inv bob] 11 BLAZE_POWDER x1 \"✔ Flame\""), out.toString());
        assertTrue(read("profiles/" + Player.offlineUuid("bob") + ".yml").contains("death-effect: FLAME"));

        // A kill outside a fight plays nothing; in a match it plays where alice dies.
        assertTrue(run("close bob", "kill alice bob").stream().noneMatch(line -> line.startsWith("[particle")));
        run("cmd alice unranked Sumo", "cmd bob unranked Sumo", "tick", "tp alice 6 65 7");
        // alice is moved to 6 65 7 before the kill, and the particles and sound appear one block
        // higher, at 6 66 7.
        has(run("kill alice bob"), "[particle] world 6.0 66.0 7.0 FLAME 40", "[sound] world 6.0 66.0 7.0 entity.blaze.shoot");
    }

    @Test
    void lobbyItemGivenInTheLobbyAndUsed() {
        List<String> out = run("join alice op", "cmd alice cosmetics", "click alice 21", "click alice 12", "close alice", "hotbar alice");
        has(out, "[open alice] \"✦ Lobby Items\" 27", "[hotbar alice] 2 TRIDENT x1 \"Riptide Trident\"");
        Player alice = Bukkit.getPlayerExact("alice");
        alice.getLocation().setYaw(0);
        has(run("use alice 2"), "[sound] world 0.5 64.0 0.5 item.trident.riptide_3");
        // The riptide launch must give a Z velocity above 1.
        assertTrue(alice.getVelocity().getZ() > 1, alice.getVelocity().toString());

        // The elytra is worn with its rockets, kept after a restart; a used rocket comes back the next tick.
        run("cmd alice cosmetics", "click alice 21", "click alice 14", "close alice");
        restart();
        out = run("join alice op", "hotbar alice");
        has(out, "[hotbar alice] 2 FIREWORK_ROCKET x1 \"Elytra\"", "[hotbar alice] chestplate ELYTRA x1 \"Elytra\"");
        run("use alice 2");
        // The used rocket is removed by hand here, so the next tick has to put it back in slot 2.
        Bukkit.getPlayerExact("alice").getInventory().setItem(2, null);
        has(run("tick", "hotbar alice"), "[hotbar alice] 2 FIREWORK_ROCKET x1 \"Elytra\"");

        // NONE takes it off.
        run("cmd alice cosmetics", "click alice 21", "click alice 10", "close alice");
        assertTrue(run("hotbar alice").stream().noneMatch(line -> line.contains("ELYTRA") || line.contains("FIREWORK")));
    }
}

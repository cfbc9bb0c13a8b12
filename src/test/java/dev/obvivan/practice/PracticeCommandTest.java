/*
 * Runs /practice admin subcommands as an op, a plain player and the console. It checks the exact
 * reply lines together with what changed in the profile YAML or through the public stats API.
 * player and profile look up an online player and read its profile file. ladder writes a ranked
 * NoDebuff ladder with a coloured icon and restarts so the ladder loads.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PracticeCommandTest extends ServerTest {

    private Player player(String name) {
        return server.getPlayerExact(name);
    }

    /**
     * Profile files are named by the player's UUID, so the player must be online for this lookup.
     */
    private String profile(String name) {
        return read("profiles/" + player(name).getUniqueId() + ".yml");
    }

    private void ladder() throws IOException {
        Files.createDirectories(data("ladders"));
        // Its icon named in colour, as /practice rename names it.
        ItemStack icon = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = icon.getItemMeta();
        meta.displayName(MiniMessage.miniMessage().deserialize("<aqua>NoDebuff"));
        icon.setItemMeta(meta);
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\nsettings:\n  weightClass: RANKED\n"
                + "icon: " + Base64.getEncoder().encodeToString(icon.serializeAsBytes()) + "\n");
        restart();
    }

    @Test
    void eventWinnerCommandRunsFromTheConsole() {
        run("join alice op", "join bob");
        // The default event WINNER-COMMAND in config.yml is checked first, so the command run
        // below is that line with bob filled in.
        assertTrue(read("config.yml").contains("- practice ranked add %player% 3"), "the events' default WINNER-COMMAND");
        String winnerCommand = "practice ranked add bob 3";
        // Adding 3 gives 13, so bob started with a daily ranked limit of 10.
        assertEquals(List.of("[console] You have added 3 extra ranked to bob's daily ranked limit. Now the player has 13."), run("console " + winnerCommand));
        assertTrue(profile("bob").contains("ranked-left: 13"), profile("bob"));
        assertEquals(List.of("[console] carl cannot be found."), run("console practice ranked add carl 3"));
        // alice is an op, and the reply refuses the change for her, matching the
        // OP-BYPASS-RANKED-CHANGE setting named in the message.
        assertEquals(List.of("[console] You can't change alice's ranked limit."), run("console practice ranked add alice 3"), "OP-BYPASS-RANKED-CHANGE");
        assertEquals(List.of("[console] You can't use this command from the console."), run("console practice arenas"));
        assertEquals(List.of("[to bob] You don't have permission."), run("cmd bob practice ranked add bob 3"));
    }

    @Test
    void eloExperienceAndLimitsChangeTheProfile() throws IOException {
        ladder();
        run("join alice op", "join bob");
        assertEquals(List.of("[to alice] You have set bob's NoDebuff ladder elo to 1200."), run("cmd alice practice elo set bob nodebuff 1200"));
        assertEquals(1200, AstralPracticeApi.getInstance().getStats().getElo(player("bob"), "NoDebuff"));
        assertEquals(List.of("[to alice] Foo doesn't exists."), run("cmd alice practice elo set bob Foo 1200"));
        // The * argument stands for all ladders, and a negative elo is refused.
        assertEquals(List.of("[to alice] Please enter a number greater or equal to 0."), run("cmd alice practice elo set bob * -1"));
        assertEquals(List.of("[to alice] You have reset bob's all ladder elo to the default 1000."), run("cmd alice practice elo reset bob *"));
        assertEquals(1000, AstralPracticeApi.getInstance().getStats().getElo(player("bob"), "NoDebuff"));

        // The two adds accumulate: 40 + 2 = 42.
        run("cmd alice practice exp add bob 40", "cmd alice practice exp add bob 2");
        assertEquals(42, AstralPracticeApi.getInstance().getStats().getExperience(player("bob")));
        // exp set refuses 0, while the elo reply's wording allows 0 as its lower bound.
        assertEquals(List.of("[to alice] Please enter a number greater than 0."), run("cmd alice practice exp set bob 0"));
        run("cmd alice practice exp reset bob", "cmd alice practice unranked add bob 5");
        assertEquals(0, AstralPracticeApi.getInstance().getStats().getExperience(player("bob")));
        // The reset sets the daily unranked limit to 20, whatever the earlier add of 5 made it.
        assertEquals(List.of("[to alice] You have reset bob's daily unranked limit to 20."), run("cmd alice practice unranked reset bob"));
        assertEquals(List.of("[to alice] You can't change alice's elo."), run("cmd alice practice elo reset alice *"));
    }

    @Test
    void nametagBanAndReset() {
        run("join alice op", "join bob");
        assertEquals(List.of("[to alice] You set bob's prefix to [VIP].", "[to bob] alice set your prefix to [VIP]."),
                run("cmd alice practice nametag prefix bob <red>[VIP]"));
        assertTrue(profile("bob").contains("<red>[VIP]"), profile("bob"));

        run("cmd alice practice ban bob no reason given");
        assertEquals(List.of("[to bob] You have been banned from playing ranked matches. Reason: no reason given"), run("cmd bob ranked"));
        // A second ban, here through the ranked ban form, is refused while the first one stands.
        assertEquals(List.of("[to alice] bob is already banned from playing ranked."), run("cmd alice practice ranked ban bob again"));
        run("cmd alice practice unban bob");
        assertEquals(List.of("[to alice] bob is not banned from playing ranked."), run("cmd alice practice unban bob"));

        // The ban and the experience are set again just before the reset, so its clearing of
        // ranked-ban, prefix and experience can be seen in the profile.
        run("cmd alice practice ban bob x", "cmd alice practice exp add bob 7");
        assertEquals(List.of("[to alice] You have successfully reset bob's all data."), run("cmd alice practice reset bob"));
        assertTrue(!profile("bob").contains("ranked-ban") && !profile("bob").contains("prefix:") && profile("bob").contains("experience: 0"), profile("bob"));
        assertEquals(List.of("[to bob] You don't have permission."), run("cmd bob practice reset alice"));
    }

    @Test
    void arenasTeleportAndGoldenHeads() {
        run("join alice op");
        assertEquals(List.of("[tp alice] arenas 0.5 64.0 0.5", "[to alice] You have been teleported to the default spawn position of world arenas."),
                run("cmd alice practice arenas"));
        assertEquals(List.of("[to alice] You can't place the lobby location in the arena worlds."), run("cmd alice practice lobby set"));
        assertEquals(List.of("[to alice] nether doesn't exists."), run("cmd alice practice teleport nether"));
        assertEquals(List.of("[tp alice] world 0.5 64.0 0.5", "[to alice] You have been teleported to the default spawn position of world world."),
                run("cmd alice practice teleport world"));

        // The amount must be from 1 to 64, so 65 is refused.
        assertEquals(List.of("[to alice] Amount has to be at least 1 and maximum 64."), run("cmd alice practice goldenhead 65"));
        run("cmd alice practice goldenhead 2", "hold alice 2", "use alice 2");
        assertTrue(player("alice").hasPotionEffect(PotionEffectType.ABSORPTION) && player("alice").hasPotionEffect(PotionEffectType.REGENERATION));
        // The second use falls within the cooldown. It is refused with a 10s action bar message,
        // and one of the two heads stays in slot 2.
        assertEquals(List.of("[actionbar alice] 🕒 10s"), run("use alice 2"), "COOLDOWN");
        assertTrue(run("hotbar alice").contains("[hotbar alice] 2 PLAYER_HEAD x1 \"Golden Head\" |  | This apple gives you extra | health and effects. |"));
    }

    @Test
    void infoScreenShowsThePlayerAndResetsTheirStats() throws IOException {
        ladder();
        run("join alice op", "join bob", "cmd alice practice elo set bob NoDebuff 1300", "cmd alice practice ban bob hacks");
        assertEquals(List.of("[to alice] carl cannot be found."), run("cmd alice practice info carl"));
        List<String> out = run("cmd alice practice info bob", "inv alice");
        // Slot 20 holds the unban button while bob is banned. Clicking it unbans him, and the slot
        // is then empty.
        assertTrue(out.contains("[open alice] \"bob's info\" 27") && out.stream().anyMatch(line -> line.startsWith("[inv alice] 20 EMERALD")), String.valueOf(out));
        assertTrue(run("click alice 20").contains("[to alice] You have unbanned bob from playing ranked matches."));
        assertTrue(run("inv alice").stream().noneMatch(line -> line.startsWith("[inv alice] 20 ")));

        out = run("click alice 22", "click alice 0", "inv alice");
        assertTrue(out.contains("[open alice] \"bob ladder stats\" 54"), String.valueOf(out));
        // Going through the ladder stats screen and clicking its first entry resets bob's NoDebuff
        // elo from the 1300 set above to the default 1000.
        assertEquals(1000, AstralPracticeApi.getInstance().getStats().getElo(player("bob"), "NoDebuff"), "the ladder's stats were reset");
        // bob holds ap.admin but still may not open an op's info screen.
        assertEquals(List.of("[to bob] You can't open alice's information GUI."), run("perm bob ap.admin", "cmd bob practice info alice"));
        // Tab completion after "practice ranked " lists the three subcommands.
        assertEquals(List.of("[tab alice] reset, add, ban"), run("tab alice practice ranked "));
    }
}

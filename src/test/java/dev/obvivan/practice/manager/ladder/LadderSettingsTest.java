/*
 * Checks that per-ladder settings written into ladder YAML change what actually happens in
 * matches. These cover health, knockback, hunger, cooldowns, block return, TNT and creepers,
 * fireball and spleef rules, and round timing. The same checks cover the ladder admin commands
 * info, freeze, stop and effects. setUp writes each ladder from four strings, gives it a
 * serialized kit of a diamond sword and 16 planks, builds one Castle arena listing them, restarts,
 * and joins alice as op and bob. duel then queues both unranked and ticks once so the fight is on.
 * Results are read from Bukkit player state, world blocks and chat lines.
 */
package dev.obvivan.practice.manager.ladder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.practice.ServerTest;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class LadderSettingsTest extends ServerTest {

    /**
     * Shared arena geometry: a box from 0,60,0 to 40,90,40, with duel spawns at 5,65,5 and
     * 30,65,30 that the knockback and fireball directions depend on.
     */
    private static final String CASTLE = "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
            + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n";

    /**
     * Enabled ladders (name, type, settings, top-level lines) with a sword and planks, and one arena
     * for them of the given type; then a restart to read them.
     */
    private void setUp(String arenaType, String... ladders) throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        String kit = ItemSerializationUtil.itemStackArrayToBase64(new ItemStack[] {new ItemStack(Material.DIAMOND_SWORD), new ItemStack(Material.OAK_PLANKS, 16)});
        StringBuilder names = new StringBuilder();
        // Each ladder takes four consecutive arguments: name, type, extra settings inside the
        // braces, and raw top-level YAML. A count that is not a multiple of four throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ladders.length; i += 4) {
            // The file name is the lower-cased ladder name, and every ladder's settings start with
            // startcountdown 0, so one tick starts a duel.
            Files.writeString(data("ladders/" + ladders[i].toLowerCase() + ".yml"), "name: " + ladders[i] + "\ntype: " + ladders[i + 1]
                    + "\nenabled: true\ninventory: " + kit + "\nsettings: {startcountdown: 0, " + ladders[i + 2] + "}\n" + ladders[i + 3]);
            names.append(i == 0 ? "" : ", ").append(ladders[i]);
        }
        // The arena allows building only when its type is BUILD, and it lists every ladder written
        // above.
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: " + arenaType + "\nenabled: true\nbuild: " + arenaType.equals("BUILD")
                + "\nladders: [" + names + "]\n" + CASTLE);
        restart();
        run("join alice op", "join bob");
    }

    private List<String> duel(String ladder) {
        // Both queue the same unranked ladder, and one tick starts the match, given startcountdown
        // 0.
        return run("cmd alice unranked " + ladder, "cmd bob unranked " + ladder, "tick");
    }

    private static Player player(String name) {
        // getPlayerExact returns null for a player who is not online, so the callers require that
        // player to be joined.
        return Bukkit.getPlayerExact(name);
    }

    private static Material block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
    }

    @Test
    void settingsScreenMakesALadderRankedAndSetsItsRoundsUntilItIsEnabled() {
        run("join alice op", "cmd alice ladder create nd", "click alice 11", "cmd alice setup", "click alice 12", "click alice 0", "click alice 13");
        // A new ladder starts Unranked on the weight-class selector.
        assertTrue(run("inv alice").stream().anyMatch(line -> line.startsWith("[inv alice] 20 SUNFLOWER x1 \"Weight Class Selector\" |  | » Unranked Ranked")));
        // Slot 20 switches to Ranked. Two right clicks on slot 21 take the rounds from 1 to 3.
        run("click alice 20", "click alice 21 right", "click alice 21 right");
        List<String> out = run("inv alice");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[inv alice] 21 FIREWORK_STAR x1 \"Rounds: 3\"")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.endsWith("Unranked » Ranked")), out.toString());
        String file = read("ladders/nd.yml");
        assertTrue(file.contains("weightClass: RANKED") && file.contains("rounds: 3"), file);

        // A ranked ladder keeps its duels; an enabled one can't be edited.
        run("click alice 27", "click alice 14");
        // The only ranked ladder cannot have its duel match type removed.
        has(run("click alice 10"), "[to alice] You can't edit the only ranked weight class ladder's match types.");
        // The ladder needs an inventory before it can be enabled; after that, its settings refuse
        // changes.
        run("give alice DIAMOND_SWORD", "cmd alice ladder set inv nd", "click alice 18", "click alice 10", "click alice 13");
        has(run("click alice 21 right"), "[to alice] You can't edit enabled ladders.");
        assertTrue(read("ladders/nd.yml").contains("rounds: 3"));
    }

    @Test
    void regenerationHungerHeartsKnockbackAndRodFollowTheLadder() throws IOException {
        // hearts 5 sets bob's maximum health to 10. NoHunger turns only hunger off.
        setUp("BASIC", "NoRegen", "BASIC", "regen: false, hearts: 5, knockback: COMBO", "", "NoHunger", "BASIC", "hunger: false", "");
        duel("NoRegen");
        assertEquals(10.0, player("bob").getMaxHealth());
        run("hit alice bob 4");
        // COMBO in the air: 2.8 x 0.4 away from alice, 0.62 up (its caps).
        assertEquals(0.62, player("bob").getVelocity().getY(), 1e-9);
        // bob sits diagonally from alice (5,5 to 30,30), so the horizontal push of 2.8 × 0.4 =
        // 1.12 splits evenly between x and z: 1.12 / √2 ≈ 0.792 each.
        assertEquals(1.12 / Math.sqrt(2), player("bob").getVelocity().getX(), 1e-9);
        // Pull players with rod is off by default: bob stays where the hit sent him.
        run("give alice FISHING_ROD", "hold alice 1", "fish alice bob");
        assertEquals(0.62, player("bob").getVelocity().getY(), 1e-9);
        run("tick 100");
        // 10 − 4 = 6 still holds after 100 ticks, because regen is off.
        assertEquals(6.0, player("bob").getHealth());
        run("kill bob alice", "tick 60");
        // Ending the match restores the normal maximum health of 20.
        assertEquals(20.0, player("bob").getMaxHealth());

        duel("NoHunger");
        run("hit alice bob 4", "tick 80");
        // 20 − 4 = 16, and health regenerates to 17 while food stays at 20 with hunger off.
        assertEquals(17.0, player("bob").getHealth());
        assertEquals(20, player("bob").getFoodLevel());
    }

    @Test
    void cooldownsTntCreepersAndBlockReturnFollowTheLadder() throws IOException {
        setUp("BUILD", "Bridge", "BUILD", "epcooldown: 13, temp-build-return-delay: 1, block-return-delay: 2, breakallblocks: true, "
                + "tntautoignite: true, tntfusetime: 2, creeper-explosion-delay: 1", "");
        // The stone exists before the match, so breaking it tests the restore of arena blocks, not
        // of placed ones.
        run("block 5 66 8 STONE");
        duel("Bridge");
        run("give alice ENDER_PEARL 2", "give alice GOLDEN_APPLE 2", "give alice TNT", "give alice CREEPER_SPAWN_EGG");
        List<String> first = run("use alice 2");
        assertTrue(first.isEmpty(), first.toString());
        // The 13-second pearl cooldown blocks the second throw.
        assertTrue(run("use alice 2").stream().anyMatch(line -> line.startsWith("[to alice] You cannot use this for another 1")));
        // No golden apple cooldown by default: both are eaten.
        run("use alice 3", "use alice 3");
        assertFalse(run("hotbar alice").stream().anyMatch(line -> line.contains("GOLDEN_APPLE x")  && !line.contains("x0")));

        // Slot 1 holds the kit's planks. breakallblocks lets alice break the arena's stone.
        run("hold alice 1", "place alice 5 66 7", "break alice 5 66 8");
        assertEquals(Material.OAK_PLANKS, block(5, 66, 7));
        // 21 ticks is just past the one-second temp-build delay, so the placed planks are gone
        // while the broken stone is not yet back.
        run("tick 21");
        assertEquals(Material.AIR, block(5, 66, 7));
        assertEquals(Material.AIR, block(5, 66, 8));
        // 41 ticks in total passes the two-second block-return delay, so the stone is restored.
        run("tick 20");
        assertEquals(Material.STONE, block(5, 66, 8));

        // Placed TNT lights itself and explodes after its fuse time.
        run("hold alice 4", "place alice 20 66 20");
        // With tntautoignite, the placed TNT becomes lit at once, so no block remains.
        assertEquals(Material.AIR, block(20, 66, 20));
        // tntfusetime 2 is 40 ticks: nothing at tick 39, and an explosion at the block's center on
        // tick 40.
        assertFalse(run("tick 39").stream().anyMatch(line -> line.startsWith("[explode]")));
        has(run("tick"), "[explode] world 20.5 66.0 20.5");
        // The egg used on the block at y 65 spawns the creeper above it. creeper-explosion-delay 1
        // means 20 ticks.
        run("hold alice 5", "interact alice right 25 65 25");
        assertFalse(run("tick 19").stream().anyMatch(line -> line.startsWith("[explode]")));
        has(run("tick"), "[explode] world 25.5 66.0 25.5");
    }

    @Test
    void maxDurationEndsTheRoundInATieAndTheMatchAsADraw() throws IOException {
        setUp("BASIC", "Short", "BASIC", "maxduration: 40, rounds: 2", "");
        duel("Short");
        // maxduration 40 after 200 ticks (10 s) leaves 30 seconds.
        has(run("tick 200"), "[to alice] Match is over in 30 seconds.");
        // 600 more ticks reach the limit: the round ties, and even with 2 rounds the match ends as
        // a draw.
        has(run("tick 600"), "[to bob] The round has ended with a tie.", "[to bob] The match is ended with a draw.");
    }

    @Test
    void fireballsAndTntHurtNoFireballFighterButPushThemBySettings() throws IOException {
        Files.writeString(data("config.yml"), read("config.yml").replace("FIREBALL-SPEED: 1.0", "FIREBALL-SPEED: 2.0"));
        setUp("BUILD", "Fire", "FIREBALL-FIGHT", "tntautoignite: true, tntfusetime: 1", "");
        // The stone at z 10 lies between alice (z 5) and bob, who is moved to z 12, so the
        // fireball bursts between them.
        run("block 5 66 10 STONE");
        duel("Fire");
        // Two blocks a tick: into the stone on the second tick; its yield (2.8) reaches alice too.
        has(run("give alice FIRE_CHARGE", "give alice TNT", "tp bob 5 65 12", "use alice 2", "tick 2"), "[explode] world 5.0 66.6 10.0");
        // Fireball-fight explosions do no damage; they only push, bob toward +z and alice back
        // toward −z.
        assertEquals(20.0, player("bob").getHealth());
        assertEquals(1.6, player("bob").getVelocity().getZ(), 1e-9);
        assertEquals(1.4, player("bob").getVelocity().getY(), 1e-9);
        assertEquals(-1.6, player("alice").getVelocity().getZ(), 1e-9);
        // tntfusetime 1 is 20 ticks. The TNT beside bob pushes him up without harming him.
        run("hold alice 3", "place alice 5 66 13", "tick 20");
        assertEquals(20.0, player("bob").getHealth());
        assertEquals(1.3, player("bob").getVelocity().getY(), 1e-9);
    }

    @Test
    void spleefHurtsNoOneAndWaterKills() throws IOException {
        setUp("BUILD", "Spl", "SPLEEF", "", "");
        // Water one block below the floor marks where a spleef player counts as fallen out.
        run("block 5 64 12 WATER");
        duel("Spl");
        // In spleef, hits deal no damage.
        run("hit alice bob 5");
        assertEquals(20.0, player("bob").getHealth());
        has(run("tp bob 5 64 12"), "[to alice] bob fell out of the spleef arena.", "[to alice] Winner: alice - Loser: bob");
    }

    @Test
    void aDuelistKilledByTheirOwnTntBlewUp() throws IOException {
        setUp("BASIC", "NoDebuff", "BASIC", "", "");
        duel("NoDebuff");
        // Vanilla TNT lit by flint and steel burns 80 ticks. alice stands beside it and is named
        // as having blown herself up.
        has(run("block 10 65 10 TNT", "give alice FLINT_AND_STEEL", "hold alice 2", "tp alice 10 65 11", "interact alice right 10 65 10", "tick 81"),
                "[to bob] alice blew up.");
    }

    @Test
    void ffaDeathsTellTheirCauseAndExplosionsBreakNothingUnlessBlowable() throws IOException {
        Files.createDirectories(data("arenas"));
        // An FFA arena with building on and a single spawn point, joined through slot 0, which
        // picks NoDebuff.
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nbuild: true\nladders: [NoDebuff]\n" + CASTLE
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        setUp("BASIC", "NoDebuff", "BASIC", "", "");
        // alice hits bob first, so his void death is credited to her.
        run("block 13 65 10 STONE", "cmd alice ffa join Pit", "click alice 0", "cmd bob ffa join Pit", "click bob 0", "hit alice bob");
        has(run("kill bob void"), "[to alice] bob was knocked into the void by alice.");
        // An unknown player name yields only an error line.
        assertEquals(List.of("[error] voidd is not online"), run("kill bob voidd"));
        // Lit TNT blows both up, alice by her own TNT, and leaves the stone.
        List<String> out = run("give alice TNT", "give alice FLINT_AND_STEEL", "hold alice 2", "place alice 11 65 10", "hold alice 3",
                "interact alice right 11 65 10", "tick 80");
        has(out, "[to alice] bob was blown up by alice.", "[to bob] alice blew up.");
        // The stone three blocks from the TNT survives, because the explosion breaks nothing in
        // this arena.
        assertEquals(Material.STONE, block(13, 65, 10));
    }

    @Test
    void boxingRoundsAreWonByHitsAndTheNextRoundWaitsForTheRoundEndDelay() throws IOException {
        // winhit 3 comes from the top-level boxing-winhit line. With hitdelay 0, whether a hit
        // counts depends on the weapon's recovery.
        setUp("BASIC", "Boxing", "BOXING", "rounds: 2, hitdelay: 0, roundenddelay: 2, multiRoundStartCountdown: false, startcountdown: 3", "boxing-winhit: 3\n");
        // The 61 ticks wait out the three-second start countdown.
        run("cmd alice unranked Boxing", "cmd bob unranked Boxing", "tick 61");
        // The second hit comes before alice's sword has recovered to COUNT-FROM: it doesn't count.
        run("hit alice bob 5", "hit alice bob 5", "tick 10", "hit alice bob 5");
        // Boxing hits count but do no damage.
        assertEquals(20.0, player("bob").getHealth());
        List<String> sidebar = run("tick 20", "sidebar alice");
        assertTrue(sidebar.contains("[sidebar alice]  alice: 2") && sidebar.contains("[sidebar alice]  bob: 0"), sidebar.toString());
        // The third counted hit wins round 1 of 2.
        has(run("hit alice bob 5"), "[to bob] alice has won the round. 1 more to win the match.");
        // roundenddelay 2 is 40 ticks: not started at 39, started by 41.
        assertFalse(run("tick 39").contains("[to alice] Round has been started."));
        List<String> out = run("tick 2");
        has(out, "[to alice] Round has been started.");
        // multiRoundStartCountdown false skips the countdown before later rounds.
        assertTrue(out.stream().noneMatch(line -> line.contains("starting")), "no countdown before the second round: " + out);
        // bob's hit on alice doesn't reset her count. Her hits spaced 10 ticks apart all count, so
        // the third wins the match.
        run("hit bob alice", "hit alice bob", "tick 10", "hit alice bob", "tick 10");
        has(run("hit alice bob"), "[to alice] Winner: alice - Loser: bob");
    }

    @Test
    void ladderCommandInfoFreezeStopAndEffectsWithTheirRefusals() throws IOException {
        // The extra top-level line leaves Off disabled, as the refusals below show.
        setUp("BASIC", "Sumo", "BASIC", "", "", "Off", "BASIC", "", "enabled: false\n");
        has(run("cmd alice ladder info Sumo"), "[to alice]  » Type: Basic", "[to alice]  » Inventory: Set", "[to alice]  » Effects: Not-Set",
                "[to alice]  » Status: Enabled");
        has(run("cmd alice ladder info nope"), "[to alice] nope ladder doesn't exists.");

        // Frozen: no queueing, until unfrozen; a disabled ladder can't be frozen.
        has(run("cmd alice ladder freeze Off"), "[to alice] You can't freeze a disabled ladder.");
        // bob waits in the Sumo queue, so freezing tells him the ladder left.
        run("cmd bob unranked Sumo");
        has(run("cmd alice ladder freeze Sumo"), "[to alice] You have successfully frozen the Sumo ladder.", "[to bob] Sumo ladder is no longer available.");
        has(run("cmd bob unranked Sumo"), "[to bob] This ladder is frozen, so you cannot start a new game with it.");
        assertTrue(run("cmd alice setup", "click alice 12", "inv alice").stream().anyMatch(line -> line.contains("\"Sumo\"") && line.contains("Freeze: Enabled")));
        has(run("cmd alice ladder freeze Sumo"), "[to alice] You have successfully defrozen the Sumo ladder.");

        // Stop ends every match on the ladder.
        has(run("cmd alice ladder stop Sumo"), "[to alice] There are currently no live matches with the ladder.");
        has(run("cmd alice ladder stop Off"), "[to alice] The ladder is disabled, so there can be no matches with it.");
        // carol and dave start a live Sumo match for stop to end.
        run("join carol", "join dave", "cmd carol unranked Sumo", "cmd dave unranked Sumo");
        has(run("cmd alice ladder stop Sumo"), "[to carol] The match has been ended by alice.", "[to dave] The match is ended with a draw.",
                "[to alice] You successfully ended all the matches with the ladder.");

        // The admin's effects become the kit's, given in the match.
        has(run("cmd alice ladder set effects Off"), "[to alice] You don't have any effects on you.");
        // SPEED with amplifier 1 for 1000 ticks is the effect to be saved.
        player("alice").addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000, 1));
        // Effects can be saved only on a disabled ladder.
        has(run("cmd alice ladder set effects Sumo"), "[to alice] You can't edit an enabled ladder.");
        has(run("cmd alice ladder set effects Off"), "[to alice] You saved the potion effects for Off ladder.");
        assertTrue(read("ladders/off.yml").contains("effects:"), read("ladders/off.yml"));
        Files.writeString(data("ladders/off.yml"), read("ladders/off.yml").replace("enabled: false", "enabled: true"));
        // The arena keeps only Off, and the restart loads the newly enabled ladder.
        Files.writeString(data("arenas/castle.yml"), read("arenas/castle.yml").replace("[Sumo, Off]", "[Off]"));
        restart();
        run("join alice", "join bob", "cmd alice unranked Off", "cmd bob unranked Off", "tick");
        // bob, not only the admin who saved it, gets the saved amplifier, so the ladder's effects
        // go to every duelist.
        assertEquals(1, player("bob").getPotionEffect(PotionEffectType.SPEED).getAmplifier());
    }

    @Test
    void disablingALadderRemovesItsFfaPlayers() throws IOException {
        Files.createDirectories(data("arenas"));
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nladders: [NoDebuff, Sumo]\n" + CASTLE
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        setUp("BASIC", "NoDebuff", "BASIC", "", "", "Sumo", "BASIC", "", "");
        // bob joins the FFA on NoDebuff (slot 0) and carol on Sumo (slot 1). The admin then opens
        // NoDebuff in the ladder list.
        run("join carol", "cmd bob ffa join Pit", "click bob 0", "cmd carol ffa join Pit", "click carol 1", "cmd alice setup", "click alice 12", "click alice 0");
        List<String> out = run("click alice 10");
        has(out, "[to bob] The ladder you were in has been disabled.");
        // carol's ladder is still enabled, so she gets no notice.
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[to carol]") && line.contains("disabled")), out.toString());
        // Disabling Sumo too leaves no enabled ladder, so carol is removed from the FFA.
        has(run("click alice 27", "click alice 1", "click alice 10"), "[to carol] All ladders have been disabled. You have been removed from the FFA.");
    }

    @Test
    void aPearlCooldownEndsWithTheMatch() throws IOException {
        setUp("BASIC", "Pearl", "BASIC", "epcooldown: 60", "");
        duel("Pearl");
        // bob's death ends the match within the 200 ticks, long before the 60-second pearl
        // cooldown would run out.
        run("give alice ENDER_PEARL 2", "use alice 2", "kill bob alice", "tick 200");
        duel("Pearl");
        run("give alice ENDER_PEARL 2");
        // An empty reply means no cooldown message, so the cooldown ended with the first match.
        assertEquals(List.of(), run("use alice 2"));
    }
}

package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.cosmetics.CosmeticCategory;
import dev.obvivan.api.cosmetics.CosmeticsApi;
import dev.obvivan.practice.util.ItemSerializationUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CosmeticsTest extends ServerTest {

    private static boolean has(List<String> out, String text) {
        return out.stream().anyMatch(line -> line.contains(text));
    }

    private static void assertHas(List<String> out, String text) {
        assertTrue(has(out, text), text + " in " + out);
    }

    /**
     * The ladder Gear, whose kit is these items, in the FFA arena Pit: joining it gives the kit with the cosmetics on.
     */
    private void ffaKit(Material... kit) throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/gear.yml"), "name: Gear\ntype: BASIC\nenabled: true\ninventory: "
                + ItemSerializationUtil.itemStackArrayToBase64(Arrays.stream(kit).map(ItemStack::new).toArray(ItemStack[]::new)) + "\n");
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nladders: [Gear]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        restart();
    }

    @Test
    void lobbyItemAndApiOpenTheHubWithRegisteredCategories() {
        CosmeticsApi api = AstralPracticeApi.getInstance().getCosmetics();
        List<String> clicked = new ArrayList<>();
        api.registerCategory(CosmeticCategory.builder("particles").icon(new ItemStack(Material.BLAZE_POWDER)).slot(13)
                .onClick((p, e) -> clicked.add(p.getName() + " " + e.getRawSlot())).build());
        api.registerCategory(CosmeticCategory.builder("sounds").icon(new ItemStack(Material.NOTE_BLOCK)).build());
        api.registerCategory(CosmeticCategory.builder("hidden").icon(new ItemStack(Material.STONE)).visible(p -> false).build());

        List<String> out = run("join alice", "use alice 4", "inv alice");
        assertHas(out, "[open alice] \"✦ Cosmetics\" 27");
        assertHas(out, "[inv alice] 11 DIAMOND_CHESTPLATE x1 \"✦ Armor Trims\"");
        assertHas(out, "[inv alice] 15 SHIELD x1 \"✦ Shield\"");
        assertHas(out, "[inv alice] 13 BLAZE_POWDER x1");
        assertHas(out, "[inv alice] 0 NOTE_BLOCK x1");
        assertFalse(has(out, "STONE x1"), String.valueOf(out));
        run("click alice 13");
        assertEquals(List.of("alice 13"), clicked);

        assertTrue(api.unregisterCategory("PARTICLES"));
        run("close alice");
        log.clear();
        api.openMenu(server.getPlayerExact("alice"));
        out = run("inv alice");
        assertHas(log, "[open alice] \"✦ Cosmetics\" 27");
        assertFalse(has(out, "13 BLAZE_POWDER"), String.valueOf(out));
        assertHas(run("console cosmetics"), "You can't use this command from the console.");
    }

    @Test
    void armourTrimsPerTierWithPermissionsAndTheGivenArmour() throws Exception {
        ffaKit(Material.DIAMOND_HELMET, Material.IRON_HELMET, Material.CHAINMAIL_HELMET, Material.NETHERITE_BOOTS);
        run("join bob", "cmd bob cosmetics");
        assertHas(run("click bob 11"), "You do not have permission for any armor tier.");

        run("perm bob ap.cosmetics.tier.diamond", "perm bob ap.cosmetics.tier.iron");
        List<String> out = run("click bob 11", "inv bob");
        assertHas(out, "[open bob] \"Armor Cosmetics\" 45");
        assertHas(out, "[inv bob] 4 IRON_CHESTPLATE x1 \"Iron\"");
        assertHas(run("click bob 4 right", "inv bob"), "[inv bob] 4 DIAMOND_CHESTPLATE x1 \"Diamond\"");
        assertHas(run("click bob 4 right"), "You do not have permission for this armor tier.");

        out = run("click bob 19", "click bob 20", "click bob 10");
        assertHas(out, "[open bob] \"Select Pattern - Helmet\" 45");
        assertHas(out, "You do not have permission to use this trim pattern.");
        run("perm bob ap.cosmetics.pattern.sentry", "perm bob ap.cosmetics.material.gold");
        out = run("click bob 10", "click bob 24", "click bob 10", "inv bob");
        assertHas(out, "You do not have permission to use this trim material.");
        run("click bob 15", "click bob 27");
        assertHas(run("inv bob"), "[inv bob] 19 DIAMOND_HELMET x1 \"Helmet\" | Tier: Diamond | Active Pattern: Sentry | Active Material: Gold");
        assertTrue(read("profiles/" + Player.offlineUuid("bob") + ".yml").contains("DIAMOND:\n      HELMET:\n        pattern: sentry\n        material: gold"));

        assertHas(run("click bob 40"), "You don't have permission to apply this tier to all armor.");
        run("perm bob ap.cosmetics.tier.leather", "perm bob ap.cosmetics.tier.gold", "perm bob ap.cosmetics.tier.netherite");
        assertHas(run("click bob 40"), "Applied the current tier trim setup to all armor tiers.");
        assertHas(run("click bob 4", "inv bob"), "[inv bob] 19 IRON_HELMET x1 \"Helmet\" | Tier: Iron | Active Pattern: Sentry");
        run("click bob 19 right", "close bob");

        out = run("cmd bob ffa join Pit", "click bob 0", "hotbar bob", "cmd bob ffa leave");
        assertHas(out, "DIAMOND_HELMET x1 [trim sentry gold]");
        assertFalse(has(out, "IRON_HELMET x1 [trim"), String.valueOf(out));

        // A selected trim preset wins over the player's own trims, once permitted.
        out = run("cmd bob cosmetics", "click bob 11", "click bob 44", "inv bob", "click bob 10");
        assertHas(out, "[inv bob] 10 DIAMOND_CHESTPLATE x1 \"Gold Sentry\" |  | Status: Locked [trim sentry gold]");
        assertHas(out, "You don't have permission for this preset!");
        run("perm bob ap.cosmetics.preset.trim.gold_sentry");
        assertHas(run("click bob 10"), "Preset selected: Gold Sentry");
        out = run("close bob", "cmd bob ffa join Pit", "click bob 0", "hotbar bob");
        assertHas(out, "IRON_HELMET x1 [trim sentry gold]");
        assertHas(out, "NETHERITE_BOOTS x1 [trim sentry gold]");
    }

    @Test
    void shieldLayoutsAreMadeAppliedSavedAndDeleted() throws Exception {
        run("join bob", "give bob SHIELD", "cmd bob cosmetics");
        assertHas(run("click bob 15"), "You don't have permission to use shield cosmetics!");
        run("perm bob ap.cosmetics.shield");
        List<String> out = run("click bob 15", "click bob 22", "chat bob Knight", "tick", "inv bob");
        assertHas(out, "[title bob] Layout Name");
        assertHas(out, "[open bob] \"Editing: Knight\" 27");
        // Base colour black, a red cross layer, then apply it.
        out = run("click bob 11", "click bob 15", "click bob 13", "click bob 14", "click bob 13", "click bob 4", "hotbar bob");
        assertHas(out, "Layer applied!");
        assertHas(out, "Shield layout applied!");
        assertHas(out, "[hotbar bob] 2 SHIELD x1 [design BLACK RED:cross]");
        assertTrue(read("profiles/" + Player.offlineUuid("bob") + ".yml").contains("active-layout-index: 0\n    layouts:\n    - Knight|BLACK|RED:cross"));

        restart();
        out = run("join bob", "give bob SHIELD", "perm bob ap.cosmetics.shield", "cmd bob cosmetics", "click bob 15", "inv bob");
        assertHas(out, "[inv bob] 10 SHIELD x1 \"Knight\" [design BLACK RED:cross]");
        assertHas(run("click bob 22"), "You've reached your layout limit!");
        out = run("cmd bob cosmetics", "click bob 15", "click bob 10 right", "inv bob");
        assertHas(out, "Layout deleted.");
        assertFalse(has(out, "\"Knight\""), String.valueOf(out));
        assertFalse(read("profiles/" + Player.offlineUuid("bob") + ".yml").contains("Knight"));

        // A selected shield preset repaints the shields at once; locked presets are refused.
        out = run("click bob 26", "click bob 10");
        assertHas(out, "You don't have permission for this preset!");
        run("perm bob ap.cosmetics.preset.shield.red_cross");
        out = run("click bob 10", "hotbar bob");
        assertHas(out, "Preset selected: Red Cross");
        assertHas(out, "[hotbar bob] 2 SHIELD x1 [design WHITE RED:cross]");
        assertTrue(read("profiles/" + Player.offlineUuid("bob") + ".yml").contains("shield-preset: red_cross"));
        assertHas(run("click bob 10"), "Using your own design again.");
    }

    @Test
    void presetAddSavesHeldShieldsAndTrimmedArmour() throws Exception {
        ffaKit(Material.GOLDEN_CHESTPLATE);
        assertTrue(Files.exists(data("cosmetic-presets.yml")));
        run("join alice op", "give alice SHIELD", "hold alice 2");
        assertHas(run("cmd alice practice preset add"), "Rename the item in your hand first with /practice rename <name>");
        run("cmd alice practice rename !!!");
        assertHas(run("cmd alice practice preset add"), "The item name must contain letters or numbers.");
        run("cmd alice practice rename <gold>Fire King");
        assertHas(run("cmd alice practice preset add"), "This shield has no base color or patterns.");

        run("cmd alice cosmetics", "click alice 15", "click alice 26", "click alice 10", "close alice");
        List<String> out = run("cmd alice practice preset add", "tick 2");
        assertHas(out, "Saved the shield preset fire_king. Players need ap.cosmetics.preset.shield.fire_king to use it.");
        assertTrue(read("cosmetic-presets.yml").contains("fire_king:\n    NAME: <gold>Fire King\n    BASE-COLOR: WHITE\n    LAYERS:\n    - RED:cross"));
        assertHas(run("cmd alice practice preset add"), "A shield preset with the id fire_king already exists");
        assertHas(run("cmd alice cosmetics", "click alice 15", "click alice 26", "inv alice"), "[inv alice] 11 SHIELD x1 \"Fire King\"");

        run("close alice", "give alice GOLDEN_CHESTPLATE", "hold alice 3", "cmd alice practice rename Knight");
        assertHas(run("cmd alice practice preset add"), "Wear armor with trims, or hold a trimmed armor piece.");
        run("cmd alice cosmetics", "click alice 11", "click alice 4 right", "click alice 21", "click alice 20", "click alice 13",
                "click alice 24", "click alice 19", "close alice", "cmd alice ffa join Pit", "click alice 0", "hold alice 0", "cmd alice practice rename Knight");
        out = run("cmd alice practice preset add", "tick 2");
        assertHas(out, "Saved the armor trim preset knight.");
        assertTrue(read("cosmetic-presets.yml").contains("knight:\n    NAME: Knight\n    ICON: GOLDEN_CHESTPLATE\n    PATTERN: wild\n    MATERIAL: diamond"));

        Files.writeString(data("cosmetic-presets.yml"), "ARMOR-TRIMS: {}\nSHIELDS: {}\n");
        run("cmd alice practice reload");
        assertFalse(has(run("cmd alice cosmetics", "click alice 15", "click alice 26", "inv alice"), "SHIELD x1 \""));
    }
}

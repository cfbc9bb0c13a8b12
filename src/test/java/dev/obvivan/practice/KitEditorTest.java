/*
 * Exercises the ladder layout editor and the custom kit builder, checking results both in the
 * scripted output lines and in the saved profile YAML after restarts. items and decode write and
 * read the length-prefixed base64 item arrays used in ladder and profile files, and field pulls a
 * value out of that YAML text. ladders sets up one editable ladder and one fixed ladder.
 * buildSwordKit and state let the later tests drive the builder and check a player's state through
 * the public API.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;
import dev.obvivan.api.enums.PlayerState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

class KitEditorTest extends ServerTest {

    /**
     * An item array in the plug-in's base64 form; null stands for an empty slot.
     */
    private static String items(int size, Material... materials) throws IOException {
        // The layout is an int slot count, then for each slot an int byte length followed by the
        // serialized item, with -1 and no bytes for an empty slot. For example, items(2, COBWEB)
        // gives count 2, the cobweb's length and bytes, then -1.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Null entries, and slots past the given materials, become empty slots.
            byte[] item = i < materials.length && materials[i] != null ? new ItemStack(materials[i]).serializeAsBytes() : null;
            out.writeInt(item == null ? -1 : item.length);
            if (item != null) out.write(item);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /**
     * Reverses items: it reads the count, then each slot's length, and leaves the slot null when
     * the length is negative.
     */
    private static ItemStack[] decode(String base64) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        ItemStack[] items = new ItemStack[in.readInt()];
        for (int i = 0; i < items.length; i++) {
            int length = in.readInt();
            if (length >= 0) items[i] = ItemStack.deserializeBytes(in.readNBytes(length));
        }
        return items;
    }

    private static String field(String text, String key) {
        // The key goes into the pattern unescaped, and only the first match counts, so when
        // several keys share the name, the earliest in the text wins. The value is one run of
        // non-space characters, which fits a base64 string.
        Matcher matcher = Pattern.compile(key + ": (\\S+)").matcher(text);
        assertTrue(matcher.find(), key + " in " + text);
        return matcher.group(1);
    }

    private void ladders() throws IOException {
        Files.createDirectories(data("ladders"));
        // NoDebuff is editable, with a 36-slot layout holding a diamond sword in slot 0 and an
        // ender pearl in slot 1, plus one cobweb as an unranked extra item. Sumo is marked not
        // editable, so the menu must leave it out.
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\nsettings:\n  editable: true\n"
                + "inventory: " + items(36, Material.DIAMOND_SWORD, Material.ENDER_PEARL) + "\n"
                + "custom-kit-extra-items:\n  unranked: " + items(1, Material.COBWEB) + "\n");
        Files.writeString(data("ladders/sumo.yml"), "name: Sumo\ntype: BASIC\nenabled: true\nsettings:\n  editable: false\n");
        restart();
    }

    @Test
    void premadeLayoutIsSavedAndGivenBackAfterRestart() throws IOException {
        ladders();
        List<String> out = run("join alice op", "use alice 8", "click alice 11", "inv alice");
        assertTrue(out.contains("[open alice] \"Select what to edit\" 27"), String.valueOf(out));
        assertTrue(out.contains("[inv alice] 0 DIAMOND_SWORD x1 \"NoDebuff\" |  | Click here to select NoDebuff."), String.valueOf(out));
        assertFalse(String.join("\n", out).contains("Sumo"), "a ladder that isn't editable is not offered");

        // Create kit 1: move the sword to the last hotbar slot, take the extra cobweb, save.
        out = run("click alice 0", "click alice 10", "click alice 81", "click alice 89", "click alice 0", "hotbar alice");
        assertTrue(out.contains("[hotbar alice] 8 DIAMOND_SWORD x1") && out.contains("[hotbar alice] 0 COBWEB x1"), String.valueOf(out));
        out = run("click alice 49", "inv alice", "hotbar alice");
        assertTrue(out.contains("[inv alice] 10 GOLDEN_SWORD x1 \"Kit 1\"") && out.contains("[inv alice] 19 BOOK x1 \"Edit Kit\""), String.valueOf(out));
        assertTrue(out.contains("[hotbar alice] 8 BOOK x1 \"Kit Editor (Right-Click)\""), "back to the lobby hotbar");
        // The layout is read back from the profile file rather than the menu, which proves it was
        // written to disk. Index 8 of the saved array matches hotbar slot 8.
        ItemStack[] saved = decode(field(read("profiles/" + server.getPlayerExact("alice").getUniqueId() + ".yml"), "inventory"));
        assertEquals(Material.DIAMOND_SWORD, saved[8].getType());

        // After a restart the editor must rebuild kit 1 from the profile file, so the sword is
        // back in slot 8 rather than in the ladder's slot 0.
        restart();
        out = run("join alice op", "cmd alice editor", "click alice 11", "click alice 0", "click alice 19", "hotbar alice");
        assertTrue(out.contains("[hotbar alice] 8 DIAMOND_SWORD x1") && !out.contains("[hotbar alice] 0 DIAMOND_SWORD x1"), String.valueOf(out));
        out = run("click alice 51", "hotbar alice", "close alice", "hotbar alice");
        assertTrue(out.contains("[hotbar alice] 0 DIAMOND_SWORD x1"), "LOAD-DEFAULT puts the ladder's layout back: " + out);
        assertTrue(out.contains("[hotbar alice] 8 BOOK x1 \"Kit Editor (Right-Click)\""), "closing the editor gives the lobby hotbar");
    }

    @Test
    void kitsAndOwnLaddersAreRefusedPastTheGroupLimit() throws IOException {
        ladders();
        List<String> out = run("join bob", "perm bob ap.group.staff", "cmd bob editor", "click bob 11", "click bob 0", "inv bob", "click bob 10");
        // With the staff group, bob gets locked entries in place of kits, exactly four of them,
        // and clicking one opens no editing menu.
        assertEquals(4, out.stream().filter(line -> line.endsWith("WOODEN_SWORD x1 \"You don't have permission\"")).count(), String.valueOf(out));
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[open bob] \"Editing")), String.valueOf(out));
        out = run("cmd bob editor", "click bob 15");
        assertTrue(out.contains("[to bob] You don't have access to custom kits."), String.valueOf(out));
    }

    @Test
    void customKitBuilderChoicesAreReadBackAfterRestart() throws IOException {
        // Builds a kit from nothing in the custom kit builder. Before the restart only the menus
        // are checked; afterwards both the menus and the decoded profile must show every choice.
        List<String> out = run("join alice op", "cmd alice editor", "click alice 15", "click alice 9",
                // Hotbar 0: an iron sword (DISABLED-ENCHANTS: no sharpness) with smite 5, unbreakable, durability 100.
                "click alice 36", "click alice 20", "click alice 3", "click alice 36 right", "inv alice");
        assertTrue(out.contains("[inv alice] 0 ENCHANTED_BOOK x1 \"Smite\" | ------------------------ | Click here to select | the Smite enchantment. "
                + "| ------------------------") && !String.join("\n", out).contains("Sharpness"), String.valueOf(out));
        run("click alice 0", "click alice 42", "click alice 47", "click alice 51", "chat alice 100", "tick", "click alice 45",
                // Helmet, a splash potion, 12 golden apples copied to a second slot.
                "click alice 0", "click alice 24", "click alice 37", "click alice 22", "click alice 49", "click alice 0",
                "click alice 38", "click alice 23", "click alice 5", "click alice 38 right", "click alice 26", "chat alice 12", "tick",
                "click alice 38 shift_right", "click alice 39 shift_right",
                // Settings: no regeneration, 2 rounds, combo knockback; then the name.
                "click alice 51", "click alice 10", "click alice 14 right", "click alice 15", "click alice 27",
                "click alice 49", "chat alice Speed Kit", "tick", "click alice 45", "click alice 18");

        restart();
        out = run("join alice op", "cmd alice editor", "click alice 15", "inv alice", "click alice 9", "inv alice");
        assertTrue(out.contains("[inv alice] 9 WRITABLE_BOOK x1 \"[Speed Kit]\"") && out.contains("[inv alice] 18 LIME_TERRACOTTA x1 \"[Selected]\""), String.valueOf(out));
        assertTrue(out.contains("[open alice] \"Speed Kit\" 54") && out.contains("[inv alice] 0 DIAMOND_HELMET x1")
                && out.contains("[inv alice] 38 GOLDEN_APPLE x12") && out.contains("[inv alice] 39 GOLDEN_APPLE x12"), String.valueOf(out));
        String profile = read("profiles/" + server.getPlayerExact("alice").getUniqueId() + ".yml");
        ItemStack[] kit = decode(field(profile, "inventory"));
        assertEquals(5, kit[0].getEnchantmentLevel(Enchantment.SMITE));
        assertTrue(kit[0].getItemMeta().isUnbreakable());
        // Durability is stored as damage, so a durability of 100 on an iron sword is saved as the
        // sword's maximum minus 100.
        assertEquals(Material.IRON_SWORD.getMaxDurability() - 100, ((org.bukkit.inventory.meta.Damageable) kit[0].getItemMeta()).getDamage());
        assertEquals(Material.SPLASH_POTION, kit[1].getType());
        assertEquals(PotionType.NIGHT_VISION, ((PotionMeta) kit[1].getItemMeta()).getBasePotionType());
        // The settings are saved as plain YAML keys in the profile, so they are checked as text.
        assertTrue(profile.contains("regen: false") && profile.contains("rounds: 2") && profile.contains("knockback: COMBO"), profile);
    }

    /**
     * Builds own ladder 1 of the player, an iron sword in the first hotbar place, and stays in the builder.
     */
    private List<String> buildSwordKit(String player) {
        return run("cmd " + player + " editor", "click " + player + " 15", "click " + player + " 9", "click " + player + " 36",
                "click " + player + " 20", "click " + player + " 3");
    }

    /**
     * Reads the plug-in's tracked state for an online player, found by exact name, through the
     * public API rather than from output lines.
     */
    private static PlayerState state(String name) {
        return AstralPracticeApi.getInstance().getPlayers().getState(Bukkit.getPlayerExact(name));
    }

    @Test
    void builderStatusAndSharedKitCopied() {
        run("join alice op", "join bob");
        buildSwordKit("alice");
        // buildSwordKit leaves the player inside the builder, and the state reflects that.
        assertEquals(PlayerState.CUSTOM_EDITOR, state("alice"));
        List<String> out = run("click alice 53", "tick");
        assertEquals(PlayerState.LOBBY, state("alice"), "the share closes the builder");
        // The share prints a code after /copykit, and the word-character match captures it for bob
        // to use.
        Matcher code = Pattern.compile("/copykit (\\w+)").matcher(String.join("\n", out));
        assertTrue(code.find(), String.valueOf(out));

        // A bare /copykit prints the usage, and the code with an extra letter is unknown. The
        // lowercased code is still accepted, so codes match regardless of case. bob's builder then
        // shows the copied iron sword.
        out = run("cmd bob copykit", "cmd bob copykit " + code.group(1) + "X", "cmd bob copykit " + code.group(1).toLowerCase(),
                "cmd bob editor", "click bob 15", "click bob 13", "inv bob");
        assertTrue(out.contains("[to bob] /copykit <code>") && out.contains("[to bob] There is no such code.")
                && out.contains("[to bob] Successfully copied the kit named Kit 1.") && out.contains("[inv bob] 36 IRON_SWORD x1"), String.valueOf(out));
    }

    @Test
    void selectedOwnLadderIsPlayedInPartyGamesWithItsSettings() throws IOException {
        Files.createDirectories(data("arenas"));
        Files.writeString(data("arenas/castle.yml"), "name: Castle\ntype: BUILD\nbuild: true\nenabled: true\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "position: {'1': {world: world, x: 5, y: 65, z: 5}, '2': {world: world, x: 30, y: 65, z: 30}}\n");
        restart();
        // Sets up a party for alice that bob joins. The party game menu then refuses to start
        // until a custom kit is selected.
        run("join alice op", "join bob", "use alice 7", "use alice 4", "click alice 11", "close alice", "cmd bob party join alice");
        List<String> out = run("use alice 0", "click alice 15", "click alice 49");
        assertTrue(out.contains("[to alice] You need to select a custom kit first."), String.valueOf(out));

        // Its settings: no regeneration, the ender pearl cooldown one second below the default 13.
        buildSwordKit("alice");
        run("click alice 51", "click alice 10", "click alice 21", "click alice 27");
        out = run("click alice 45", "click alice 18", "close alice", "tick", "use alice 0", "click alice 15", "click alice 49", "tick 120", "hotbar bob");
        assertTrue(out.contains("[to bob]  » Kit: Kit 1") && out.contains("[hotbar bob] 0 IRON_SWORD x1"), String.valueOf(out));
        out = run("hit alice bob 5", "tick 200", "give alice ENDER_PEARL 2", "use alice 1", "use alice 1");
        // bob starts at 20 health and takes 5. Staying at 15 after 200 ticks shows that the kit's
        // settings turned regeneration off.
        assertEquals(15, Bukkit.getPlayerExact("bob").getHealth(), String.valueOf(out));
        // The cooldown is 12 seconds, one below the default of 13, so a second pearl thrown at
        // once is refused.
        assertTrue(out.contains("[to alice] You cannot use this for another 12.0 seconds."), String.valueOf(out));
    }
}

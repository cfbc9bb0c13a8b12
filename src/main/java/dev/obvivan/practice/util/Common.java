package dev.obvivan.practice.util;

import dev.obvivan.practice.AstralPractice;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public final class Common {

    private Common() {
    }

    /**
     * Sends a MiniMessage text; null or empty texts send nothing, so a message can be turned off in
     * the language file by emptying it.
     */
    public static void sendMmMessage(CommandSender sender, String message) {
        if (sender == null || message == null || message.isEmpty()) return;
        sender.sendMessage(deserializeMiniMessage(message));
    }

    public static void sendConsoleMmMessage(String message) {
        sendMmMessage(Bukkit.getConsoleSender(), message);
    }

    public static Component deserializeMiniMessage(String message) {
        return AstralPractice.getMiniMessage().deserialize(message);
    }

    /**
     * MiniMessage text to legacy (section sign) text.
     */
    public static String mmToNormal(String message) {
        return message == null ? null : LegacyComponentSerializer.legacySection().serialize(deserializeMiniMessage(message));
    }

    public static List<String> mmToNormal(List<String> messages) {
        return messages == null ? null : messages.stream().map(Common::mmToNormal).toList();
    }

    public static Component legacyToComponent(String text) {
        return LegacyComponentSerializer.legacySection().deserialize(text);
    }

    /**
     * The item's name as legacy text; an item without a name gives an empty string.
     */
    public static String getItemDisplayName(ItemMeta meta) {
        Component name = meta.displayName();
        return name == null ? "" : LegacyComponentSerializer.legacySection().serialize(name);
    }

    /**
     * Finds an enchantment by its key ("sharpness", "minecraft:sharpness") or its upper-case name
     * ("SHARPNESS"); null when none matches.
     */
    public static Enchantment resolveEnchantment(String name) {
        NamespacedKey key = NamespacedKey.fromString(name.trim().toLowerCase());
        return key == null ? null : RegistryAccess.registryAccess().getRegistry(RegistryKey.ENCHANTMENT).get(key);
    }
}

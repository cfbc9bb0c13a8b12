// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.inventory;

import io.papermc.paper.datacomponent.DataComponentType;
import io.papermc.paper.datacomponent.DataComponentTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Bin;
import standin.MetaImpl;

public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type;
    private int amount;
    private MetaImpl meta;
    /** The keys of the data components set on this stack (Paper's data component API). */
    private final Set<String> data = new TreeSet<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = Objects.requireNonNull(type, "material");
        this.amount = amount;
    }

    public ItemStack(ItemStack other) {
        this(other.type, other.amount);
        this.meta = other.meta == null ? null : other.meta.copyFor(type);
        this.data.addAll(other.data);
    }

    public <T> void setData(DataComponentType.Valued<T> type, T value) {
        // The value is dropped and only the component's key is recorded, so hasData sees it
        // afterwards, unlike Paper, which stores the value and returns it from getData.
        data.add(type.getKey().toString());
    }

    /** Set on the stack, or one the material has by default: golden apples and potions are consumable, the totem protects from death. */
    public boolean hasData(DataComponentType type) {
        return data.contains(type.getKey().toString()) || type == DataComponentTypes.CONSUMABLE && (this.type.name().endsWith("GOLDEN_APPLE") || this.type == Material.POTION)
                || type == DataComponentTypes.DEATH_PROTECTION && this.type == Material.TOTEM_OF_UNDYING;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = Objects.requireNonNull(type, "material");
        if (meta != null) meta = type.isAir() ? null : meta.copyFor(type);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** True for air or an amount below one. */
    public boolean isEmpty() {
        return type.isAir() || amount <= 0;
    }

    /** A copy; null for air. */
    public ItemMeta getItemMeta() {
        if (type.isAir()) return null;
        return meta == null ? MetaImpl.forMaterial(type) : meta.copyFor(type);
    }

    /** Stores a copy, converted to this material's kind of meta; false for air. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type.isAir()) return false;
        meta = itemMeta == null ? null : ((MetaImpl) itemMeta).copyFor(type);
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? Map.of() : meta.getEnchants();
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return meta != null && meta.hasEnchant(enchantment);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return meta == null ? 0 : meta.getEnchantLevel(enchantment);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta m = getItemMeta();
        if (m == null) return;
        m.addEnchant(enchantment, level, true);
        setItemMeta(m);
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && Objects.equals(plainMeta(), other.plainMeta()) && data.equals(other.data);
    }

    private MetaImpl plainMeta() {
        return meta == null || meta.isEmpty() ? null : meta;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack other && other.amount == amount && isSimilar(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, plainMeta());
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (hasItemMeta()) map.put("meta", meta.toMap());
        if (!data.isEmpty()) map.put("data", new ArrayList<>(data));
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        Material type = Material.getMaterial(String.valueOf(map.get("type")));
        if (type == null) throw new IllegalArgumentException("unknown material " + map.get("type"));
        Object amount = map.get("amount");
        ItemStack item = new ItemStack(type, amount instanceof Number n ? n.intValue() : 1);
        if (map.get("meta") instanceof Map<?, ?> m && !type.isAir()) item.meta = MetaImpl.fromMap(type, (Map<String, Object>) m);
        if (map.get("data") instanceof List<?> keys) keys.forEach(key -> item.data.add(String.valueOf(key)));
        return item;
    }

    /** The stand-in's own byte form; it keeps everything the meta keeps. */
    public byte[] serializeAsBytes() {
        return Bin.encode(serialize());
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserializeBytes(byte[] bytes) {
        return deserialize((Map<String, Object>) Bin.decode(bytes));
    }
}

// Stand-in server program: item meta. One class keeps every field; the subclasses only add the
// interfaces, chosen by material, so instanceof checks behave like on the real server.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import com.destroystokyo.paper.profile.PlayerProfile;
import com.destroystokyo.paper.profile.ProfileProperty;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.RegistryKey;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.ShieldMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class MetaImpl implements Damageable {
    private Component name;
    private List<Component> lore;
    private Boolean glint;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private int damage;
    private DataContainer pdc = new DataContainer();
    private ArmorTrim trim;
    private List<Pattern> patterns = new ArrayList<>();
    private DyeColor baseColor;
    private UUID skullOwner;
    private String skullTexture;
    private PotionType potionType;
    private List<PotionEffect> effects = new ArrayList<>();

    public static MetaImpl forMaterial(Material type) {
        String n = type.name();
        // Only these five meta kinds exist here. A material that the real server gives some other
        // kind, such as a book or leather armour's colourable meta, gets plain MetaImpl or Armor,
        // so instanceof checks for BookMeta or LeatherArmorMeta fail here though they hold on a
        // real server.
        if (n.endsWith("_HELMET") || n.endsWith("_CHESTPLATE") || n.endsWith("_LEGGINGS") || n.endsWith("_BOOTS")) return new Armor();
        if (n.endsWith("_HEAD") || n.endsWith("_SKULL")) return new Skull();
        if (n.endsWith("POTION") || type == Material.TIPPED_ARROW) return new Potion();
        if (type == Material.SHIELD) return new Shield();
        if (n.endsWith("_BANNER")) return new Banner();
        return new MetaImpl();
    }

    /** A deep copy of the kind of meta the material takes. */
    public MetaImpl copyFor(Material type) {
        return copyInto(forMaterial(type));
    }

    private MetaImpl copyInto(MetaImpl c) {
        c.name = name;
        c.lore = lore == null ? null : new ArrayList<>(lore);
        c.glint = glint;
        c.enchants = new LinkedHashMap<>(enchants);
        c.flags = flags.isEmpty() ? EnumSet.noneOf(ItemFlag.class) : EnumSet.copyOf(flags);
        c.unbreakable = unbreakable;
        c.damage = damage;
        c.pdc = pdc.copy();
        c.trim = trim;
        c.patterns = new ArrayList<>(patterns);
        c.baseColor = baseColor;
        c.skullOwner = skullOwner;
        c.skullTexture = skullTexture;
        c.potionType = potionType;
        c.effects = new ArrayList<>(effects);
        return c;
    }

    public boolean isEmpty() {
        return name == null && lore == null && glint == null && enchants.isEmpty() && flags.isEmpty() && !unbreakable && damage == 0
                && pdc.isEmpty() && trim == null && patterns.isEmpty() && baseColor == null && skullOwner == null
                && potionType == null && effects.isEmpty();
    }

    @Override
    public MetaImpl clone() {
        try {
            return copyInto(getClass().getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ItemMeta

    @Override
    public boolean hasDisplayName() {
        return name != null;
    }

    @Override
    public Component displayName() {
        return name;
    }

    @Override
    public void displayName(Component displayName) {
        this.name = displayName;
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    @Override
    public List<Component> lore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void lore(List<? extends Component> newLore) {
        this.lore = newLore == null || newLore.isEmpty() ? null : new ArrayList<>(newLore);
    }

    @Override
    public boolean hasEnchantmentGlintOverride() {
        return glint != null;
    }

    @Override
    public Boolean getEnchantmentGlintOverride() {
        return glint;
    }

    @Override
    public void setEnchantmentGlintOverride(Boolean override) {
        this.glint = override;
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public boolean hasEnchant(Enchantment enchantment) {
        return enchants.containsKey(enchantment);
    }

    @Override
    public int getEnchantLevel(Enchantment enchantment) {
        return enchants.getOrDefault(enchantment, 0);
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < enchantment.getStartLevel() || level > enchantment.getMaxLevel())) return false;
        Integer old = enchants.put(enchantment, level);
        return old == null || old != level;
    }

    @Override
    public boolean removeEnchant(Enchantment enchantment) {
        return enchants.remove(enchantment) != null;
    }

    @Override
    public void removeEnchantments() {
        enchants.clear();
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    @Override
    public void removeItemFlags(ItemFlag... itemFlags) {
        List.of(itemFlags).forEach(flags::remove);
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return Set.copyOf(flags);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return pdc;
    }

    // Damageable

    @Override
    public boolean hasDamage() {
        return damage > 0;
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = Math.max(0, damage);
    }

    // ArmorMeta

    public boolean hasTrim() {
        return trim != null;
    }

    public ArmorTrim getTrim() {
        return trim;
    }

    public void setTrim(ArmorTrim trim) {
        this.trim = trim;
    }

    // BannerMeta / ShieldMeta

    public List<Pattern> getPatterns() {
        return new ArrayList<>(patterns);
    }

    public void setPatterns(List<Pattern> list) {
        patterns = new ArrayList<>(list);
    }

    public void addPattern(Pattern pattern) {
        patterns.add(pattern);
    }

    public Pattern getPattern(int index) {
        return patterns.get(index);
    }

    public Pattern removePattern(int index) {
        return patterns.remove(index);
    }

    public int numberOfPatterns() {
        return patterns.size();
    }

    public DyeColor getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(DyeColor color) {
        baseColor = color;
    }

    // SkullMeta

    public boolean hasOwner() {
        return skullOwner != null;
    }

    public OfflinePlayer getOwningPlayer() {
        return skullOwner == null ? null : Bukkit.getOfflinePlayer(skullOwner);
    }

    public boolean setOwningPlayer(OfflinePlayer owner) {
        skullOwner = owner == null ? null : owner.getUniqueId();
        return true;
    }

    /** The profile's id stands for the owner; its "textures" property is kept as the skin. */
    public void setPlayerProfile(PlayerProfile profile) {
        // Unlike the real skull meta, which keeps the whole profile, this keeps only the id and
        // the textures value; the profile's name and other properties are dropped.
        skullOwner = profile == null ? null : profile.getId();
        ProfileProperty textures = profile == null ? null : profile.standInProperty("textures");
        skullTexture = textures == null ? null : textures.getValue();
    }

    // PotionMeta

    public boolean hasBasePotionType() {
        return potionType != null;
    }

    public PotionType getBasePotionType() {
        return potionType;
    }

    public void setBasePotionType(PotionType type) {
        potionType = type;
    }

    public boolean hasCustomEffects() {
        return !effects.isEmpty();
    }

    public List<PotionEffect> getCustomEffects() {
        return List.copyOf(effects);
    }

    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getType() == effect.getType()) {
                if (!overwrite) return false;
                effects.set(i, effect);
                return true;
            }
        }
        return effects.add(effect);
    }

    public boolean removeCustomEffect(PotionEffectType type) {
        return effects.removeIf(e -> e.getType() == type);
    }

    public boolean clearCustomEffects() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    // Serialized form (ItemStack.serialize and the byte form)

    public Map<String, Object> toMap() {
        MiniMessage mm = MiniMessage.miniMessage();
        Map<String, Object> map = new LinkedHashMap<>();
        if (name != null) map.put("name", mm.serialize(name));
        if (lore != null) map.put("lore", lore.stream().map(mm::serialize).toList());
        if (glint != null) map.put("glint", glint);
        if (!enchants.isEmpty()) {
            Map<String, Object> e = new LinkedHashMap<>();
            enchants.forEach((k, v) -> e.put(k.getKey().toString(), v));
            map.put("enchants", e);
        }
        if (!flags.isEmpty()) map.put("flags", flags.stream().map(Enum::name).toList());
        if (unbreakable) map.put("unbreakable", true);
        if (damage != 0) map.put("damage", damage);
        if (!pdc.isEmpty()) map.put("pdc", pdc.toMap());
        if (trim != null) {
            map.put("trim", Map.of("material", trim.getMaterial().getKey().toString(), "pattern", trim.getPattern().getKey().toString()));
        }
        if (!patterns.isEmpty()) map.put("patterns", patterns.stream().map(p -> p.getColor().name() + ":" + p.getPattern().getKey()).toList());
        if (baseColor != null) map.put("base-color", baseColor.name());
        if (skullOwner != null) map.put("skull-owner", skullOwner.toString());
        if (skullTexture != null) map.put("skull-texture", skullTexture);
        if (potionType != null) map.put("potion", potionType.name());
        if (!effects.isEmpty()) map.put("effects", effects.stream().map(PotionEffect::serialize).toList());
        return map;
    }

    @SuppressWarnings("unchecked")
    public static MetaImpl fromMap(Material type, Map<String, Object> map) {
        MiniMessage mm = MiniMessage.miniMessage();
        RegistryAccess access = RegistryAccess.registryAccess();
        MetaImpl m = forMaterial(type);
        if (map.get("name") != null) m.name = mm.deserialize(map.get("name").toString());
        if (map.get("lore") instanceof List<?> l) m.lore = new ArrayList<>(l.stream().map(s -> mm.deserialize(s.toString())).toList());
        if (map.get("glint") != null) m.glint = Boolean.parseBoolean(map.get("glint").toString());
        if (map.get("enchants") instanceof Map<?, ?> e) {
            e.forEach((k, v) -> m.enchants.put(access.getRegistry(RegistryKey.ENCHANTMENT).get(NamespacedKey.fromString(k.toString())),
                    ((Number) v).intValue()));
            m.enchants.remove(null);
        }
        if (map.get("flags") instanceof List<?> f) f.forEach(s -> m.flags.add(ItemFlag.valueOf(s.toString())));
        m.unbreakable = Boolean.parseBoolean(String.valueOf(map.get("unbreakable")));
        if (map.get("damage") instanceof Number d) m.damage = d.intValue();
        if (map.get("pdc") instanceof Map<?, ?> p) m.pdc = DataContainer.fromMap((Map<String, Object>) p);
        if (map.get("trim") instanceof Map<?, ?> t) {
            m.trim = new ArmorTrim(access.getRegistry(RegistryKey.TRIM_MATERIAL).get(NamespacedKey.fromString(t.get("material").toString())),
                    access.getRegistry(RegistryKey.TRIM_PATTERN).get(NamespacedKey.fromString(t.get("pattern").toString())));
        }
        if (map.get("patterns") instanceof List<?> ps) {
            for (Object o : ps) {
                String[] parts = o.toString().split(":", 2);
                m.patterns.add(new Pattern(DyeColor.valueOf(parts[0]),
                        access.getRegistry(RegistryKey.BANNER_PATTERN).get(NamespacedKey.fromString(parts[1]))));
            }
        }
        if (map.get("base-color") != null) m.baseColor = DyeColor.valueOf(map.get("base-color").toString());
        if (map.get("skull-owner") != null) m.skullOwner = UUID.fromString(map.get("skull-owner").toString());
        if (map.get("skull-texture") != null) m.skullTexture = map.get("skull-texture").toString();
        if (map.get("potion") != null) m.potionType = PotionType.valueOf(map.get("potion").toString());
        if (map.get("effects") instanceof List<?> es) es.forEach(o -> m.effects.add(PotionEffect.deserialize((Map<String, Object>) o)));
        return m;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetaImpl m && Objects.equals(name, m.name) && Objects.equals(lore, m.lore) && Objects.equals(glint, m.glint)
                && enchants.equals(m.enchants) && flags.equals(m.flags) && unbreakable == m.unbreakable && damage == m.damage
                && pdc.equals(m.pdc) && Objects.equals(trim, m.trim) && patterns.equals(m.patterns) && baseColor == m.baseColor
                && Objects.equals(skullOwner, m.skullOwner) && Objects.equals(skullTexture, m.skullTexture) && potionType == m.potionType && effects.equals(m.effects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, lore, glint, enchants, flags, unbreakable, damage, pdc, trim, patterns, baseColor, skullOwner, skullTexture,
                potionType, effects);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + toMap();
    }

    static final class Armor extends MetaImpl implements ArmorMeta {
    }

    static final class Skull extends MetaImpl implements SkullMeta {
    }

    static final class Potion extends MetaImpl implements PotionMeta {
    }

    static class Banner extends MetaImpl implements BannerMeta {
    }

    static final class Shield extends Banner implements ShieldMeta {
    }
}

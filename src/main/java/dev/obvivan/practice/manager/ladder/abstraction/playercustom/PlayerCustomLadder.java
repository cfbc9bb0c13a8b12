/*
 * Turns a player's saved custom ladder data into a ladder a match can play. The constructor builds
 * a NormalLadder named after the owner and number, always enabled, and copies the saved kit into
 * its kit data. Every gameplay getter is overridden to return the matching value from the settings
 * object, so a change to those settings takes effect on the next call. toData goes back the other
 * way for saving, leaving out the kit when it holds no item.
 */
package dev.obvivan.practice.manager.ladder.abstraction.playercustom;

import dev.obvivan.practice.manager.ladder.abstraction.normal.LadderData;
import dev.obvivan.practice.manager.ladder.abstraction.normal.NormalLadder;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.KitFileData;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Stream;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

/**
 * A player's own ladder (numbered from 1): the kit and settings they built in the custom kit
 * builder, kept in their profile (never in a ladder file). A NormalLadder so that a match plays it:
 * rounds, build, health below name, hit delay, regeneration, hunger, knockback and the item cooldowns
 * come from the settings.
 */
@Getter
public class PlayerCustomLadder extends NormalLadder {
    private final UUID owner;
    private final int id;
    private final CustomLadderData.Settings settings;

    /**
     * The ladder's name is owner UUID, a dash and the id, and its type is "CUSTOM"; a fresh
     * LadderData is passed because nothing comes from a ladder file. When the saved data has no
     * settings, a new Settings supplies the config defaults.
     */
    public PlayerCustomLadder(UUID owner, int id, CustomLadderData data) {
        super(owner + "-" + id, "CUSTOM", new LadderData());
        this.owner = owner;
        this.id = id;
        this.settings = data.getSettings() != null ? data.getSettings() : new CustomLadderData.Settings();
        setEnabled(true);
        KitData kit = getKitData();
        if (data.getKitData() != null) data.getKitData().applyTo(kit);
        // Any kit array still null gets an empty one of 36, 4 or 1 slots, so that hasItems and
        // other code reading the kit never meet a null array.
        if (kit.getStorage() == null) kit.setStorage(new ItemStack[36]);
        if (kit.getArmor() == null) kit.setArmor(new ItemStack[4]);
        if (kit.getExtra() == null) kit.setExtra(new ItemStack[1]);
    }

    /**
     * The kit's name (settings NAME, "%id%" being the ladder's number).
     */
    @Override
    public String getDisplayName() {
        // For example a NAME of "Kit %id%" on ladder 3 gives "Kit 3"; a name without "%id%" comes
        // back unchanged.
        return settings.getName().replace("%id%", String.valueOf(id));
    }

    @Override
    public boolean isBuild() {
        return settings.isBuild();
    }

    @Override
    public int getRounds() {
        return settings.getRounds();
    }

    @Override
    public boolean isHealthBelowName() {
        return settings.isHealthBelowName();
    }

    /**
     * The hit delay is kept in ticks; a normal ladder's modifier scales 20 ticks.
     */
    @Override
    public double getAttackCooldownModifier() {
        // For example a hit delay of 10 ticks gives 0.5 and one of 20 ticks gives 1.0; the
        // division by 20.0 keeps the fraction.
        return settings.getHitDelay() / 20.0;
    }

    @Override
    public boolean isRegen() {
        return settings.isRegeneration();
    }

    @Override
    public boolean isHunger() {
        return settings.isHunger();
    }

    @Override
    public String getKnockback() {
        return settings.getKnockback();
    }

    @Override
    public double getEnderPearlCooldown() {
        // The cooldowns are stored as whole seconds and only widened to double here.
        return settings.getEnderPearlCooldown();
    }

    @Override
    public double getGoldenAppleCooldown() {
        return settings.getGoldenAppleCooldown();
    }

    @Override
    public double getWindChargeCooldown() {
        return settings.getWindChargeCooldown();
    }

    /**
     * Whether the kit holds any item: an empty kit can't be selected or played.
     */
    public boolean hasItems() {
        KitData kit = getKitData();
        // The three arrays are joined into one stream of slots, and any non-null slot counts as an
        // item; this relies on the constructor having replaced null arrays.
        return Stream.of(kit.getStorage(), kit.getArmor(), kit.getExtra()).flatMap(Arrays::stream).anyMatch(Objects::nonNull);
    }

    public CustomLadderData toData() {
        CustomLadderData data = new CustomLadderData();
        // The same Settings object this ladder reads is put in the data, not a copy.
        data.setSettings(settings);
        // An empty kit is saved with no kit-data, so loading it again falls back to the empty
        // arrays the constructor makes.
        data.setKitData(hasItems() ? KitFileData.of(getKitData()) : null);
        return data;
    }
}

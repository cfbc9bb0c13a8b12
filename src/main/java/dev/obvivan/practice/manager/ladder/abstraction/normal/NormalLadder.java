package dev.obvivan.practice.manager.ladder.abstraction.normal;

import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.manager.ladder.util.LadderUtil;
import dev.obvivan.practice.util.ItemSerializationUtil;
import dev.obvivan.practice.util.KitFileData;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

/**
 * A ladder kept in ladders/&lt;name&gt;.yml. The data object keeps every key, the ones no field
 * models included, so saving never loses them.
 */
@Getter
@Setter
public abstract class NormalLadder extends Ladder {
    private final String type;
    private final LadderData data;
    private boolean editable;
    private double attackCooldownModifier = 1.0;
    private boolean startMove;
    private boolean healthBelowName;
    private boolean resetBuildAfterRound;
    private boolean breakAllBlocks;
    private boolean roundStatusTitles = true;
    private boolean countdownTitles = true;
    private List<String> matchTypes = new ArrayList<>(LadderUtil.MATCH_TYPES);
    /**
     * The items players may add to their custom kit of this ladder; null when none are set.
     */
    private ItemStack[] customKitExtraUnranked;
    private ItemStack[] customKitExtraRanked;
    /**
     * The rounds a player has to win.
     */
    private int rounds = 1;
    private int startCountdown = 5;

    protected NormalLadder(String name, String type, LadderData data) {
        super(name);
        this.type = type;
        this.data = data;
    }

    /**
     * Reads the ladder's fields from its data.
     */
    public void readData() {
        setEnabled(Boolean.TRUE.equals(data.getEnabled()));
        if (data.getIcon() != null) setIcon(data.getIcon());
        KitFileData kit = new KitFileData();
        kit.setInventory(data.getInventory());
        kit.setArmor(data.getArmor());
        kit.setExtra(data.getExtra());
        kit.setEffects(data.getEffects());
        kit.applyTo(getKitData());
        LadderData.Settings settings = data.getSettings() != null ? data.getSettings() : new LadderData.Settings();
        setRanked("RANKED".equalsIgnoreCase(settings.getWeightClass()) || Boolean.TRUE.equals(settings.getLegacyRanked()));
        editable = Boolean.TRUE.equals(settings.getEditable());
        if (settings.getHitDelay() != null) attackCooldownModifier = settings.getHitDelay().doubleValue();
        startMove = Boolean.TRUE.equals(settings.getStartMove());
        healthBelowName = Boolean.TRUE.equals(settings.getHealthBelowName());
        resetBuildAfterRound = Boolean.TRUE.equals(settings.getResetBuildAfterRound());
        breakAllBlocks = Boolean.TRUE.equals(settings.getBreakAllBlocks());
        if (settings.getRoundStatusTitles() != null) roundStatusTitles = settings.getRoundStatusTitles();
        if (settings.getCountdownTitles() != null) countdownTitles = settings.getCountdownTitles();
        if (settings.getMatchTypes() != null) matchTypes = new ArrayList<>(settings.getMatchTypes());
        if (data.getCustomKitExtraItems() != null) {
            customKitExtraUnranked = fromBase64(data.getCustomKitExtraItems().getUnranked());
            customKitExtraRanked = fromBase64(data.getCustomKitExtraItems().getRanked());
        }
        if (settings.getRounds() != null) rounds = settings.getRounds().intValue();
        if (settings.getStartCountdown() != null) startCountdown = settings.getStartCountdown().intValue();
        if (this instanceof CustomConfig custom) custom.readCustomConfig(data);
    }

    /**
     * Writes the ladder's fields into its data.
     */
    public void writeData() {
        data.setName(getName());
        data.setType(type);
        data.setEnabled(isEnabled());
        data.setIcon(getIcon());
        KitFileData kit = new KitFileData();
        kit.update(getKitData());
        data.setInventory(kit.getInventory());
        data.setArmor(kit.getArmor());
        data.setExtra(kit.getExtra());
        data.setEffects(kit.getEffects() != null ? new ArrayList<>(kit.getEffects()) : null);
        if (data.getSettings() == null) data.setSettings(new LadderData.Settings());
        LadderData.Settings settings = data.getSettings();
        settings.setWeightClass(isRanked() ? "RANKED" : "UNRANKED");
        settings.setLegacyRanked(null);
        settings.setEditable(editable);
        settings.setHitDelay(attackCooldownModifier);
        settings.setStartMove(startMove);
        settings.setHealthBelowName(healthBelowName);
        settings.setResetBuildAfterRound(resetBuildAfterRound);
        settings.setBreakAllBlocks(breakAllBlocks);
        settings.setRoundStatusTitles(roundStatusTitles);
        settings.setCountdownTitles(countdownTitles);
        settings.setMatchTypes(new ArrayList<>(matchTypes));
        LadderData.CustomKitExtraItems extra = new LadderData.CustomKitExtraItems();
        extra.setUnranked(customKitExtraUnranked == null ? null : ItemSerializationUtil.itemStackArrayToBase64(customKitExtraUnranked));
        extra.setRanked(customKitExtraRanked == null ? null : ItemSerializationUtil.itemStackArrayToBase64(customKitExtraRanked));
        data.setCustomKitExtraItems(extra.getUnranked() == null && extra.getRanked() == null ? null : extra);
        settings.setRounds(rounds);
        settings.setStartCountdown(startCountdown);
        if (this instanceof CustomConfig custom) custom.writeCustomConfig(data);
    }

    private static ItemStack[] fromBase64(String items) {
        return items == null ? null : ItemSerializationUtil.itemStackArrayFromBase64(items);
    }

    public List<String> getDestroyableBlocks() {
        if (data.getDestroyableBlocks() == null) data.setDestroyableBlocks(new ArrayList<>());
        return data.getDestroyableBlocks();
    }
}

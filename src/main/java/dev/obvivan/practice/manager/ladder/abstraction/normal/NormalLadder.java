package dev.obvivan.practice.manager.ladder.abstraction.normal;

import dev.obvivan.practice.manager.ladder.abstraction.Ladder;
import dev.obvivan.practice.manager.ladder.abstraction.interfaces.CustomConfig;
import dev.obvivan.practice.util.KitFileData;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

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
        settings.setRounds(rounds);
        settings.setStartCountdown(startCountdown);
        if (this instanceof CustomConfig custom) custom.writeCustomConfig(data);
    }

    public List<String> getDestroyableBlocks() {
        if (data.getDestroyableBlocks() == null) data.setDestroyableBlocks(new ArrayList<>());
        return data.getDestroyableBlocks();
    }
}

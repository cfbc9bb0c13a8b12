package dev.obvivan.practice.manager.ladder.abstraction.normal;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.settings.MatchSettings;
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
    /**
     * A frozen ladder can't be queued (/ladder freeze); kept until the server stops.
     */
    private boolean frozen;
    private boolean regen = true;
    private boolean hunger = true;
    /**
     * Party games: a dead player's inventory is dropped.
     */
    private boolean dropInventory;
    /**
     * Off: rounds after the first start without a countdown.
     */
    private boolean multiRoundStartCountdown = true;
    private int hearts = 10;
    /**
     * Seconds; the match ends as a draw when it has lasted this long.
     */
    private int maxDuration = 300;
    private int roundEndDelay;
    /**
     * Cooldowns in seconds; MATCH-SETTINGS.COOLDOWN gives the defaults.
     */
    private double enderPearlCooldown = cooldowns().getEnderPearl().getSeconds();
    private double goldenAppleCooldown = cooldowns().getGoldenApple().getSeconds();
    private double fireworkCooldown = cooldowns().getFireworkRocket().getSeconds();
    private double windChargeCooldown = cooldowns().getWindCharge().getSeconds();
    /**
     * DEFAULT, or a type of config.yml KNOCKBACK.
     */
    private String knockback = "DEFAULT";
    private int tntFuseTime = 4;
    private boolean tntAutoIgnite;
    private boolean pullPlayersWithRod;
    private double creeperExplosionDelay = 1.5;
    /**
     * Seconds; -1 turns the return off.
     */
    private int blockReturnDelaySeconds = -1;
    private int tempBuildReturnDelaySeconds = -1;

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
        if (settings.getRegen() != null) regen = settings.getRegen();
        if (settings.getHunger() != null) hunger = settings.getHunger();
        dropInventory = Boolean.TRUE.equals(settings.getDropInventory());
        if (settings.getMultiRoundStartCountdown() != null) multiRoundStartCountdown = settings.getMultiRoundStartCountdown();
        if (settings.getHearts() != null) hearts = settings.getHearts().intValue();
        if (settings.getMaxDuration() != null) maxDuration = settings.getMaxDuration().intValue();
        if (settings.getRoundEndDelay() != null) roundEndDelay = settings.getRoundEndDelay().intValue();
        if (settings.getEnderPearlCooldown() != null) enderPearlCooldown = settings.getEnderPearlCooldown().doubleValue();
        if (settings.getGoldenAppleCooldown() != null) goldenAppleCooldown = settings.getGoldenAppleCooldown().doubleValue();
        if (settings.getFireworkCooldown() != null) fireworkCooldown = settings.getFireworkCooldown().doubleValue();
        if (settings.getWindChargeCooldown() != null) windChargeCooldown = settings.getWindChargeCooldown().doubleValue();
        if (settings.getKnockback() != null) knockback = settings.getKnockback();
        if (settings.getTntFuseTime() != null) tntFuseTime = settings.getTntFuseTime().intValue();
        tntAutoIgnite = Boolean.TRUE.equals(settings.getTntAutoIgnite());
        pullPlayersWithRod = Boolean.TRUE.equals(settings.getPullPlayersWithRod());
        if (settings.getCreeperExplosionDelay() != null) creeperExplosionDelay = settings.getCreeperExplosionDelay().doubleValue();
        Number blockReturn = settings.getBlockReturnDelay() != null ? settings.getBlockReturnDelay() : data.getLegacyBlockReturnDelaySeconds();
        if (blockReturn != null) blockReturnDelaySeconds = blockReturn.intValue();
        Number tempBuild = settings.getTempBuildReturnDelay() != null ? settings.getTempBuildReturnDelay()
                : settings.getLegacyTempBuildDelay() != null ? settings.getLegacyTempBuildDelay() : data.getLegacyTempBuildDelay();
        if (tempBuild != null) tempBuildReturnDelaySeconds = tempBuild.intValue();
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
        settings.setRegen(regen);
        settings.setHunger(hunger);
        settings.setDropInventory(dropInventory);
        settings.setMultiRoundStartCountdown(multiRoundStartCountdown);
        settings.setHearts(hearts);
        settings.setMaxDuration(maxDuration);
        settings.setRoundEndDelay(roundEndDelay);
        settings.setEnderPearlCooldown(enderPearlCooldown);
        settings.setGoldenAppleCooldown(goldenAppleCooldown);
        settings.setFireworkCooldown(fireworkCooldown);
        settings.setWindChargeCooldown(windChargeCooldown);
        settings.setKnockback(knockback);
        settings.setTntFuseTime(tntFuseTime);
        settings.setTntAutoIgnite(tntAutoIgnite);
        settings.setPullPlayersWithRod(pullPlayersWithRod);
        settings.setCreeperExplosionDelay(creeperExplosionDelay);
        settings.setBlockReturnDelay(blockReturnDelaySeconds);
        settings.setTempBuildReturnDelay(tempBuildReturnDelaySeconds);
        if (this instanceof CustomConfig custom) custom.writeCustomConfig(data);
    }

    private static MatchSettings.Cooldown cooldowns() {
        return PracticeConfig.settings().getMatchSettings().getCooldown();
    }

    private static ItemStack[] fromBase64(String items) {
        return items == null ? null : ItemSerializationUtil.itemStackArrayFromBase64(items);
    }

    public List<String> getDestroyableBlocks() {
        if (data.getDestroyableBlocks() == null) data.setDestroyableBlocks(new ArrayList<>());
        return data.getDestroyableBlocks();
    }
}

/*
 * Drives periodic refreshes of one hologram through the Bukkit scheduler: begin starts a repeating
 * task whose period comes from config, each run redraws the content, and cancel stops it and
 * installs a fresh runnable, because a BukkitRunnable cannot be scheduled again once it has been.
 */
package dev.obvivan.practice.manager.leaderboard.hologram;

import dev.obvivan.practice.AstralPractice;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.leaderboard.hologram.holograms.LadderDynamicHologram;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class HologramRunnable extends BukkitRunnable {
    private static final long INITIAL_DELAY_TICKS = 20L;
    private static final long TICKS_PER_SECOND = 20L;

    @Getter
    private boolean running;

    private final Hologram hologram;

    public HologramRunnable(Hologram hologram) {
        this.hologram = hologram;
        this.running = false;
    }

    public void begin() {
        // Without a type there is nothing to refresh, and the running flag stops a second call
        // from scheduling the task twice.
        if(hologram.getHologramType() == null || running) return;

        running = true;

        int updateInterval = getUpdateInterval();
        // The configured interval is in seconds and is converted to ticks; for example, 5 seconds
        // gives a 100-tick period after a one-second initial delay.
        this.runTaskTimer(AstralPractice.getInstance(), INITIAL_DELAY_TICKS, updateInterval * TICKS_PER_SECOND);
    }

    private int getUpdateInterval() {
        return hologram.getHologramType() == HologramType.LADDER_DYNAMIC ? PracticeConfig.settings().getLeaderboard().getHologram().getDynamicUpdate() : PracticeConfig.settings().getLeaderboard().getHologram().getStaticUpdate();
    }

    public void cancel(boolean showSetupHologram) {
        if(!running) return;

        Bukkit.getScheduler().cancelTask(this.getTaskId());

        running = false;

        hologram.setHologramRunnable(new HologramRunnable(hologram));

        if(showSetupHologram) hologram.setSetupHologram(SetupHologramType.SETUP);
    }

    @Override
    public void run() {
        // Dynamic ladder holograms move to their next ladder before the content is redrawn.
        if(hologram instanceof LadderDynamicHologram ladderDynamicHologram) ladderDynamicHologram.rotateLadder();

        hologram.updateContent();
    }
}

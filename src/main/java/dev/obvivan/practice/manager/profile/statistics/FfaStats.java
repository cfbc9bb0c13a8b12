package dev.obvivan.practice.manager.profile.statistics;

import dev.obvivan.practice.util.NumberUtil;

import lombok.Getter;
import lombok.Setter;

/**
 * Free-for-all combat statistics.
 */
@Getter
@Setter
public class FfaStats {
    private int kills;
    private int deaths;
    private int bestKillStreak;

    /**
     * Records one kill.
     */
    public void increaseKills() {
        this.kills++;
    }

    /**
     * Records one death.
     */
    public void increaseDeaths() {
        this.deaths++;
    }

    /**
     * Records a best kill-streak if this streak is better than the stored best.
     *
     * @param streak the just-ended kill streak
     */
    public void updateBestKillStreak(int streak) {
        // The best streak only ever rises. Equal or lower streaks are ignored.
        if (streak > this.bestKillStreak) {
            this.bestKillStreak = streak;
        }
    }

    /**
     * Gets the kills/deaths ratio, guarding against division by zero.
     *
     * @return the kill/death ratio
     */
    public double getKdr() {
        // With zero deaths the raw kill count is returned unrounded, e.g. 5 kills gives 5.0.
        // Otherwise 7 kills and 2 deaths give 3.5.
        if (this.deaths == 0) {
            return this.kills;
        }
        return NumberUtil.roundDouble((double) this.kills / this.deaths);
    }

    /**
     * Saves the information stored in the object into the specified {@link FfaStatsData}.
     *
     * @param data the stats data model to store to
     */
    public void setData(FfaStatsData data) {
        // Zero is stored as null. getData reads null back as 0, so values survive the round trip.
        data.setKills(this.kills != 0 ? this.kills : null);
        data.setDeaths(this.deaths != 0 ? this.deaths : null);
        data.setBestKillStreak(this.bestKillStreak != 0 ? this.bestKillStreak : null);
    }

    /**
     * Retrieves the information stored in the {@link FfaStatsData} into the current object.
     *
     * @param data the stats data model to read from
     */
    public void getData(FfaStatsData data) {
        // Null data resets every counter to zero.
        if (data != null) {
            this.kills = valueOf(data.getKills());
            this.deaths = valueOf(data.getDeaths());
            this.bestKillStreak = valueOf(data.getBestKillStreak());
        } else {
            this.kills = 0;
            this.deaths = 0;
            this.bestKillStreak = 0;
        }
    }

    private static int valueOf(Integer value) {
        return value != null ? value : 0;
    }
}

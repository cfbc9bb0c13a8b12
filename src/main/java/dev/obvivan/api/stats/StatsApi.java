/*
 * Read-only statistics for a player. Elo, kills and deaths are looked up per ladder name, wins and
 * losses per ladder and WeightClass, and experience and global wins per player only.
 */
package dev.obvivan.api.stats;

import dev.obvivan.api.enums.WeightClass;

import org.bukkit.entity.Player;

public interface StatsApi {
    public int getElo(Player player, String ladderName);
    public int getExperience(Player player);
    public int getLadderWins(Player player, String ladderName, WeightClass weightClass);
    public int getLadderLosses(Player player, String ladderName, WeightClass weightClass);
    public int getGlobalWins(Player player);
    public int getLadderKills(Player player, String ladderName);
    public int getLadderDeaths(Player player, String ladderName);
}

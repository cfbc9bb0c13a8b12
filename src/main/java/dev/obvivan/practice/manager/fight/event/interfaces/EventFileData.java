/*
 * Jackson-mapped holder for the settings shared by events: an enabled flag, an icon item, timing
 * and player-count settings, a two-corner cuboid and spawn locations. Each field is read and
 * written through Lombok accessors under its JSON key.
 */
package dev.obvivan.practice.manager.fight.event.interfaces;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

@Getter
@Setter
@SuppressWarnings("unused")
public class EventFileData {
	/**
	 * Boxed types here and in Settings let a key missing from the JSON stay null instead of
	 * defaulting to false or zero.
	 */
	@JsonProperty("enabled")
	private Boolean enabled;
	@JsonProperty("icon")
	private ItemStack icon;
	@JsonProperty("settings")
	private Settings settings;
	@JsonProperty("cuboid")
	private Corners cuboid;
	@JsonProperty("spawns")
	private List<Location> spawns;

	@Getter
	@Setter
	public static class Settings {
		@JsonProperty("broadcastInterval")
		private Integer broadcastInterval;
		@JsonProperty("waitBeforeStart")
		private Integer waitBeforeStart;
		@JsonProperty("maxQueueTime")
		private Integer maxQueueTime;
		@JsonProperty("duration")
		private Integer duration;
		@JsonProperty("startTime")
		private Integer startTime;
		@JsonProperty("minPlayer")
		private Integer minPlayer;
		@JsonProperty("maxPlayer")
		private Integer maxPlayer;
	}

	@Getter
	@Setter
	public static class Corners {
		@JsonProperty("1")
		private Location first;
		@JsonProperty("2")
		private Location second;
	}
}

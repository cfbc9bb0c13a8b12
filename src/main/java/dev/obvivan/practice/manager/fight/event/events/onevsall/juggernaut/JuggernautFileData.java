/*
 * Jackson-mapped settings for the juggernaut event, adding to the shared event fields one kit for
 * the juggernaut and a second kit read from the player-kit key.
 */
package dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;
import dev.obvivan.practice.util.KitFileData;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JuggernautFileData extends EventFileData {
	@JsonProperty("juggernaut-kit")
	private KitFileData juggernautKit;
	@JsonProperty("player-kit")
	private KitFileData playerKit;
}

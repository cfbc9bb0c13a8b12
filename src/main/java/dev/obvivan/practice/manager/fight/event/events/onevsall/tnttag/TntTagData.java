/*
 * Event data for the TNT tag event, fixed to EventType.TNTTAG through the base constructor, with
 * no event-specific fields to set or read and nothing done on enable.
 */
package dev.obvivan.practice.manager.fight.event.events.onevsall.tnttag;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;

import java.io.IOException;

public class TntTagData extends EventData {
	public TntTagData() {
		super(EventType.TNTTAG);
	}

	@Override
	protected void setCustomData(EventFileData eventFileData) {

	}

	@Override
	protected void getCustomData(EventFileData eventFileData) {

	}

	@Override
	protected void enable() throws IOException {

	}
}

/*
 * Splegg setup: plain EventData under the SPLEGG type with the base file data. Its hooks write and
 * read nothing, and enabling needs only EventData's own corner and spawn checks.
 */
package dev.obvivan.practice.manager.fight.event.events.ffa.splegg;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;

/**
 * Splegg gives the launcher of config.yml EVENT.SPLEGG, so it stores nothing of its own.
 */
public class SpleggData extends EventData {
    public SpleggData() {
        super(EventType.SPLEGG);
    }

    @Override
    protected void setCustomData(EventFileData eventFileData) {
    }

    @Override
    protected void getCustomData(EventFileData eventFileData) {
    }

    /**
     * No extra requirement, so setEnabled succeeds once both corners and two spawns exist.
     */
    @Override
    protected void enable() {
    }
}

/*
 * Keeps the single kit of a one-kit event and moves it to and from the saved event file under the
 * "kit" key. The base EventData calls createFileData, setCustomData and getCustomData while saving
 * and loading, and calls enable before turning the event on. Loading copies the saved kit into the
 * kitData instance this event already holds, and an event whose kit is empty can't be enabled.
 */
package dev.obvivan.practice.manager.fight.event.interfaces;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;
import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.KitFileData;

import java.io.IOException;

import lombok.Getter;
import lombok.Setter;

/**
 * An event played with one kit (brackets, sumo, LMS), saved under "kit".
 */
public abstract class KitEventData extends EventData {
    @Getter
    private final KitData kitData = new KitData();

    public KitEventData(EventType type) {
        super(type);
    }

    @Override
    protected EventFileData createFileData() {
        return new KitEventFileData();
    }

    @Override
    protected void setCustomData(EventFileData eventFileData) {
        ((KitEventFileData) eventFileData).setKit(KitFileData.of(kitData));
    }

    @Override
    protected void getCustomData(EventFileData eventFileData) {
        KitFileData kit = ((KitEventFileData) eventFileData).getKit();
        // A file saved without a kit leaves kitData as it is, empty for a new event.
        if (kit != null) kit.applyTo(kitData);
    }

    @Override
    protected void enable() throws IOException {
        // The IOException is how the base class learns that enabling must fail.
        if (kitData.isEmpty()) throw new IOException("The event has no kit.");
    }

    @Getter
    @Setter
    public static class KitEventFileData extends EventFileData {
        @JsonProperty("kit")
        private KitFileData kit;
    }
}

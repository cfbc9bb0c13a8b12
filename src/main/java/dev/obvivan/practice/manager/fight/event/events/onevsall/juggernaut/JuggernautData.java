/*
 * Keeps the juggernaut's kit and the attackers' kit for the event setup. setCustomData stores both
 * as KitFileData in the file data before saving. getCustomData applies each kit only when the file
 * has it. enable refuses unless both kits hold something. createFileData makes EventData read the
 * file as JuggernautFileData, which the casts in the hooks rely on.
 */
package dev.obvivan.practice.manager.fight.event.events.onevsall.juggernaut;

import dev.obvivan.practice.manager.fight.event.enums.EventType;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.event.interfaces.EventFileData;
import dev.obvivan.practice.util.KitData;
import dev.obvivan.practice.util.KitFileData;

import java.io.IOException;

import lombok.Getter;

/**
 * The juggernaut's kit and the other players' kit.
 */
@Getter
public class JuggernautData extends EventData {
    /**
     * Final instances are filled in place by applyTo, so the getters always hand out the same
     * objects.
     */
    private final KitData juggernautKit = new KitData();
    private final KitData playerKit = new KitData();

    public JuggernautData() {
        super(EventType.JUGGERNAUT);
    }

    @Override
    protected EventFileData createFileData() {
        return new JuggernautFileData();
    }

    @Override
    protected void setCustomData(EventFileData eventFileData) {
        ((JuggernautFileData) eventFileData).setJuggernautKit(KitFileData.of(juggernautKit));
        ((JuggernautFileData) eventFileData).setPlayerKit(KitFileData.of(playerKit));
    }

    @Override
    protected void getCustomData(EventFileData eventFileData) {
        JuggernautFileData data = (JuggernautFileData) eventFileData;
        // A kit missing from the file leaves its object as it was.
        if (data.getJuggernautKit() != null) data.getJuggernautKit().applyTo(juggernautKit);
        if (data.getPlayerKit() != null) data.getPlayerKit().applyTo(playerKit);
    }

    @Override
    protected void enable() throws IOException {
        // The exception makes setEnabled return false without saving.
        if (juggernautKit.isEmpty() || playerKit.isEmpty()) throw new IOException("The event needs both kits.");
    }
}

// Stand-in for the Paper server API: only the members AstralPractice calls.
package com.destroystokyo.paper.profile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A game profile: an id and its properties by name (a player head shows its "textures"). */
public class PlayerProfile {
    private final UUID id;
    private final Map<String, ProfileProperty> properties = new LinkedHashMap<>();

    /**
     * Paper's PlayerProfile is an interface; this stub makes it a class with a constructor.
     */
    public PlayerProfile(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }

    public void setProperty(ProfileProperty property) {
        properties.put(property.getName(), property);
    }

    /** Stand-in: the property of that name, or null. */
    public ProfileProperty standInProperty(String name) {
        return properties.get(name);
    }
}

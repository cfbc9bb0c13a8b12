// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** Implementers also offer {@code static X deserialize(Map<String, Object>)}. */
public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}

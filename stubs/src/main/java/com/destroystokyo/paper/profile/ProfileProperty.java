// Stand-in for the Paper server API: only the members AstralPractice calls.
package com.destroystokyo.paper.profile;

/** A signed property of a game profile, such as its "textures" (a skin). */
public record ProfileProperty(String getName, String getValue) {
}

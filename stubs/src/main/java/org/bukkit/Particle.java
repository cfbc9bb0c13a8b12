// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit;

public enum Particle {
    FLAME, ELECTRIC_SPARK, FIREWORK, EXPLOSION, EXPLOSION_EMITTER, LARGE_SMOKE, DUST, ENCHANT, PORTAL, REVERSE_PORTAL,
    HEART, SNOWFLAKE, ITEM_SNOWBALL, END_ROD, WITCH, TOTEM_OF_UNDYING, LAVA, CLOUD;

    /** The colour and size of a DUST particle. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        /**
         * The color is not checked for null here, unlike Bukkit, which rejects it.
         */
        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() {
            return color;
        }

        public float getSize() {
            return size;
        }
    }
}

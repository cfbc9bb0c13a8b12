// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.permissions;

import java.util.Locale;

public enum PermissionDefault {
    TRUE, FALSE, OP, NOT_OP;

    public boolean getValue(boolean op) {
        return switch (this) {
            case TRUE -> true;
            case FALSE -> false;
            case OP -> op;
            case NOT_OP -> !op;
        };
    }

    /** plugin.yml spellings: true, false, op, isop, not op, notop, !op; null when unknown. */
    public static PermissionDefault getByName(String name) {
        // This stub knows fewer spellings than Bukkit, which also accepts isoperator, admin and
        // isadmin for OP, and !operator, !admin and notadmin for NOT_OP.
        return switch (name.toLowerCase(Locale.ROOT).replace(" ", "").replace("_", "")) {
            case "true" -> TRUE;
            case "false" -> FALSE;
            case "op", "isop", "operator" -> OP;
            case "notop", "!op", "notoperator" -> NOT_OP;
            default -> null;
        };
    }
}

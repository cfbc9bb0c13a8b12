// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.permissions;

public interface Permissible {
    boolean hasPermission(String node);

    boolean hasPermission(Permission permission);

    boolean isOp();

    void setOp(boolean op);
}

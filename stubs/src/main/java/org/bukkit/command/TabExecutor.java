// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}

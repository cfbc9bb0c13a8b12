// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}

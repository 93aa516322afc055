// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.command;

/**
 * What the server calls when a sender runs a command.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

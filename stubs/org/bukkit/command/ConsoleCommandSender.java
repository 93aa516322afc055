// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.command;

/**
 * The server console as a command sender.
 */
public interface ConsoleCommandSender extends CommandSender { }

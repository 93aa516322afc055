// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.command;

/**
 * Whoever runs a command: a player, the console or another source.
 */
public interface CommandSender {

    String getName();

    void sendMessage(String message);
}

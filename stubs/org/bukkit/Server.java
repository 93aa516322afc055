// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * The server that hosts a plug-in, as {@link Bukkit} hands calls on to it.
 */
public interface Server {

    Player getPlayer(String name);

    boolean isPrimaryThread();
}

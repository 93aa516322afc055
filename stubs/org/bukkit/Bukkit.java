// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Static access to the running {@link Server}, installed by whatever plays the server.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() { }

    public static void setServer(final Server server) {
        // Replaces any earlier server, unlike Bukkit, which throws.
        Bukkit.server = server;
    }

    public static Player getPlayer(final String name) {
        return server.getPlayer(name);
    }

    public static boolean isPrimaryThread() {
        return server.isPrimaryThread();
    }
}

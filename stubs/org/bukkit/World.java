// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit;

/**
 * A world of the server.
 */
public interface World { }

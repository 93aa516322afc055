// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.metadata;

/**
 * A value that a plug-in attached to an object under a key.
 */
public interface MetadataValue {

    String asString();
}

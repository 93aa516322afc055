// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block of a world.
 */
public interface Block {

    Material getType();

    int getY();

    boolean isLiquid();
}

// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;

/**
 * An online player.
 */
public interface Player extends CommandSender {

    String getDisplayName();

    boolean hasMetadata(String key);

    List<MetadataValue> getMetadata(String key);
}

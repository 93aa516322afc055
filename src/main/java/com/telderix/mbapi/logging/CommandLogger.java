package com.telderix.mbapi.logging;

import com.telderix.mbapi.util.CommandResult;
import com.telderix.typesafety.TypeSafeList;

import org.bukkit.entity.Player;

/**
 * Records the commands that players and the console run.
 */
public interface CommandLogger {

    /**
     * command is the name a BukkitCommand passes, its PermissionsEnum's name().
     */
    void logPlayer(Player player, String command, CommandResult result, TypeSafeList<String> args);

    /**
     * The console form, with no player to record.
     */
    void logConsole(String command, CommandResult result, TypeSafeList<String> args);
}

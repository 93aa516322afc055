package com.telderix.mbapi.commands;

import com.telderix.mbapi.util.CommandResult;
import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.CoreTypes;
import com.telderix.mbapi.util.PermissionsEnum;
import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.impl.TypeSafeListImpl;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The base of a plug-in's commands: the server runs it as a {@link CommandExecutor}, and it hands the
 * arguments on as a TypeSafeList.
 */
public abstract class BukkitCommand implements CommandExecutor {

    private final ConfigurationContext config;
    private final PermissionsEnum cmd;
    private final int min;
    private final int max;

    /**
     * @param config the plug-in's context, whose CommandLogger this command reports to
     * @param cmd the command, whose name is logged
     * @param min the least number of arguments
     * @param max the greatest number of arguments
     */
    protected BukkitCommand(final ConfigurationContext config, final PermissionsEnum cmd, final int min, final int max) {
        this.config = config;
        this.cmd = cmd;
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // The array is copied into a fresh ArrayList, so a command can add to or clear its list; a
        // list straight from Arrays.asList is fixed-size and its add would throw.
        return onCommand(sender, new TypeSafeListImpl<>(new ArrayList<>(Arrays.asList(args)), CoreTypes.STRING));
    }

    /**
     * The hook each command implements, reached with the copied arguments.
     */
    public abstract boolean onCommand(CommandSender sender, TypeSafeList<String> args);

    protected boolean validNumberOfArgs(final TypeSafeList<String> args) {
        // Both bounds are inclusive: with min 1 and max 2, one or two args pass, while zero or
        // three fail.
        return min <= args.size() && args.size() <= max;
    }

    protected void logPlayer(final Player player, final CommandResult result, final TypeSafeList<String> args) {
        config.commandLogger.logPlayer(player, cmd.name(), result, args);
    }

    protected void logConsole(final CommandResult result, final TypeSafeList<String> args) {
        config.commandLogger.logConsole(cmd.name(), result, args);
    }

    /**
     * Called after each run of a command; does nothing unless a command overrides it.
     */
    protected void clearVariables() { }
}

/*
 * Lets a subclass handle players and the console in one execute method. The parent's onCommand
 * checks the argument count and routes by sender type; the two final overrides here both forward
 * to execute with the sender unchanged, so the parent's clearVariables call still follows each
 * execution.
 */
package com.telderix.mbapi.commands;

import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.PermissionsEnum;
import com.telderix.typesafety.TypeSafeList;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * An abstract class for implementations of commands which handle both console and player executions
 * in a single {@code execute()} method.
 */
public abstract class ConsoleAndPlayerCommand extends ConsoleOrPlayerCommand {

    protected ConsoleAndPlayerCommand(final ConfigurationContext config, final PermissionsEnum cmd, final int min, final int max) {
        super(config, cmd, min, max);
    }

    /**
     * Receives either a Player or a ConsoleCommandSender, and its return value is passed back
     * unchanged through onCommand.
     */
    protected abstract boolean execute(CommandSender sender, TypeSafeList<String> args);

    @Override
    protected final boolean executeForPlayer(final Player player, final TypeSafeList<String> args) {
        return execute(player, args);
    }

    @Override
    protected final boolean executeForConsole(final ConsoleCommandSender console, final TypeSafeList<String> args) {
        return execute(console, args);
    }
}

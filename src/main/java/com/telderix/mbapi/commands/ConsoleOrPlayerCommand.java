/*
 * Dispatches a command by sender type. The final onCommand checks the argument count, using the
 * bounds given to the constructor, then calls executeForPlayer or executeForConsole. A wrong count
 * is logged with WRONG_NUMBER_ARGS and returns false without calling either method. clearVariables
 * runs in a finally block after each execute call, even when that call throws.
 */
package com.telderix.mbapi.commands;

import com.telderix.mbapi.util.CommandResult;
import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.PermissionsEnum;
import com.telderix.typesafety.TypeSafeList;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * An abstract class for implementations of commands which have separate console and player executions.
 * <p />
 * After the implemented {@code executeForPlayer()} or {@code executeForConsole()} method returns,
 * {@code clearVariables()} is called.
 */
public abstract class ConsoleOrPlayerCommand extends BukkitCommand {

    /**
     * ChatColor.RED followed by the word CONSOLE, for subclasses to show when the sender is the
     * console.
     */
    protected static final String CONSOLE_TAG = ChatColor.RED + "CONSOLE";

    protected ConsoleOrPlayerCommand(final ConfigurationContext config, final PermissionsEnum cmd, final int min, final int max) {
        super(config, cmd, min, max);
    }

    @Override
    public final boolean onCommand(final CommandSender sender, final TypeSafeList<String> args) {
        if (sender instanceof Player) {
            final Player player = (Player) sender;

            // A rejected count is logged and returns false, and the execute method is not called.
            if (!validNumberOfArgs(args)) {
                logPlayer(player, CommandResult.WRONG_NUMBER_ARGS, args);
                return false;
            }

            try {
                return executeForPlayer(player, args);
            } finally {
                clearVariables();
            }
        }

        if (sender instanceof ConsoleCommandSender) {
            if (!validNumberOfArgs(args)) {
                logConsole(CommandResult.WRONG_NUMBER_ARGS, args);
                return false;
            }

            try {
                return executeForConsole((ConsoleCommandSender) sender, args);
            } finally {
                clearVariables();
            }
        }

        // Senders that are neither a Player nor a ConsoleCommandSender run nothing and are
        // reported as handled.
        return true;
    }

    protected abstract boolean executeForPlayer(Player player, TypeSafeList<String> args);
    protected abstract boolean executeForConsole(ConsoleCommandSender sender, TypeSafeList<String> args);
}

/*
 * Drives the command base classes through Bukkit's onCommand entry point, using a logger and
 * handlers that append to two lists so each test can assert what ran and in what order. The greet
 * command, built on ConsoleOrPlayerCommand with one or two args, covers player and console
 * dispatch, the argument-count check and its log line, clearVariables after a throw, and other
 * senders. The last test covers ConsoleAndPlayerCommand. JUnit builds a new instance for each
 * test, so both lists start empty.
 */
package com.telderix.mbapi.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.mbapi.example.ExampleServer.ExampleConsole;
import com.telderix.mbapi.example.ExampleServer.ExamplePlayer;
import com.telderix.mbapi.example.ExampleServer.ExampleSender;
import com.telderix.mbapi.logging.CommandLogger;
import com.telderix.mbapi.util.CommandResult;
import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.PermissionsEnum;
import com.telderix.mbapi.util.StringUtil;
import com.telderix.typesafety.TypeSafeList;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest {

    enum Commands implements PermissionsEnum { GREET }

    /**
     * Handler runs and clearVariables calls land here in order, which is what the ordering
     * assertions compare.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<String> logged = new ArrayList<>();
    /**
     * Each log call becomes one string of command, result, sender and arg count, e.g. "GREET
     * WRONG_NUMBER_ARGS Steve 0" for a player who gave no args.
     */
    private final ConfigurationContext config = new ConfigurationContext("unused", new CommandLogger() {
        @Override
        public void logPlayer(final Player player, final String command, final CommandResult result, final TypeSafeList<String> args) {
            logged.add(command + " " + result + " " + player.getName() + " " + args.size());
        }

        @Override
        public void logConsole(final String command, final CommandResult result, final TypeSafeList<String> args) {
            logged.add(command + " " + result + " console " + args.size());
        }
    });
    private final ExamplePlayer player = new ExamplePlayer("Steve");
    private final ExampleConsole console = new ExampleConsole();

    /** Takes one or two args; the player's "fail" throws. */
    private final CommandExecutor greet = new ConsoleOrPlayerCommand(config, Commands.GREET, 1, 2) {
        @Override
        protected boolean executeForPlayer(final Player player, final TypeSafeList<String> args) {
            calls.add("player " + StringUtil.remainingArgs(args, 0));
            // The call is recorded before the throw, so the test can see that clear still follows
            // it.
            if (args.get(0).equals("fail")) {
                throw new IllegalStateException();
            }
            return true;
        }

        @Override
        protected boolean executeForConsole(final ConsoleCommandSender sender, final TypeSafeList<String> args) {
            calls.add("console " + StringUtil.remainingArgs(args, 0));
            return true;
        }

        @Override
        protected void clearVariables() {
            // Recording "clear" shows where clearVariables runs relative to each handler.
            calls.add("clear");
        }
    };

    /**
     * The varargs arrive as a String[]; giving none passes an empty array, which is how the
     * too-few case is made.
     */
    private boolean run(final CommandExecutor executor, final CommandSender sender, final String... args) {
        return executor.onCommand(sender, new Command("greet") { }, "greet", args);
    }

    @Test
    void playerAndConsoleReachTheirHandlerThenClear() {
        assertTrue(run(greet, player, "a", "b"));
        assertTrue(run(greet, console, "c"));
        // Each handler run is followed by exactly one "clear".
        assertEquals(List.of("player a b", "clear", "console c", "clear"), calls);
    }

    @Test
    void wrongNumberOfArgsRunsNothingAndIsLogged() {
        // No args is below the minimum of 1.
        assertFalse(run(greet, player));
        // Three args is above the maximum of 2.
        assertFalse(run(greet, console, "a", "b", "c"));
        assertEquals(List.of(), calls);
        // Each rejection is logged with its arg count, 0 and 3, and the console's line uses
        // "console" in place of a player name.
        assertEquals(List.of("GREET WRONG_NUMBER_ARGS Steve 0", "GREET WRONG_NUMBER_ARGS console 3"), logged);
    }

    @Test
    void clearVariablesRunsWhenTheHandlerThrows() {
        assertThrows(IllegalStateException.class, () -> run(greet, player, "fail"));
        assertEquals(List.of("player fail", "clear"), calls);
    }

    @Test
    void anotherSenderRunsNothing() {
        // This sender is neither a player nor the console: the call returns true and no handler
        // runs.
        assertTrue(run(greet, new ExampleSender("CommandBlock"), "a"));
        assertEquals(List.of(), calls);
    }

    @Test
    void consoleAndPlayerCommandReachesExecuteFromBoth() {
        // A minimum and maximum of 0 accept only an empty arg list.
        final CommandExecutor both = new ConsoleAndPlayerCommand(config, Commands.GREET, 0, 0) {
            @Override
            protected boolean execute(final CommandSender sender, final TypeSafeList<String> args) {
                calls.add(sender.getName());
                return true;
            }
        };
        assertTrue(run(both, player));
        assertTrue(run(both, console));
        // "CONSOLE" is the name ExampleConsole gives itself.
        assertEquals(List.of("Steve", "CONSOLE"), calls);
    }
}

/*
 * Implements both the command and chat logger interfaces with empty bodies. It can stand in
 * wherever a CommandLogger or ChatLogger is required: every call returns at once and discards its
 * arguments. It holds no state, so one instance can fill both roles.
 */
package com.telderix.mbapi.logging;

import com.telderix.mbapi.util.CommandResult;
import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.TypeSafeMap;
import com.telderix.typesafety.TypeSafeSet;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A logger implementation which only implements interfaces, but does nothing with the data.
 */
public final class NoOpLogger implements CommandLogger, ChatLogger {

    @Override
    public void logPlayer(final Player player, final String command, final CommandResult result, final TypeSafeList<String> args) { }

    @Override
    public void logConsole(final String command, final CommandResult result, final TypeSafeList<String> args) { }

    @Override
    public void logChat(final CommandSender sender, final TypeSafeMap<String, String> output, final TypeSafeSet<String> servers) { }

    @Override
    public void logMessage(final CommandSender sender, final CommandSender receiver, final String message, final TypeSafeSet<String> servers) { }
}

/*
 * Declares how chat is logged: one call for chat output sent to a set of server names, and one for
 * a private message from one sender to another.
 */
package com.telderix.mbapi.logging;

import com.telderix.typesafety.TypeSafeMap;
import com.telderix.typesafety.TypeSafeSet;

import org.bukkit.command.CommandSender;

/**
 * Records chat and private messages.
 */
public interface ChatLogger {

    void logChat(CommandSender sender, TypeSafeMap<String, String> output, TypeSafeSet<String> servers);

    void logMessage(CommandSender sender, CommandSender receiver, String message, TypeSafeSet<String> servers);
}

/*
 * Sends one message to each named recipient who is online, looking each one up by name, and is
 * meant to run on the server's main thread.
 */
package com.telderix.mbapi.management;

import com.telderix.typesafety.TypeSafeSet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Handles dispatching messages to online players by name.
 */
public class MessageManager {

    protected MessageManager() {}

    protected void dispatch(final String msg, final TypeSafeSet<String> recipients) {
        // Checked only when assertions are enabled; otherwise an off-thread call goes ahead
        // unchecked.
        assert Bukkit.isPrimaryThread();

        Player p;
        for (String playerName : recipients) {
            // A name with no online player gives null and is skipped silently.
            if ((p = Bukkit.getPlayer(playerName)) != null) {
               p.sendMessage(msg);
            }
        }
    }

}

/*
 * Checks that MessageManager.dispatch sends a message only to the named players that the installed
 * server can find. It installs an ExampleServer with three players, dispatches to a sorted set of
 * names, then compares what each player received.
 */
package com.telderix.mbapi.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.mbapi.example.ExampleServer;
import com.telderix.mbapi.example.ExampleServer.ExamplePlayer;
import com.telderix.mbapi.util.CoreTypes;
import com.telderix.typesafety.impl.TypeSafeSetImpl;

import java.util.List;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class MessageManagerTest {

    @Test
    void messageReachesEachNamedOnlinePlayerAndSkipsOthers() {
        final ExamplePlayer alex = new ExamplePlayer("Alex");
        final ExamplePlayer steve = new ExamplePlayer("Steve");
        final ExamplePlayer bystander = new ExamplePlayer("Bystander");
        // Bukkit.getPlayer forwards every name lookup to this static server, so it must be set
        // before dispatch runs, and it stays set after the test ends.
        Bukkit.setServer(new ExampleServer(alex, steve, bystander));

        // "Ghost" has no player on the server, and the assertions expect dispatch to pass over it
        // without failing; Bystander is online but not named, so it gets nothing.
        new MessageManager() { }.dispatch("hello", new TypeSafeSetImpl<>(new TreeSet<>(List.of("Alex", "Ghost", "Steve")), CoreTypes.STRING));

        assertEquals(List.of("hello"), alex.received);
        assertEquals(List.of("hello"), steve.received);
        assertEquals(List.of(), bystander.received);
    }
}

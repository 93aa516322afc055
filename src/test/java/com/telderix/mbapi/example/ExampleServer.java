package com.telderix.mbapi.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;

/**
 * Plays the server for the example and the tests: it knows the players it is given and runs
 * everything on its primary thread.
 */
public class ExampleServer implements Server {

    /**
     * Keyed by the exact name, so lookups are case-sensitive and an unknown name gives null.
     */
    private final Map<String, Player> players = new HashMap<>();

    public ExampleServer(final Player... online) {
        for (Player player : online) {
            // Of two players sharing a name, the later one replaces the earlier.
            players.put(player.getName(), player);
        }
    }

    @Override
    public Player getPlayer(final String name) {
        return players.get(name);
    }

    @Override
    public boolean isPrimaryThread() {
        // Always true, so everything runs as if on the primary thread.
        return true;
    }

    /**
     * A sender that prints and keeps what it is sent.
     */
    public static class ExampleSender implements CommandSender {

        public final List<String> received = new ArrayList<>();
        private final String name;

        public ExampleSender(final String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(final String message) {
            // Kept in received so tests can check it, then printed as well.
            received.add(message);
            System.out.println(name + " is sent: " + message);
        }
    }

    public static class ExampleConsole extends ExampleSender implements ConsoleCommandSender {

        public ExampleConsole() {
            // The tests expect the console's name to be "CONSOLE".
            super("CONSOLE");
        }
    }

    /**
     * An online player, with the display name and the metadata a plug-in gave it.
     */
    public static class ExamplePlayer extends ExampleSender implements Player {

        public String displayName;
        public final Map<String, String> metadata = new HashMap<>();

        public ExamplePlayer(final String name) {
            super(name);
            displayName = name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean hasMetadata(final String key) {
            return metadata.containsKey(key);
        }

        @Override
        public List<MetadataValue> getMetadata(final String key) {
            // Always a one-element list, even where hasMetadata is false, and then its value is
            // null; the value is read from the map only when asked, so later puts show.
            return List.of(() -> metadata.get(key));
        }
    }

    /**
     * A block of the given material at the given height; water and lava are liquid.
     */
    public static class ExampleBlock implements Block {

        private final Material type;
        private final int y;

        public ExampleBlock(final Material type, final int y) {
            this.type = type;
            this.y = y;
        }

        @Override
        public Material getType() {
            return type;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public boolean isLiquid() {
            // Decided by name suffix: any material ending in WATER or LAVA is liquid, while STONE
            // and AIR are not.
            return type.name().endsWith("WATER") || type.name().endsWith("LAVA");
        }
    }
}

/*
 * Runs a small plug-in against ExampleServer from main. It installs the server, builds a context
 * whose folder storage writes under, and runs the center command for a player, for the console,
 * and once with too few args. It then announces to three names, one of which the server does not
 * know. Next it stores a homes map and a banned set through Gson storage, unloading and reloading
 * each to show what was written. It ends by checking two teleport destinations and closing
 * storage.
 */
package com.telderix.mbapi.example;

import com.telderix.mbapi.commands.ConsoleOrPlayerCommand;
import com.telderix.mbapi.example.ExampleServer.ExampleBlock;
import com.telderix.mbapi.example.ExampleServer.ExampleConsole;
import com.telderix.mbapi.example.ExampleServer.ExamplePlayer;
import com.telderix.mbapi.logging.NoOpLogger;
import com.telderix.mbapi.management.MessageManager;
import com.telderix.mbapi.storage.StorageManager;
import com.telderix.mbapi.storage.TypeSafeStorageMap;
import com.telderix.mbapi.storage.TypeSafeStorageSet;
import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.ConstructorFactory;
import com.telderix.mbapi.util.CoreTypes;
import com.telderix.mbapi.util.LocationUtil;
import com.telderix.mbapi.util.PermissionsEnum;
import com.telderix.mbapi.util.StringUtil;
import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.gson.GsonTypeAdapter;
import com.telderix.typesafety.gson.TypeSafeListTypeAdapter;
import com.telderix.typesafety.gson.TypeSafeSetTypeAdapter;
import com.telderix.typesafety.impl.TypeSafeListImpl;
import com.telderix.typesafety.impl.TypeSafeSetImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * A short plug-in using the library, with {@link ExampleServer} playing the server. Run it with
 * {@code mvn -B -q test-compile exec:java}; {@code -Dexec.args=FOLDER} names the storage folder.
 */
public final class ExamplePlugin {

    /** The plug-in's commands. */
    enum Commands implements PermissionsEnum { CENTER }

    /** Tells the sender where the three coordinates it gives are centred on their block. */
    static class CenterCommand extends ConsoleOrPlayerCommand {

        /**
         * Every location this command builds is placed in this one World.
         */
        private static final World WORLD = new World() { };

        CenterCommand(final ConfigurationContext config) {
            // A minimum and maximum of 3 mean exactly three args pass the count check.
            super(config, Commands.CENTER, 3, 3);
        }

        private static String center(final TypeSafeList<String> args) {
            // Each arg goes through Double.parseDouble, so a non-numeric one throws
            // NumberFormatException before any reply is sent.
            final Location l = LocationUtil.center(WORLD, Double.parseDouble(args.get(0)), Double.parseDouble(args.get(1)), Double.parseDouble(args.get(2)));
            return StringUtil.remainingArgs(args, 0) + " is centred at " + l.getX() + " " + l.getY() + " " + l.getZ();
        }

        @Override
        protected boolean executeForPlayer(final Player player, final TypeSafeList<String> args) {
            player.sendMessage(center(args));
            return true;
        }

        @Override
        protected boolean executeForConsole(final ConsoleCommandSender sender, final TypeSafeList<String> args) {
            // Console replies carry CONSOLE_TAG in front, while player replies go out as plain
            // text.
            sender.sendMessage(CONSOLE_TAG + ": " + center(args));
            return true;
        }
    }

    /** Sends announcements to players by name. */
    static class Announcer extends MessageManager {

        void announce(final String msg, final String... names) {
            // The names go into a TreeSet, so repeated names collapse and they are sorted; List.of
            // rejects a null name.
            dispatch(msg, new TypeSafeSetImpl<>(new TreeSet<>(List.of(names)), CoreTypes.STRING));
        }
    }

    public static void main(final String[] args) throws IOException {
        // The server's part: two online players and the console.
        final ExamplePlayer alex = new ExamplePlayer("Alex");
        final ExamplePlayer steve = new ExamplePlayer("Steve");
        final ExampleConsole console = new ExampleConsole();
        // Set before any command runs, so server lookups reach these two players.
        Bukkit.setServer(new ExampleServer(alex, steve));

        // The plug-in's part.
        final String folder = args.length > 0 ? args[0] : Files.createTempDirectory("mbapi").toString();
        // The context carries the storage folder, which is taken from the first program argument
        // or else from a new temp directory.
        final ConfigurationContext context = new ConfigurationContext(folder, new NoOpLogger());

        final CommandExecutor centerCommand = new CenterCommand(context);
        final Command command = new Command("center") { };
        centerCommand.onCommand(alex, command, "center", new String[] {"-3.2", "64", "7.9"});
        centerCommand.onCommand(console, command, "center", new String[] {"10", "70", "-0.1"});
        // A single arg is below the minimum of 3, so the returned value is printed instead of a
        // centred location.
        System.out.println("center with one arg returns " + centerCommand.onCommand(console, command, "center", new String[] {"1"}));

        // "Ghost" was not given to ExampleServer, so getPlayer returns null for that name.
        new Announcer().announce("The server restarts soon", "Alex", "Steve", "Ghost");

        // The same adapter's getType() is used at 955 as the map's value type, so the type the map
        // asks for matches the one this adapter reports.
        final TypeSafeListTypeAdapter<String> homesAdapter = new TypeSafeListTypeAdapter<>(ArrayList.class, CoreTypes.STRING);
        final StorageManager storage = StorageManager.createGsonStorageManager(context,
                new GsonTypeAdapter<?>[] { homesAdapter, new TypeSafeSetTypeAdapter<String>(TreeSet.class, CoreTypes.STRING) });
        // Makes a new empty list on every call, so no two keys share one list.
        final ConstructorFactory<TypeSafeList<String>> noHomes = () -> new TypeSafeListImpl<>(new ArrayList<>(), CoreTypes.STRING);
        final TypeSafeStorageMap<TypeSafeList<String>> homes = storage.getStorageMap("homes", homesAdapter.getType());
        homes.load("Alex", noHomes);
        homes.get("Alex").add("spawn");
        homes.get("Alex").add("mine");
        // The entries are written and dropped from memory, so the load after this reads "spawn"
        // and "mine" back from the folder.
        homes.unloadAll();
        homes.load("Alex", noHomes);
        System.out.println("Alex's homes read back from " + folder + ": " + StringUtil.createList(homes.get("Alex")));

        final TypeSafeStorageSet<String> banned = storage.getStorageSet("banned", CoreTypes.STRING);
        // This replaces the set's contents with what is stored; the returned flag, true when no
        // file exists yet, is ignored here.
        banned.load();
        banned.add("Steve");
        banned.add("Herobrine");
        // unloadAll writes both names and then empties memory, so the next load can return them
        // only from storage.
        banned.unloadAll();
        banned.load();
        System.out.println("Banned players read back: " + StringUtil.createList(banned));

        // The two checks differ only in the bottom block at height 63, stone here and lava next.
        System.out.println("Stone under air, air: " + LocationUtil.isValidTeleportDestination(
                new ExampleBlock(Material.STONE, 63), new ExampleBlock(Material.AIR, 64), new ExampleBlock(Material.AIR, 65)));
        System.out.println("Lava under air, air: " + LocationUtil.isValidTeleportDestination(
                new ExampleBlock(Material.LAVA, 63), new ExampleBlock(Material.AIR, 64), new ExampleBlock(Material.AIR, 65)));
        // Storage is closed last, after all reads and writes through it are done.
        storage.close();
    }
}

/*
 * Exercises the Gson-backed StorageManager against a temporary directory. It covers map entries
 * that load defaults and are then saved, unloaded and reloaded, a set written to disk and read
 * back in sorted order, and files that cannot be read. Each storage() call builds a fresh manager
 * over the same directory. A second map or set therefore sees only what the first wrote to disk,
 * not what it holds in memory.
 */
package com.telderix.mbapi.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.mbapi.logging.NoOpLogger;
import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.mbapi.util.CoreTypes;
import com.telderix.typesafety.gson.GsonTypeAdapter;
import com.telderix.typesafety.gson.TypeSafeSetTypeAdapter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StorageTest {

    /**
     * JUnit creates a new empty directory for each test method and injects it here.
     */
    @TempDir
    Path dir;

    /**
     * The TreeSet adapter for strings is what lets getStorageSet write and read a set of names,
     * and its natural ordering is why sets come back sorted.
     */
    private StorageManager storage() {
        return StorageManager.createGsonStorageManager(new ConfigurationContext(dir.toString(), new NoOpLogger()),
                new GsonTypeAdapter<?>[] { new TypeSafeSetTypeAdapter<String>(TreeSet.class, CoreTypes.STRING) });
    }

    @Test
    void mapLoadsDefaultsAndGivesSavedValuesBack() {
        final TypeSafeStorageMap<String> greetings = storage().getStorageMap("greetings", CoreTypes.STRING);
        assertFalse(greetings.exists("alex"));
        // Nothing has been saved for this key yet, so load uses the supplier's default and returns
        // true.
        assertTrue(greetings.load("alex", () -> "hello"));
        assertEquals("hello", greetings.get("alex"));
        greetings.put("alex", "hi");
        // Only after save does the value reach disk, which is what the second manager reads below.
        greetings.save("alex");

        final TypeSafeStorageMap<String> again = storage().getStorageMap("greetings", CoreTypes.STRING);
        assertTrue(again.exists("alex"));
        again.load("alex", () -> "hello");
        assertEquals("hi", again.get("alex"));

        again.put("alex", "hey");
        // The later reload through greetings sees "hey" with no explicit save, so the test expects
        // unload to write the entry before dropping it from memory.
        again.unload("alex");
        assertFalse(again.containsKey("alex"));
        greetings.load("alex", () -> "hello");
        assertEquals("hey", greetings.get("alex"));

        greetings.put("steve", "yo");
        // unloadAll empties the map, and the load through again shows that the unsaved "yo" for
        // steve was written first.
        greetings.unloadAll();
        assertEquals(0, greetings.keySet().size());
        again.load("steve", () -> "hello");
        assertEquals("yo", again.get("steve"));
        again.unloadAll();
    }

    @Test
    void setIsSavedAndReadBackSorted() {
        final TypeSafeStorageSet<String> banned = storage().getStorageSet("banned", CoreTypes.STRING);
        // Unloading a set that was never loaded must not create its file.
        banned.unloadAll();
        assertFalse(Files.exists(dir.resolve("banned")));

        // With no file on disk, load returns true and starts empty; once the file exists, a fresh
        // manager's load returns false.
        assertTrue(banned.load());
        assertEquals(0, banned.size());
        banned.add("steve");
        banned.add("alex");
        banned.add("herobrine");
        banned.saveAll();

        final TypeSafeStorageSet<String> again = storage().getStorageSet("banned", CoreTypes.STRING);
        assertFalse(again.load());
        // The TreeSet turns insertion order steve, alex, herobrine into alex, herobrine, steve.
        assertEquals(List.of("alex", "herobrine", "steve"), List.copyOf(again.getCollection()));
        banned.unloadAll();
        again.unloadAll();
    }

    @Test
    void filesThatCannotBeReadAreNotLoaded() throws IOException {
        // A directory sits where the entry's file would be, so load returns false and leaves the
        // key absent rather than falling back to the default.
        Files.createDirectories(dir.resolve("greetings/alex"));
        final TypeSafeStorageMap<String> greetings = storage().getStorageMap("greetings", CoreTypes.STRING);
        assertFalse(greetings.load("alex", () -> "hello"));
        assertFalse(greetings.containsKey("alex"));

        Files.createDirectories(dir.resolve("banned"));
        final TypeSafeStorageSet<String> banned = storage().getStorageSet("banned", CoreTypes.STRING);
        banned.add("steve");
        assertFalse(banned.load());
        // When the set's path is a directory, unloadAll keeps the in-memory contents, as the
        // assertion below shows.
        banned.unloadAll();
        assertEquals(List.of("steve"), List.copyOf(banned.getCollection()));

        // An empty file loads as nothing: load returns false and the set stays empty.
        Files.createFile(dir.resolve("empty"));
        final TypeSafeStorageSet<String> empty = storage().getStorageSet("empty", CoreTypes.STRING);
        assertFalse(empty.load());
        assertEquals(0, empty.size());
        empty.unloadAll();
    }
}

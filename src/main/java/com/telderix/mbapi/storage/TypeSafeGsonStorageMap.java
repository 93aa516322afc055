/*
 * Keeps string-keyed values in memory and stores each entry as its own JSON file, named by the
 * key, in one directory. load reads a file into the map or puts a default from the factory, save
 * writes the in-memory value back, and unload and unloadAll save before removing. Each instance
 * registers a shutdown hook that unloads every key still loaded when the JVM exits.
 */
package com.telderix.mbapi.storage;

import com.telderix.mbapi.util.ConstructorFactory;
import com.telderix.mbapi.util.CoreTypes;
import com.telderix.typesafety.impl.TypeSafeMapImpl;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

public class TypeSafeGsonStorageMap<V> extends TypeSafeMapImpl<String, V> implements TypeSafeStorageMap<V> {

    private final Gson gson;
    private final String directory;

    private final static Type keyType = CoreTypes.STRING;
    private final Type valueType;

    public TypeSafeGsonStorageMap(Gson gson, String directory, Type type) {
        super(new HashMap<String, V>(), keyType, type);

        this.gson = gson;
        this.directory = directory;
        valueType = type;

        Runtime.getRuntime().addShutdownHook(new dumpValuesOnExit());

        // mkdir makes only the last path component, so the storage prefix directory has to exist
        // already.
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    @Override
    public boolean exists(String key) {
        // An entry counts as existing if it is loaded, even before its first save, or if its file
        // is on disk.
        return containsKey(key) || new File(directory, key).exists();
    }

    @Override
    public boolean load(String key, ConstructorFactory<V> constructorFactory) {
        File record = new File(directory, key);
        // The default is built first, so it is kept when there is no file.
        V value = constructorFactory.get();

        if (record.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(record))) {
                value = gson.fromJson(br, valueType);

                // Gson returns null for an empty file, so that case also falls back to a fresh
                // default.
                if (value == null) {
                    value = constructorFactory.get();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                // Nothing is put, so a later save cannot replace the stored record with the default.
                return false;
            }
        }

        if (value != null) {
            put(key, value);
        }

        return true;
    }

    @Override
    public void save(String key) {
        // FileWriter truncates any existing file; for a key that is not loaded, get returns null,
        // the file then holds JSON null, and a later load turns it back into the default.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(new File(directory, key)))) {
            gson.toJson(get(key), valueType, bw);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unload(String key) {
        save(key);
        remove(key);
    }

    @Override
    public void saveAll() {
        for (String key : keySet()) {
            save(key);
        }
    }

    @Override
    public void unloadAll() {
        Iterator<String> iter = keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            save(key);
            iter.remove();
        }
    }

    private class dumpValuesOnExit extends Thread {

        public dumpValuesOnExit() { }

        @Override
        public void run() {
            // Keys are copied to an array first because unload removes each one from the map being
            // looped over.
            for (String key : keySet().toArray(new String[0])) {
                unload(key);
            }
        }
    }
}

/*
 * Holds a sorted set of elements in memory and stores the whole set as one JSON file. load
 * replaces the contents with what the file holds, saveAll writes the set out, and unloadAll saves
 * and empties it only after a load. Each instance registers a shutdown hook that calls unloadAll
 * when the JVM exits.
 */
package com.telderix.mbapi.storage;

import com.telderix.typesafety.TypeSafeSet;
import com.telderix.typesafety.impl.TypeSafeSetImpl;
import com.telderix.typesafety.util.ParameterizedTypeImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.TreeSet;

public class TypeSafeGsonStorageSet<E> extends TypeSafeSetImpl<E> implements TypeSafeStorageSet<E> {

    private final Gson gson;
    private final String directory;
    private final String filename;

    /**
     * Set by load and cleared by unloadAll; it keeps a set that was never loaded from overwriting
     * its file with empty contents.
     */
    private boolean loaded = false;
    private static final Type TYPE_SAFE_SET_TYPE = new TypeToken<TypeSafeSet>(){}.getType();
    private final Type elementType;
    private final Type parameterizedType;

    public TypeSafeGsonStorageSet(Gson gson, String directory, String filename, Type type) {
        // A TreeSet with no comparator orders elements by their natural order, so E must be
        // Comparable or adds throw ClassCastException.
        super(new TreeSet<E>(), type);

        this.gson = gson;
        this.directory = directory;
        this.filename = filename;
        elementType = type;
        // Gson needs the full TypeSafeSet<E> type, not the raw one, to build elements of E rather
        // than generic JSON maps.
        parameterizedType = new ParameterizedTypeImpl(TYPE_SAFE_SET_TYPE).addParamType(elementType);

        Runtime.getRuntime().addShutdownHook(new dumpValuesOnExit());

        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean load() {
        File record = new File(directory, filename);

        // A missing file counts as a loaded empty set and returns true. Reading an existing file
        // returns false; a file that cannot be read also leaves the set unloaded.
        if (!record.exists()) {
            loaded = true;
            return true;
        }

        try (BufferedReader br = new BufferedReader(new FileReader(record))) {
            TypeSafeSet<E> set = gson.fromJson(br, parameterizedType);
            // Clearing first makes the file's contents replace, not merge into, what the set held.
            clear();
            // An empty file parses to null and gives an empty set.
            if (set != null) {
                addAll(set);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        loaded = true;
        return false;
    }

    @Override
    public void saveAll() {
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(new File(directory, filename)))) {
            gson.toJson(this, parameterizedType, bw);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unloadAll() {
        if (loaded) {
            saveAll();
            clear();
            loaded = false;
        }
    }

    private class dumpValuesOnExit extends Thread {

        public dumpValuesOnExit() { }

        @Override
        public void run() {
            unloadAll();
        }
    }
}

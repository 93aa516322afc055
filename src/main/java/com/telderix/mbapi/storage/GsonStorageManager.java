/*
 * Builds one Gson that writes complex map keys as arrays of entries, leaves HTML characters
 * unescaped, accepts NaN and Infinity, pretty-prints, and uses each given adapter for its type;
 * every storage map and set it creates shares that Gson and a path under the configured storage
 * prefix.
 */
package com.telderix.mbapi.storage;

import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.typesafety.gson.GsonTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

class GsonStorageManager extends StorageManager {

    private final Gson gson;
    private final String directory;

    public GsonStorageManager(ConfigurationContext configurationContext, GsonTypeAdapter<?>[] typeAdapters) {
        directory = configurationContext.storagePrefix;

        GsonBuilder builder = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .serializeSpecialFloatingPointValues()
                .setPrettyPrinting();

        for (GsonTypeAdapter<?> adapter : typeAdapters) {
            builder = builder.registerTypeAdapter(adapter.getType(), adapter);
        }

        gson = builder.create();
    }

    @Override
    public <V> TypeSafeStorageMap<V> getStorageMap(String name, Type type) {
        // A map gets its own directory, prefix/name, with one file per key, while a set is kept in
        // the prefix directory as one file called name.
        return new TypeSafeGsonStorageMap<V>(gson, directory + '/' + name, type);
    }

    @Override
    public <E> TypeSafeStorageSet<E> getStorageSet(String name, Type type) {
        return new TypeSafeGsonStorageSet<E>(gson, directory + '/', name, type);
    }

    /**
     * Nothing is held here to release; the maps and sets write their data from their own shutdown
     * hooks.
     */
    @Override
    public void close() { }
}

package com.telderix.mbapi.storage;

import com.telderix.mbapi.util.ConstructorFactory;
import com.telderix.typesafety.TypeSafeMap;

public interface TypeSafeStorageMap<V> extends TypeSafeMap<String, V> {

    /**
     * Load all data referenced by the key, use the specified constructor factory to provide a new V object
     *
     * @param key the key corresponding to the storage entry
     * @param constructorFactory a {@link ConstructorFactory} producing V objects, used to populate default values
     * @return whether the entry was loaded
     */
    boolean load(String key, ConstructorFactory<V> constructorFactory);

    void save(String key);
    boolean exists(String key);
    /**
     * Writes the entry to storage, then drops it from memory.
     */
    void unload(String key);

    /**
     * Save every loaded entry, as if {@link #save(String)} were called for each key
     */
    void saveAll();
    /**
     * Saves every loaded entry, then removes them all from memory.
     */
    void unloadAll();
}

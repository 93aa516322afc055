package com.telderix.mbapi.storage;

import com.telderix.mbapi.util.ConfigurationContext;
import com.telderix.typesafety.gson.GsonTypeAdapter;

import java.lang.reflect.Type;

/**
 * Hands out a plug-in's storage maps and sets.
 */
public abstract class StorageManager {

    /**
     * Builds a storage manager that writes JSON files under the context's storage prefix.
     *
     * @param configurationContext the plug-in's context
     * @param typeAdapters the adapters for the stored types that Gson cannot handle alone
     * @return the storage manager
     */
    public static StorageManager createGsonStorageManager(final ConfigurationContext configurationContext, final GsonTypeAdapter<?>[] typeAdapters) {
        // The type adapters are handed over here at construction, before any map or set is asked
        // for.
        return new GsonStorageManager(configurationContext, typeAdapters);
    }

    /**
     * type is the stored value type; passing an adapter's getType() matches the adapter registered
     * under that same type.
     */
    public abstract <V> TypeSafeStorageMap<V> getStorageMap(String name, Type type);

    public abstract <E> TypeSafeStorageSet<E> getStorageSet(String name, Type type);

    public abstract void close();
}

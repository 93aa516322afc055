package com.telderix.mbapi.storage;

import com.telderix.typesafety.TypeSafeSet;

/**
 * load replaces what is in memory, so elements added before a load are lost unless saved first.
 */
public interface TypeSafeStorageSet<E> extends TypeSafeSet<E> {

    /**
     * Replaces the elements in memory with the stored ones.
     *
     * @return whether there was no stored file to read
     */
    boolean load();

    /**
     * Writes every element to storage.
     */
    void saveAll();

    /**
     * Writes every element to storage, then removes them all from memory.
     */
    void unloadAll();
}

package com.telderix.typesafety;

import java.util.Collection;

/**
 * A collection whose elements are all of one declared type.
 */
public interface TypeSafeCollection<E> extends Iterable<E> {

    public int size();

    public boolean add(E e);

    /**
     * The source must be a TypeSafeCollection, not a plain java.util collection.
     */
    public boolean addAll(TypeSafeCollection<? extends E> c);

    public void clear();

    /**
     * Follows Collection.toArray(T[]): an array large enough is filled, otherwise a new one of its
     * runtime type is returned.
     */
    public <T> T[] toArray(T[] a);

    /**
     * The wrapped java.util collection; the sub-interfaces narrow its type.
     */
    public Collection<E> getCollection();
}

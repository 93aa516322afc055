package com.telderix.typesafety.impl;

import com.telderix.typesafety.TypeSafeCollection;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps a java.util collection and hands every call on to it.
 *
 * @param <E> The type of elements contained in the collection
 * @param <C> The type of the wrapped collection
 */
public abstract class TypeSafeCollectionImpl<E, C extends Collection<E>> implements TypeSafeCollection<E> {

    /**
     * Held as given, not copied, so changes made through the wrapper or the original show in both.
     */
    private final C collection;

    /**
     * The declared type of the elements
     */
    private final Type elementType;

    protected TypeSafeCollectionImpl(final C collection, final Type elementType) {
        this.collection = collection;
        this.elementType = elementType;
    }

    @Override
    public int size() {
        return collection.size();
    }

    @Override
    public boolean add(final E e) {
        return collection.add(e);
    }

    @Override
    public boolean addAll(final TypeSafeCollection<? extends E> c) {
        // Reads the source's wrapped collection, which is why a plain java.util collection cannot
        // be passed.
        return collection.addAll(c.getCollection());
    }

    @Override
    public void clear() {
        collection.clear();
    }

    @Override
    public <T> T[] toArray(final T[] a) {
        return collection.toArray(a);
    }

    @Override
    public Iterator<E> iterator() {
        // The wrapped iterator, so removing through it changes the collection.
        return collection.iterator();
    }

    @Override
    public C getCollection() {
        return collection;
    }
}

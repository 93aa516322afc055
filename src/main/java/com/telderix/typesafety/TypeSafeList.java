package com.telderix.typesafety;

import java.util.List;

/**
 * Adds indexed access; TypeSafeListImpl hands get straight to the wrapped List.
 */
public interface TypeSafeList<E> extends TypeSafeCollection<E> {

    public E get(int index);

    /**
     * Narrows the inherited getCollection() return type to List.
     */
    public List<E> getCollection();
}

/*
 * Gives the forwarding collection wrapper index access; get reads straight from the wrapped list,
 * so that list's own bounds checks apply.
 */
package com.telderix.typesafety.impl;

import com.telderix.typesafety.TypeSafeList;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A TypeSafeList over the given java.util list.
 */
public class TypeSafeListImpl<E> extends TypeSafeCollectionImpl<E, List<E>> implements TypeSafeList<E> {

    /**
     * The list is kept, not copied, so changes made through either reference show in both.
     */
    public TypeSafeListImpl(final List<E> list, final Type elementType) {
        super(list, elementType);
    }

    @Override
    public E get(final int index) {
        return getCollection().get(index);
    }
}

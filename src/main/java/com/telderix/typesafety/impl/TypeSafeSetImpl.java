/*
 * Binds the forwarding wrapper to Set, so add returns false for an element the wrapped set already
 * holds.
 */
package com.telderix.typesafety.impl;

import com.telderix.typesafety.TypeSafeSet;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * A TypeSafeSet over the given java.util set.
 */
public class TypeSafeSetImpl<E> extends TypeSafeCollectionImpl<E, Set<E>> implements TypeSafeSet<E> {

    public TypeSafeSetImpl(final Set<E> set, final Type elementType) {
        super(set, elementType);
    }
}

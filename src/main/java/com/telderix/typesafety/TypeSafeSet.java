package com.telderix.typesafety;

import java.util.Set;

/**
 * Adds nothing beyond the narrowed getCollection; uniqueness comes from the wrapped Set.
 */
public interface TypeSafeSet<E> extends TypeSafeCollection<E> {

    /**
     * Narrows the inherited getCollection() return type to Set.
     */
    public Set<E> getCollection();
}

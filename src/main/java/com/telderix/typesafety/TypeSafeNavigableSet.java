/*
 * Declares the navigation operations of a sorted set, matching java.util.NavigableSet. These are
 * nearest-element queries, removal at either end, descending views and range views with inclusive
 * flags. Views come back as TypeSafeNavigableSet, and getCollection narrows the parent's return
 * type to NavigableSet.
 */
package com.telderix.typesafety;

import java.util.Iterator;
import java.util.NavigableSet;

public interface TypeSafeNavigableSet<E> extends TypeSafeSortedSet<E> {

    public E lower(E e);

    public E floor(E e);

    public E ceiling(E e);

    public E higher(E e);

    public E pollFirst();

    public E pollLast();

    public TypeSafeNavigableSet<E> descendingSet();

    public Iterator<E> descendingIterator();

    public TypeSafeNavigableSet<E> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive);

    public TypeSafeNavigableSet<E> headSet(E toElement, boolean inclusive);

    public TypeSafeNavigableSet<E> tailSet(E fromElement, boolean inclusive);

    public NavigableSet<E> getCollection();
}

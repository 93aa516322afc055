/*
 * Declares the SortedSet operations on a type-safe set: comparator, range views returned as
 * TypeSafeSortedSet, first and last elements, and getCollection typed as SortedSet.
 */
package com.telderix.typesafety;

import java.util.Comparator;
import java.util.SortedSet;

public interface TypeSafeSortedSet<E> extends TypeSafeSet<E> {

    public Comparator<? super E> comparator();

    public TypeSafeSortedSet<E> subSet(E fromElement, E toElement);

    public TypeSafeSortedSet<E> headSet(E toElement);

    public TypeSafeSortedSet<E> tailSet(E fromElement);

    public E first();

    public E last();

    public SortedSet<E> getCollection();

}

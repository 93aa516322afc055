/*
 * Declares the SortedMap operations on a type-safe map: comparator, key-range views returned as
 * TypeSafeSortedMap, the end keys, and getMap typed as SortedMap.
 */
package com.telderix.typesafety;

import java.util.Comparator;
import java.util.SortedMap;

public interface TypeSafeSortedMap<K, V> extends TypeSafeMap<K, V> {

    public Comparator<? super K> comparator();

    public TypeSafeSortedMap<K, V> subMap(K fromKey, K toKey);

    public TypeSafeSortedMap<K, V> headMap(K toKey);

    public TypeSafeSortedMap<K, V> tailMap(K fromKey);

    public K firstKey();

    public K lastKey();

    public SortedMap<K, V> getMap();

}

package com.telderix.typesafety;

import java.util.Map;
import java.util.Set;

/**
 * A map whose keys and values are each of one declared type. Lookups take K rather than Object.
 */
public interface TypeSafeMap<K, V> {

    /**
     * Taking K rather than Object means a key of the wrong type fails to compile instead of
     * quietly missing.
     */
    public boolean containsKey(K key);

    public V get(K key);

    public V put(K key, V value);

    public V remove(K key);

    /**
     * A live view: removing a key from it, or through its iterator, removes the entry from the map.
     */
    public TypeSafeSet<K> keySet();

    /**
     * A plain java.util set, not a TypeSafeSet.
     */
    public Set<Map.Entry<K, V>> entrySet();

    /**
     * The wrapped java.util map.
     */
    public Map<K, V> getMap();
}

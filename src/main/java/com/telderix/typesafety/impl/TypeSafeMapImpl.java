/*
 * Wraps a java.util map and forwards each lookup and change to it, keeping the declared key and
 * value types beside it. keySet hands the key type on to the set wrapper it builds.
 */
package com.telderix.typesafety.impl;

import com.telderix.typesafety.TypeSafeMap;
import com.telderix.typesafety.TypeSafeSet;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * A TypeSafeMap over the given java.util map, which gets every call.
 */
public class TypeSafeMapImpl<K, V> implements TypeSafeMap<K, V> {

    /**
     * Kept by reference, so the caller's map and this wrapper hold the same entries.
     */
    private final Map<K, V> map;
    /**
     * The declared types of the keys and values
     */
    private final Type keyType;
    private final Type valueType;

    public TypeSafeMapImpl(final Map<K, V> map, final Type keyType, final Type valueType) {
        this.map = map;
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    public boolean containsKey(final K key) {
        return map.containsKey(key);
    }

    @Override
    public V get(final K key) {
        return map.get(key);
    }

    @Override
    public V put(final K key, final V value) {
        return map.put(key, value);
    }

    @Override
    public V remove(final K key) {
        return map.remove(key);
    }

    @Override
    public TypeSafeSet<K> keySet() {
        // A new wrapper is built on each call, but it wraps the map's own key set, so removing a
        // key through it removes that entry from the map.
        return new TypeSafeSetImpl<>(map.keySet(), keyType);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public Map<K, V> getMap() {
        return map;
    }
}

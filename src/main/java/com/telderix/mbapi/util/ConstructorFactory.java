package com.telderix.mbapi.util;

/**
 * Makes new default V objects.
 */
public interface ConstructorFactory<V> {

    /**
     * The example's factory builds a new empty list on each call.
     */
    V get();
}

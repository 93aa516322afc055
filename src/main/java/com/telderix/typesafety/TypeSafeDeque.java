package com.telderix.typesafety;

import java.util.Deque;

/**
 * Adds untimed offer and poll at each end on top of the queue.
 */
public interface TypeSafeDeque<E> extends TypeSafeQueue<E> {

    public boolean offerFirst(E e);

    public boolean offerLast(E e);

    /**
     * Named after the java.util.Deque methods, which return null on an empty deque rather than
     * throwing.
     */
    public E pollFirst();

    public E pollLast();

    /**
     * Narrows the inherited getCollection() return type to Deque.
     */
    public Deque<E> getCollection();
}

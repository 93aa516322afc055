/*
 * Declares the java.util.Queue operations for a type-safe collection, with getCollection typed to
 * return a Queue.
 */
package com.telderix.typesafety;

import java.util.Queue;

public interface TypeSafeQueue<E> extends TypeSafeCollection<E> {

    public boolean offer(E e);

    public E remove();

    public E poll();

    public E element();

    public E peek();

    public Queue<E> getCollection();
}

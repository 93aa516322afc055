/*
 * Adds the waiting operations of java.util.concurrent.BlockingQueue to a type-safe queue. Put and
 * take wait indefinitely, while the timed offer and poll are bounded by a timeout and TimeUnit.
 */
package com.telderix.typesafety.concurrent;

import com.telderix.typesafety.TypeSafeCollection;
import com.telderix.typesafety.TypeSafeQueue;

import java.util.concurrent.TimeUnit;

public interface TypeSafeBlockingQueue<E> extends TypeSafeQueue<E> {

    public void put(E e) throws InterruptedException;

    public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException;

    public E take() throws InterruptedException;

    public E poll(long timeout, TimeUnit unit) throws InterruptedException;

    public int remainingCapacity();

    /**
     * Moves elements into another TypeSafeCollection and returns how many moved; the second
     * overload caps that count at maxElements.
     */
    public int drainTo(TypeSafeCollection<? super E> c);

    public int drainTo(TypeSafeCollection<? super E> c, int maxElements);

}

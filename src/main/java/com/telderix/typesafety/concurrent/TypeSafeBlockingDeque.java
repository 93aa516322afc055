/*
 * Combines the blocking-queue and deque contracts and adds end-specific waiting operations
 * matching java.util.concurrent.BlockingDeque. Put and take at either end wait indefinitely, while
 * the offer and poll variants with a timeout and TimeUnit give up once it passes. Each is declared
 * to throw InterruptedException if the waiting thread is interrupted.
 */
package com.telderix.typesafety.concurrent;

import com.telderix.typesafety.TypeSafeDeque;

import java.util.concurrent.TimeUnit;

public interface TypeSafeBlockingDeque<E> extends TypeSafeBlockingQueue<E>, TypeSafeDeque<E> {

    public void putFirst(E element) throws InterruptedException;

    public void putLast(E element) throws InterruptedException;

    public boolean offerFirst(E e, long timeout, TimeUnit unit) throws InterruptedException;

    public boolean offerLast(E e, long timeout, TimeUnit unit) throws InterruptedException;

    public E takeFirst() throws InterruptedException;

    public E takeLast() throws InterruptedException;

    public E pollFirst(long timeout, TimeUnit unit) throws InterruptedException;

    public E pollLast(long timeout, TimeUnit unit) throws InterruptedException;

}

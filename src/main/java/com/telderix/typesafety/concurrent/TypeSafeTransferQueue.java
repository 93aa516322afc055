/*
 * Adds the hand-off operations of java.util.concurrent.TransferQueue: transfer waits for a
 * consumer to receive the element, tryTransfer does not wait or waits up to a timeout, and
 * consumers waiting can be queried.
 */
package com.telderix.typesafety.concurrent;

import java.util.concurrent.TimeUnit;

public interface TypeSafeTransferQueue<E> extends TypeSafeBlockingQueue<E> {

    public void transfer(E e) throws InterruptedException;

    public boolean tryTransfer(E e);

    public boolean tryTransfer(E e, long timeout, TimeUnit unit) throws InterruptedException;

    public boolean hasWaitingConsumer();

    public int getWaitingConsumerCount();

}

/*
 * Stand-in for the FairBid SDK's future (an ad service that is not rebuilt): completed once by
 * hand, with a value or an error; each listener is told on its own executor.
 */
package com.fyber.fairbid.common.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SettableFuture<V> implements Future<V> {

    /** Told the value, or the error, once the future completes. */
    public interface Listener<V> {
        void onComplete(V result, Throwable error);
    }

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean completed;
    private V value;
    private Throwable error;

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    /** False when the future had already completed. */
    public boolean set(V result) {
        return complete(result, null);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable);
    }

    private boolean complete(V result, Throwable throwable) {
        List<Runnable> tell;
        synchronized (this) {
            if (completed) {
                return false;
            }
            completed = true;
            value = result;
            error = throwable;
            tell = new ArrayList<>(waiting);
            waiting.clear();
        }
        done.countDown();
        for (Runnable runnable : tell) {
            runnable.run();
        }
        return true;
    }

    public void addListener(Listener<V> listener, Executor executor) {
        Runnable tell = () -> executor.execute(() -> listener.onComplete(value, error));
        synchronized (this) {
            if (!completed) {
                waiting.add(tell);
                return;
            }
        }
        tell.run();
    }

    /** Whether it completed with a value (not with an error, and not yet pending). */
    public synchronized boolean hasValue() {
        return completed && error == null;
    }

    @Override
    public synchronized boolean isDone() {
        return completed;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException("Not completed within " + timeout + " " + unit.name().toLowerCase());
        }
        return result();
    }

    private synchronized V result() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return setException(new CancellationException());
    }

    @Override
    public synchronized boolean isCancelled() {
        return error instanceof CancellationException;
    }
}

/*
 * Stand-in for the FairBid SDK's future helpers (an ad service that is not rebuilt): passing one
 * future's outcome to another, and giving a future a deadline.
 */
package sdk.core.internal.common.concurrency;

import com.fyber.fairbid.common.concurrency.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureBridge {
    /** Completes target as source completes. */
    public static <V> void forward(SettableFuture<V> source, SettableFuture<V> target, Executor executor) {
        source.addListener((value, error) -> {
            if (error != null) {
                target.setException(error);
            } else {
                target.set(value);
            }
        }, executor);
    }

    /**
     * A future with source's value, or, once the time is up, an error: its cause is the
     * TimeoutException, or source's own error.
     */
    public static <V> SettableFuture<V> withTimeout(SettableFuture<V> source, ScheduledExecutorService executor, long time, TimeUnit unit) {
        SettableFuture<V> timed = SettableFuture.create();
        source.addListener((value, error) -> {
            if (error != null) {
                timed.setException(new ExecutionException(error));
            } else {
                timed.set(value);
            }
        }, executor);
        executor.schedule(() -> timed.setException(new ExecutionException(
                new TimeoutException("Timed out after " + time + " " + unit.name().toLowerCase()))), Math.max(time, 0), unit);
        return timed;
    }
}

/*
 * Stand-in for the FairBid SDK's pausable task (an ad service that is not rebuilt): running it
 * hands its body to its executor (the pause signal never holds it here).
 */
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.Executor;

public abstract class PausableRunnable implements Runnable {
    private final Executor executor;

    public PausableRunnable(PauseSignal pauseSignal, Executor executor) {
        this.executor = executor;
    }

    /** The task's body. */
    public abstract void execute();

    @Override
    public void run() {
        executor.execute(this::execute);
    }
}

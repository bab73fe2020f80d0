package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Static helpers for futures.
 */
public final class h0_2 {
    private h0_2() {
    }

    /**
     * The value of a future that is already done, waiting through interrupts (an interrupt is
     * restored afterwards). A failed future throws ExecutionException with the failure as cause, a
     * cancelled one CancellationException; a future not yet done is a caller error.
     */
    public static <V> V d(Future<V> future) throws ExecutionException {
        // Checked first, so get below never waits for a result.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // An interrupt can't stop a done future from returning its value, so it is
                    // only remembered and get is retried.
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt for the caller once the value or failure is out.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

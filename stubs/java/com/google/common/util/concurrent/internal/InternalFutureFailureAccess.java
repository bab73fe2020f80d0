// Stands in for Guava's InternalFutureFailureAccess (com.google.common.util.concurrent.internal, artifact failureaccess): a future that can report its failure without throwing.
package com.google.common.util.concurrent.internal;

/**
 * A future that can tell its failure cheaply. The method is public here (protected in Guava) so
 * the future helpers of com.google.common.util.concurrent can call it.
 */
public abstract class InternalFutureFailureAccess {
    protected InternalFutureFailureAccess() {
    }

    /**
     * The exception the future failed with, or null when it has not failed (not done, succeeded or
     * cancelled) or can't tell cheaply.
     */
    public abstract Throwable tryInternalFastPathGetFailure();
}

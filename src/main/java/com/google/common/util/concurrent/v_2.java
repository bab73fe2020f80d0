package com.google.common.util.concurrent;

/**
 * Told the outcome of a b0_2 future: exactly one of the two methods is called once it is done.
 */
public interface v_2<V> {
    /**
     * Called instead of onFailure when the future completed normally.
     */
    void onSuccess(V result);

    void onFailure(Throwable t);
}

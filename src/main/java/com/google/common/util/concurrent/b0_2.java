package com.google.common.util.concurrent;

import java.util.concurrent.Future;

/**
 * A future whose completion can be listened for; w_2 kind 0 reads its outcome once it is done and
 * hands it to a v_2 callback.
 */
public interface b0_2<V> extends Future<V> {
}

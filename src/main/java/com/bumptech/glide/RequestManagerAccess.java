package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

/**
 * The app's way into RequestManager's package-private lifecycle field, reachable from this package
 * only: the lifecycle a request manager follows (started, stopped and destroyed with its host).
 */
public final class RequestManagerAccess {
    private RequestManagerAccess() {
    }

    public static Lifecycle lifecycle(RequestManager requestManager) {
        // Returns the field itself, not a copy, so listeners added to it join the manager's own
        // lifecycle.
        return requestManager.lifecycle;
    }
}

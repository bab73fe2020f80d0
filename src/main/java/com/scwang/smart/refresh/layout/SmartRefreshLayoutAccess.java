package com.scwang.smart.refresh.layout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The app's way into SmartRefreshLayout's protected refresh listener, reachable from this package
 * only: the listener set with setOnRefreshListener (or setOnRefreshLoadMoreListener), or null.
 */
public final class SmartRefreshLayoutAccess {
    private SmartRefreshLayoutAccess() {
    }

    public static OnRefreshListener refreshListener(SmartRefreshLayout layout) {
        // Compiles only because this class sits in SmartRefreshLayout's package, where protected
        // members are visible.
        return layout.mRefreshListener;
    }
}

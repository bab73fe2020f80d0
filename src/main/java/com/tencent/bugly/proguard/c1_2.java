package com.tencent.bugly.proguard;

/**
 * Trace-file observer side of Bugly's ANR handling: [b] is the ANR handler that a new trace file
 * is handed to (read by w_2 kind 6, which runs off the observer's thread).
 */
public final class c1_2 {
    /**
     * Final, so a thread that later reads b sees the handler set here.
     */
    public final ay b;

    public c1_2(ay handler) {
        this.b = handler;
    }
}

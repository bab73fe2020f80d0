package com.yq0101.android.core.util

// copyStream 中执行的挂起代码块，直接返回 true
private class CopyStreamLambda {
    /**
     * Always returns true and does no work of its own.
     */
    suspend operator fun invoke(): Boolean = true
}

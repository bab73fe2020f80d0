/*
 * Keeps two settings backed by CacheDelegate, each with its default.
 */
package com.yq0101.android.data.model

object CacheConfig {
    var showTop by app.ext.CacheDelegate(true)
    var historyCacheData by app.ext.CacheDelegate<Set<String>>(emptySet())
}

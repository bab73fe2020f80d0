/*
 * Memoizes a value behind a lock on this object, in one of three ways that share the fields source
 * and cached. a() runs the p0 held in cached once and then swaps in a sentinel. getDiskCache and
 * get() build the value on first use with double-checked locking, and getValue/setValue act as a
 * lazily filled property delegate. Which methods are valid depends on what source and cached hold,
 * since each method casts them to a different type.
 */
package image.cache

import com.google.android.gms.internal.cast.p0
import com.google.android.gms.internal.cast.q0_2

import config.ConfigHolder

import delegates.PropertyDelegate

import disk.DiskCache
import disk.FileDiskCache

import functions.BinaryCallback

import java.io.File

import provider.ContextProvider

import reflect.KProperty

import support.FallbackCache

import common.Checks

/**
 * Computes a value once and keeps it; the computation is guarded by a lock on this object.
 */
class MemoizingSupplier : CacheSupplier, p0, PropertyDelegate {

    /**
     * Only the value 1, which the no-argument constructor sets, changes toString; any other value
     * keeps the default text.
     */
    @JvmField
    val kind: Int

    @JvmField
    var source: Any? = null

    /**
     * Volatile so that the unlocked first checks see a value published under the lock.
     */
    @Volatile
    @JvmField
    var cached: Any? = null

    companion object {
        private const val DISK_CACHE_DIR_NAME = "image_manager_disk_cache"
    }

    constructor() {
        kind = 1
    }

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    override fun a(): Any? {
        val done = q0_2.a
        if (cached !== done) {
            synchronized(this) {
                if (cached !== done) {
                    // Until the first call, cached must hold the p0 to run; afterwards it holds
                    // the q0_2.a sentinel and the value lives in source.
                    val value = (cached as p0).a()
                    // source is written before cached becomes the sentinel, so a thread that reads
                    // the sentinel without locking also sees the value.
                    source = value
                    cached = done
                    return value
                }
            }
        }
        return source
    }

    fun getDiskCache(): DiskCache {

        if (cached == null) {
            synchronized(this) {

                if (cached == null) {
                    val cacheDir = ((source as ConfigHolder).contextProvider as ContextProvider).context.getCacheDir()
                    // With no cache directory, or one that is neither present nor creatable,
                    // cached stays null and the FallbackCache below is used instead.
                    val cacheDirectory = if (cacheDir == null) {
                        null
                    } else File(cacheDir, DISK_CACHE_DIR_NAME)

                    cached = if (cacheDirectory != null &&
                        (cacheDirectory.isDirectory || cacheDirectory.mkdirs())
                    ) {
                        FileDiskCache(cacheDirectory)
                    } else null
                }

                if (cached == null) {
                    cached = FallbackCache(10)
                }
            }
        }
        return cached as DiskCache
    }

    fun getValue(thisRef: Any?, property: KProperty): Any? {
        // Unlike get(), this takes the lock on every call, and a null from the initializer is not
        // kept, so the initializer runs again on the next read.
        val initializer = source as BinaryCallback
        synchronized(this) {
            if (cached == null) {
                cached = initializer.invoke(thisRef, property)
            }
            return cached
        }
    }

    fun setValue(thisRef: Any?, property: KProperty, value: Any?) {
        // Writes without the lock, replacing whatever value getValue would return.
        cached = value
    }

    override fun get(): Any? {
        if (cached == null) {
            synchronized(this) {
                if (cached == null) {
                    val t: Any? = (source as CacheSupplier).get()
                    // The wrapped supplier's result goes through this check before it can be
                    // stored.
                    Checks.checkNotNull(t, "Argument must not be null")
                    cached = t
                }
            }
        }
        return cached
    }

    override fun toString(): String = when (kind) {
        1 -> {
            val current = cached
            "Suppliers.memoize(" +
                    (if (current === q0_2.a) "<supplier that returned $source>" else current) +
                    ")"
        }
        else -> {
            super.toString()
        }
    }
}

package androidx.compose.runtime.snapshots

/**
 * App-side stand-in for Compose's Snapshot (Compose is not on the classpath): the snapshot in
 * which a set of state changes was applied, identified by [id].
 */
open class Snapshot(@JvmField val id: Int)

package com.yq0101.android.app.callback

/**
 * Typed two-argument callback, e.g. the set-up step of a list (its adapter and its RecyclerView).
 */
fun interface BinaryCallback<in A, in B> : (A, B) -> Unit

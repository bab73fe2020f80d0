package androidx.compose.runtime

/** A composition: the tree a set of composable calls built. Only passed on by the app's code. */
interface Composition

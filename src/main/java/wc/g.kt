package wc

import kotlin.coroutines.Continuation

/** A suspended caller that is resumed ([resumeWith]) when the awaited work is done. */
interface g<in T> : Continuation<T>

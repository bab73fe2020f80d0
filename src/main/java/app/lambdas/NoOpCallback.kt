package app.lambdas

import app.callback.BinaryCallback

/** A default result callback that ignores its arguments; kind only tells the defaults apart. */
class NoOpCallback(private val kind: Int) : BinaryCallback {
    /**
     * Returns Unit whatever the kind or arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

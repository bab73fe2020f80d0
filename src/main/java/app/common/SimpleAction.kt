package app.common

import app.callback.NoArgAction

/**
 * The "cancel" action of a confirm dialog whose negative button only closes it (the dialog
 * dismisses itself): kinds 16 and 17 do nothing more.
 */
class SimpleAction(private val kind: Int) : NoArgAction {
    /**
     * Returns Unit for every kind; the dialog closes on its own.
     */
    override fun invoke(): Any? = Unit
}

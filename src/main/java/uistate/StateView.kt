package uistate

/**
 * A page that shows load states (BaseVmActivity / BaseVmFragment): the empty page with a message,
 * and a reload when the user taps a state page.
 */
interface StateView {
    /** Shows the empty page; an empty [message] hides its tip. */
    fun showEmpty(message: String)

    /** Shows the loaded content in place of a state page. */
    fun showSuccess()

    /** Called when the user taps the error/empty page to try again; pages that reload override it. */
    fun onReload() {}
}

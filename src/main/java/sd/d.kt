package sd

/**
 * A pager tab title view driven by the tab bar: [c] selected, [a] deselected, and [d] / [b] as the
 * pager scrolls towards / away from it.
 */
interface d {
    /** Deselected. */
    fun a(index: Int, totalCount: Int)

    /** Scrolling away from this title. */
    fun b(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    /** Selected. */
    fun c(index: Int, totalCount: Int)

    /** Scrolling towards this title. */
    fun d(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}

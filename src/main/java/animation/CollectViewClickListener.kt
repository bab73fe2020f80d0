package animation

import android.view.View

/** Told when a collect toggle is clicked, with the view and whether it is now collected. */
fun interface CollectViewClickListener {
    /**
     * checked is the collected state after this click.
     */
    fun onClick(view: View, checked: Boolean)
}

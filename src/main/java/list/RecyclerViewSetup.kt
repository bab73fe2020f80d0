package list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gives the list a vertical [LinearLayoutManager] (the default for simple message lists). */
fun RecyclerView.setupLayoutManager(orientation: Int = RecyclerView.VERTICAL, reverse: Boolean = false): RecyclerView {
    // Replaces any layout manager already set and returns the list so calls can be chained.
    layoutManager = LinearLayoutManager(context, orientation, reverse)
    return this
}

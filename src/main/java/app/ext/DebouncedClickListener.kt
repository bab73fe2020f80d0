/*
 * Runs the action on a click only when intervalMillis or more has passed since the last accepted
 * click, using wall-clock time.
 */
package app.ext

import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A stored time of zero lets the first click through.
        val currentTime = System.currentTimeMillis()
        // the last click time is shared by all listeners
        if (com.bumptech.glide.f_2.b_2 == 0L || currentTime - com.bumptech.glide.f_2.b_2 >= intervalMillis) {
            com.bumptech.glide.f_2.b_2 = currentTime
            // Accepted clicks require a non-null view.
            action.invoke(v!!)
        }
    }
}

package toolbarext

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.yq0101.android.R

/**
 * Sets up a page toolbar: shows [title] in the centred title view (hidden when empty, or in the
 * standard title when the layout has no centred one), shows or hides the toolbar by [visible],
 * puts the back arrow in the navigation slot and runs [onBack] with the clicked view when it is
 * pressed.
 */
fun Toolbar.bindBackFinish(title: String = "", visible: Boolean = true, onBack: (View) -> Unit) {
    val centerTitle = findViewById<View>(R.id.tv_center_title)
    // Only an AppCompatTextView counts; any other view with that id falls back to the standard
    // title.
    if (centerTitle is AppCompatTextView) {
        centerTitle.text = title
        centerTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
    } else {
        this.title = title
    }
    visibility = if (visible) View.VISIBLE else View.GONE
    setNavigationIcon(R.drawable.ic_back)
    // The clicked view is passed on, so onBack can reach its context.
    setNavigationOnClickListener { onBack(it) }
}

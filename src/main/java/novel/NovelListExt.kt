package novel

import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.NovelListBinder
import com.drake.brv.BindingAdapter

/**
 * Sets this list up for the works of an IP series (IpResponse rows with their cover, name and
 * status line), without selection. The works are display-only: a tap does nothing more than the
 * row's own press feedback.
 */
fun RecyclerView.setupNovelListWithStatus(): BindingAdapter =
    NovelListBinder.setupNovelList(this, true, false, "") { }

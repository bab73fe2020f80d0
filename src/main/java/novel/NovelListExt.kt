package novel

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.ui.adapter.creationAdapter

/**
 * Sets this list up for the works of an IP series (NovelResponse rows with their cover, title,
 * type, author and status line); a tap opens the work in its reader.
 */
fun RecyclerView.setupNovelListWithStatus(): BindingAdapter = creationAdapter()

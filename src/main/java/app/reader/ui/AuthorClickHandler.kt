/*
 * Click callback for the author entry: it casts its argument to a View and, when the top activity
 * in ActivityStack is a BaseActivity, passes that activity and the novel's author id to l0.
 */
package app.reader.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.NovelResponse
import app.ext.ActivityStack

class AuthorClickHandler(
    private val data: MutableLiveData<NovelResponse>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> invoke(p1 as View)
        else -> invoke(p1 as View)
    }

    private operator fun invoke(it: View) {
        (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { activity ->
            com.bumptech.glide.e.l0(activity, data.value?.authorId.toString())
        }
    }
}

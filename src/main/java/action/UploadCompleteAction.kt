package action

import android.app.Activity
import android.view.View
import com.yq0101.android.databinding.ItemUploadBinding

/**
 * Runs on the UI thread after one file of an upload batch reached OSS: the file's row (when
 * [binding] is an upload row) shows 100 %, then [completion] gets the result — `(index, bean)` for
 * a two-argument callback, `bean` for a one-argument one, nothing for a plain action. [index] is
 * the number of files of the batch finished so far.
 */
class UploadCompleteAction(
    private val viewModel: Any?,
    private val mediaType: Int,
    private val bean: Any,
    private val media: Any?,
    private val activity: Activity,
    private val completion: Any?,
    private val index: Int,
    private val binding: Any?,
) : Runnable {

    /**
     * The arity checks cannot verify parameter types, so the casts below are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A finishing or destroyed screen gets neither the row update nor the completion callback.
        if (activity.isFinishing || activity.isDestroyed) return
        (binding as? ItemUploadBinding)?.let { row ->
            row.progressBar.progress = 100
            row.uploadPercentage.visibility = View.VISIBLE
            row.uploadPercentage.text = "100%"
        }
        // Arities are tried from two down to zero. A completion of any other type, or null, is
        // ignored.
        when (val done = completion) {
            is Function2<*, *, *> -> (done as (Any?, Any?) -> Any?).invoke(index, bean)
            is Function1<*, *> -> (done as (Any?) -> Any?).invoke(bean)
            is Function0<*> -> done.invoke()
            is Runnable -> done.run()
        }
    }
}

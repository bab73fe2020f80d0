package app.data.upload

import com.drake.brv.BindingAdapter

/**
 * Item click handler of a list (kind 9: the tag chips): the clicked row's model (the tag text) is
 * handed to [action].
 */
class ActionLambda(
    private val action: (Any?) -> Any?,
    private val kind: Int,
) : (BindingAdapter.BindingViewHolder, Int) -> Any? {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int): Any? {
        return when (kind) {
            // Every kind hands the row's model to action in the same way.
            9 -> action(holder.d())
            else -> action(holder.d())
        }
    }
}

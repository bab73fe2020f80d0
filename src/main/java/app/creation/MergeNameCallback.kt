/*
 * Runs one of two actions on a value handed back by a caller, chosen by mode. Mode 0 treats the
 * input as a new merge name. For a MergeBean with an id, it sends ChapterLoginRequest through the
 * fragment's CreativeSpaceViewModel and observes the result with the fragment as owner. Every
 * other mode links bean to the input Element through an ElementLinker.
 */
package app.creation

import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.ChapterLoginRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import elements.Element
import linking.ElementLinker
import functions.UnaryCallback

class MergeNameCallback(
    val target: Any,
    val bean: Any,
    val mode: Int,
) : UnaryCallback {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                invokeCase0(input)
            }

            else -> {
                val second = input as Element
                val linker = target as ElementLinker
                val first = bean as Element
                linker.link(first, second)
            }
        }
        return Unit
    }

    private fun invokeCase0(input: Any?) {
        val name = input as String
        val id = (bean as MergeBean).id ?: ""
        val fragment = target as MergeFragment
        // A merge without an id sends no request and registers no observer.
        if (id.isNotEmpty()) {
            val data = requestInViewModel(
                fragment.viewModel as CreativeSpaceViewModel,
                ChapterLoginRequest(id, name, 0)
            )
            val d = CallbackHolder<Unit>()
            d.onSuccess = androidx.compose.runtime.composer.gapbuffer.a_2(fragment, 27)
            val observer = androidx.compose.runtime.composer.gapbuffer.a_2(d, 7)
            data.observe(fragment, LiveDataObserver(0, observer))
        }
    }
}

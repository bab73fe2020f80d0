/*
 * One callback class serves three gallery outcomes, selected by the constructor index i. Indexes 0
 * and 1 treat the argument as an ApiResult: they report its code and message through the fragment,
 * then pass it with the binding's refresh view to com.bumptech.glide.d.y. Any other index treats
 * the argument as a String, shows the cancel-success toast, calls BindingAdapter.q on the list's
 * adapter, and schedules FragmentRunnable(h, 1).
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import functions.UnaryCallback
import toast.ToastUtils
import app.ui.observe.ApiResult
import app.lang.UnitValue
import task.FragmentRunnable

class GalleryCallback(private val h: GalleryChildFragment, private val i: Int) : UnaryCallback {
    override fun invoke(it: Any?): Any? {
        // Every index other than 0 and 1, including negative ones, falls to the else branch.
        when (i) {
            0 -> {
                val apiResult = it as ApiResult
                h.showError(apiResult.code, apiResult.message)
                com.bumptech.glide.d.y(apiResult, (h.getBinding() as IncludeRecyclerviewBinding).refresh)
            }
            1 -> {
                val apiResult = it as ApiResult
                h.showError(apiResult.code, apiResult.message)
                com.bumptech.glide.d.y(apiResult, (h.getBinding() as IncludeRecyclerviewBinding).refresh)
            }
            else -> {
                it as String
                ToastUtils.show(h.getString(R.string.cancel_success))

                val nRecyclerView = (h.getBinding() as IncludeRecyclerviewBinding).recyclerView
                BindingAdapter.q(com.bumptech.glide.e.F(nRecyclerView))

                (h.getBinding() as IncludeRecyclerviewBinding).recyclerView.postDelayed(
                    FragmentRunnable(h, 1),
                    10
                )
            }
        }
        return UnitValue.INSTANCE
    }
}

/*
 * Routes the callbacks of a collection list page through one function object, where the kind fixed
 * at construction picks the branch that invoke runs. Page data and load errors go to the
 * fragment's recycler view and refresh layout. The divider branch styles a DefaultDecoration based
 * on typeId. A cancel-collect click sends a view-model request and attaches a new kind-4 handler
 * on the same fragment to its callback holder. That kind-4 branch shows a toast and posts a
 * delayed task to the recycler view, and every branch returns Unit.
 */
package homehandler

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.vm.RequestDispatcher2 as HomeRequestBlock
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.ui.fragment.home.CollectionChildFragment
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import app.ui.observe.ApiResult
import app.ext.AppLogger
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import task.DelayedTask
import toast.ToastUtils

// kind 0: page data, 1: load error, 2: list divider, 3: cancel-collect click, 4: cancel-collect success
class CollectionChildHandler (@JvmField val fragment: CollectionChildFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        // Any kind outside 0 to 3 falls through to the innermost branch, so kind 4 and any larger
        // value all run the cancel-success path.
        if (kind !== 0) {
            if (kind !== 1) {
                if (kind !== 2) {
                    if (kind !== 3) {
                        // The Boolean cast is never read, so the toast is shown for any boolean
                        // value, null included.
                        val it = p1 as Boolean?
                        ToastUtils.show(
                            fragment.getString(R.string.cancel_success)
                        )
                        BindingAdapter.q(com.bumptech.glide.e.F(fragment.binding.recyclerView))
                        // Posting through the recycler view runs the DelayedTask about 10 ms later
                        // on that view's queue, after the q call above has already run.
                        fragment.binding.recyclerView.postDelayed(
                          DelayedTask(fragment, 2),
                          10L
                        )
                    } else {
                        p1 as View
                        val model: HomeViewModel = fragment.viewModel
                        // A null typeId is sent as an empty string, together with the fixed value
                        // 12.
                        val data = requestInViewModel(
                            model,
                            HomeRequestBlock(fragment.typeId.orEmpty(), 12)
                        )
                        val holder = CallbackHolder()
                        // Set as onSuccess of the holder, so whenever the holder runs that
                        // callback, invoke runs again with kind 4 on the same fragment.
                        holder.onSuccess = CollectionChildHandler(fragment, 4)
                        data.observe(
                            fragment,
                            LiveDataObserver(
                                0,
                                androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)
                            )
                        )
                    }
                } else {
                    val it = p1 as DefaultDecoration
                    val typeId = fragment.typeId ?: ""
                    // Only typeId "5" picks 10, and every other value picks 1 before going to h.k;
                    // for example, null becomes "" and then 1.
                    val size = com.bumptech.glide.h.k(if (typeId == "5") 10 else 1)
                    AppLogger.log(
                      "bindRv = " + fragment.typeId + "---" + size,
                      "111",
                      2
                    )
                    it.setDivider(size, false)
                    val color = com.bumptech.glide.g.u(
                        if ((fragment.typeId ?: "") == "5") R.color.transparent else R.color.E7E6E6
                    )
                    it.divider = ColorDrawable(color)
                }
            } else {
                val it = p1 as ApiResult
                // The error code and message reach the fragment first, and then the result and
                // refresh layout are passed to d.y.
                fragment.showError(it.code, it.msg)
                com.bumptech.glide.d.y(it, fragment.binding.refresh)
            }
        } else {
            // A null page response is ignored, so neither the list nor the refresh layout is
            // touched.
            val it = p1 as ApiPagerResponse<*>?
            if (it != null) {
                // Adds a header for hidden items when the last page holds none
                if (!it.hasNext &&
                  it.hiddenTotal > 0 &&
                  com.bumptech.glide.e.F(fragment.binding.recyclerView).p.size <=
                  0
                ) {
                    // Example: with hasNext false, hiddenTotal 3 and an empty p, one HeadBean
                    // carrying 3 is added; with hiddenTotal 0, or with more pages to come, nothing
                    // is added.
                    BindingAdapter.a(
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        HeadBean(hiddenTotal = it.hiddenTotal)
                    )
                }
                // nodata_layout is passed only when hiddenTotal is 0 or less; for example,
                // hiddenTotal 3 passes 0 instead.
                com.bumptech.glide.d.A(
                    it,
                    com.bumptech.glide.e.F(fragment.binding.recyclerView),
                    fragment.binding.refresh,
                    if (it.hiddenTotal <= 0) R.layout.nodata_layout else 0,
                    fragment,
                    null,
                    com.bumptech.glide.g.z(R.string.no_data),
                    32
                )
            }
        }
        return Unit
    }
}

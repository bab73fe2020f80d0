/*
 * Dispatches the report screen's events by action code: 0 submits the report, 1 handles an option
 * tap, 2 handles a successful submit, 3 fills the options list and any other code shows an API
 * error. Code 0 routes its success result into a new handler with code 2, so one class covers both
 * the request and its outcome.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.observe.ApiResult
import app.toast.ToastUtils
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ReportOptionResponse
import com.yq0101.android.data.vm.ReportRequest
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

/** Handles the actions of the report screen. */
class ReportActivityHandler(private val activity: ReportActivity, private val action: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> { val view = p1 as View
                // With no option selected, selectedOption?.code.toString() yields the string
                // "null" for the code field.
                val liveData = activity.viewModel.requestInViewModel(
                    ReportRequest(
                        activity.contentId,
                        activity.selectedOption?.code.toString(),
                        activity.contentType,
                        activity.reportedMemberId,
                        activity.reasonText
                    )
                )
                val callbacks = CallbackHolder()
                callbacks.onSuccess = ReportActivityHandler(activity, 2)
                callbacks.onError = androidx.savedstate.serialization.a_2(28)
                val observerCallback = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
                liveData.observe(activity, LiveDataObserver(0, observerCallback))
            }

            1 -> { val responseData = p1 as ReportOptionResponse
                activity.selectedOption = responseData
                // Every option is re-flagged, so exactly those sharing the tapped code end up
                // selected; notifyDataSetChanged then redraws all rows.
                activity.options.forEach { it.isSelected = it.code == responseData.code }
                activity.adapter.notifyDataSetChanged()
                // An option counts as "other" when its code matches the last option of the
                // options list (the one that needs a reason); the helper call selects that entry.
                val isOther = responseData.code ==
                    (android.support.v4.media.a_2.d(activity.options.size - 1, activity.options) as ReportOptionResponse).code
                if (isOther) {
                    activity.binding.descriptionContainer.visibility = View.VISIBLE
                    // Alpha is reset to 0 first so the 200 ms fade-in starts from invisible, even
                    // if a fade-out was still running.
                    activity.binding.descriptionContainer.alpha = 0f
                    activity.binding.descriptionContainer.animate().alpha(1f).setDuration(200).start()
                } else {
                    activity.binding.descriptionContainer.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(androidx.camera.core.impl.i_2(activity, 24))
                        .start()
                }
                // updateSubmitState runs after both the selection and the description visibility
                // have changed, whichever branch was taken.
                activity.updateSubmitState()
            }

            2 -> { val data = p1 as String?
                ToastUtils.show(activity.getString(R.string.report_success))
                activity.finish()
            }

            3 -> { val list = p1 as List<ReportOptionResponse>?
                if (list != null) {
                    // A null list leaves the options untouched; otherwise the list is copied into
                    // a mutable list before the adapter receives it.
                    activity.options = list.toMutableList()
                    activity.binding.rvOptions.layoutManager = LinearLayoutManager(activity)
                    activity.binding.rvOptions.adapter = activity.adapter
                    activity.adapter.submitList(activity.options)
                }
            }

            else -> { val apiResult = p1 as ApiResult
                // Covers code 4 and every other unmatched code; p1 must be an ApiResult.
                activity.showError(apiResult.errCode, apiResult.errorMsg)
                }
        }
        return Unit
    }
}

/*
 * Hands one finished request back to AssetsDetailActivity, with the branch fixed at construction
 * by callId and the kind of load fixed by isRefresh. Ids 0, 2, 4, 6 and 8 cast the value to a
 * nullable page response and pass it with isRefresh to handleAssetsResponse. Every other id,
 * including ids above 8 and negative ids, only clears the activity's loadingMore flag.
 */
package app.ui.callbacks

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.AssetsDetailActivity

/**
 * Result callbacks of AssetsDetailActivity: even callIds handle a page response,
 * odd callIds handle a failed request.
 */
class AssetsDetailCallback(
    val activity: AssetsDetailActivity,
    val isRefresh: Boolean,
    val callId: Int
) : (Any?) -> Unit {

    /**
     * Takes the same three values in a different order and delegates to the primary constructor,
     * so either argument order builds the same callback.
     */
    constructor(isRefresh: Boolean, activity: AssetsDetailActivity, callId: Int) :
        this(activity, isRefresh, callId)

    override fun invoke(p1: Any?) {
        when (callId) {
            0 -> {
                activity.handleAssetsResponse(p1 as ApiPagerResponse<AssetsBean>?, isRefresh)
            }

            1 -> {
                // Only a load-more request clears the flag: isRefresh=false with callId 1 sets
                // loadingMore to false, while isRefresh=true leaves it unchanged.
                if (!isRefresh) activity.loadingMore = false
            }

            2 -> {
                activity.handleAssetsResponse(p1 as ApiPagerResponse<AssetsBean>?, isRefresh)
            }

            3 -> {
                if (!isRefresh) activity.loadingMore = false
            }

            4 -> {
                activity.handleAssetsResponse(p1 as ApiPagerResponse<AssetsBean>?, isRefresh)
            }

            5 -> {
                if (!isRefresh) activity.loadingMore = false
            }

            6 -> {
                // Like the other even ids, a null response is passed on as null.
                activity.handleAssetsResponse(p1 as ApiPagerResponse<AssetsBean>?, isRefresh)
            }

            7 -> {
                if (!isRefresh) activity.loadingMore = false
            }

            8 -> {
                activity.handleAssetsResponse(p1 as ApiPagerResponse<AssetsBean>?, isRefresh)
            }

            else -> {
                // Reached by callId 9 and above or by negative ids, which all take this
                // flag-clearing path.
                if (!isRefresh) activity.loadingMore = false
            }
        }
    }
}

package com.yq0101.android.app.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.observe.ApiResult
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.ui.popup.ShareOptionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/** Share bookkeeping: reports finished shares to the server's statistics. */
object ShareManager {

    /**
     * SupervisorJob keeps one failed report from cancelling the others. IO keeps the network work
     * off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reports that [bean] was shared through [shareType] by the user [from_user_id] (a share
     * action, actionType 2, as the share panel reports it). The returned LiveData gets
     * [LiveDataObserver.LOADING] at once, then the server's answer or the failure as an
     * [ApiResult]. Must be called on the main thread.
     */
    fun reportShare(
        bean: ShareBean,
        from_user_id: String,
        shareType: ShareOptionData.Type,
    ): LiveData<Any?> {
        // Holds LOADING from creation, so an observer attached right away sees it before any
        // answer.
        val data = MutableLiveData<Any?>(LiveDataObserver.LOADING)
        scope.launch {
            try {
                val result = RxHttp.postForm("stats/action")
                    .add("contentId", bean.contentId)
                    .add("entityType", bean.contentType)
                    .add("actionType", "2")
                    .add("fromUserId", from_user_id)
                    .add("shareType", shareType.name)
                    .toAwait<AppInitParameResponse>()
                    .await()
                // postValue, not setValue, because this runs on an IO thread; the value reaches
                // observers on the main thread.
                data.postValue(result)
            } catch (e: Exception) {
                // Every exception, network or parsing, ends up as an ApiResult instead of leaving
                // the coroutine.
                data.postValue(ApiResult.from(e))
            }
        }
        return data
    }
}

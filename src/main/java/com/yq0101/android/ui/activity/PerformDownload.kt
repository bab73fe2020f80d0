package com.yq0101.android.ui.activity

import android.widget.TextView
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.core.util.DownloadUtils
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.ChapterLoginRequest
import com.yq0101.android.ui.widget.DownloadToolbar
import com.yq0101.yqmvvm.core.data.requestInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads [url] (from the download address [response] of [bean]) into the gallery, showing the
 * progress on [toolbar]; [fileType] 3 saves a video, any other an image, named [cacheKey] (or
 * "kanoo_" and the time when empty). A finished download is confirmed with response.token, and
 * the confirmed download count is shown in [statusText]; a failure shows the failed state for
 * 1.5 s, a cancellation nothing. Clears downloadJob at the end (the same flow as startDownload).
 */
internal suspend fun AssetsDetailActivity.bindVPItemDate.performDownload(
    activity: AssetsDetailActivity,
    url: String,
    fileType: Int,
    toolbar: DownloadToolbar,
    cacheKey: String,
    response: CommResponse,
    statusText: TextView,
    bean: AssetsBean,
) {
    val assetsId = bean.id.orEmpty()
    // The downloader's type: 2 for a video (fileType 3), 1 for everything else.
    val type = if (fileType == 3) 2 else 1
    val name = cacheKey.ifEmpty { "kanoo_" + System.currentTimeMillis() }
    // runCatching also catches CancellationException, so a cancellation lands in result and is
    // filtered out below instead of propagating.
    val result = runCatching {
        // Progress arrives off the main thread. Views are touched only on Main, and only while the
        // toolbar is still in DOWNLOADING, so a failed or closed bar is not redrawn.
        DownloadUtils.downloadToGallery(activity, url, type, name) { progress, _, _ ->
            withContext(Dispatchers.Main) {
                if (toolbar.state == DownloadToolbar.State.DOWNLOADING) {
                    toolbar.setProgress(progress, null)
                    toolbar.binding.percent.text = toolbar.context.getString(R.string.download_percent, progress)
                }
            }
        }
    }
    if (result.isSuccess) {
        // The saved file as DownloadUtils reports it, as text for the toolbar's open action.
        val filePath = result.getOrThrow()?.toString().orEmpty()
        withContext(Dispatchers.Main) {
            toolbar.setProgress(100, Runnable { toolbar.complete(filePath) })
            // 下载后调取素材接口，刷新下载次数统计
            val countData = activity.viewModel.requestInViewModel(ChapterLoginRequest(assetsId, response.token, 1))
            val countCallback = CallbackHolder()
            countCallback.onSuccess = { countResult ->
                val commResponse = countResult as? CommResponse
                if (commResponse != null) {
                    // The server's count replaces the local one, so the bean and the shown text
                    // agree.
                    bean.downloadCount = commResponse.downloadCount
                    statusText.text = com.bumptech.glide.e.D(bean.downloadCount)
                }
            }
            // Observed with the activity as owner, so a late count result is not delivered after
            // the activity is gone.
            countData.observe(activity, LiveDataObserver(0) { r -> countCallback.dispatch(r) })
        }
    }
    val e = result.exceptionOrNull()
    // A cancellation leaves the toolbar as it is.
    if (e != null && e !is CancellationException) {
        withContext(Dispatchers.Main) {
            toolbar.state = DownloadToolbar.State.FAILED
            toolbar.progressAnimator?.cancel()
            toolbar.updateState(toolbar.state, toolbar.binding.progressBar.progress)
            // The failed state stays visible for 1.5 s before the toolbar closes.
            toolbar.postDelayed({ toolbar.closeForce() }, 1500L)
        }
    }
    // Reached on every outcome, because runCatching keeps every exception inside result.
    downloadJob = null
}

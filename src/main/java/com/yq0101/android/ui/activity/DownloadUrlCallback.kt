/*
 * Takes the response that carries a download URL, shows a dialog holding a DownloadToolbar, and
 * starts the download coroutine on the activity's lifecycle scope. The toolbar's cancel and open
 * actions are wrapped so they also close the dialog. Cancel stops the job that is stored on the
 * item holder.
 */
package com.yq0101.android.ui.activity

import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.ui.widget.DownloadToolbar
import kotlinx.coroutines.launch
import app.ui.widget.DownloadDismissListener

/**
 * 下载链接获取成功的回调：创建下载对话框并开始下载
 */
class DownloadUrlCallback(
    private val bean: AssetsBean,
    private val activity: AssetsDetailActivity,
    private val itemHolder: AssetsDetailActivity.bindVPItemDate,
    private val statusText: TextView,
    private val cacheKey: String
) : (Any?) -> Unit {

    /**
     * A null response returns early. A non-null value that is not a CommResponse fails the cast.
     */
    override fun invoke(data: Any?) {
        val downloadData = data as CommResponse? ?: return
        val url = downloadData.url
        // The file type comes from the response's fileType string if it parses as an Int,
        // otherwise from bean.fileType, otherwise 1. For example, "3" gives 3, and "x" with a bean
        // type of 2 gives 2.
        val finalFileType = downloadData.fileType.toIntOrNull() ?: bean.fileType ?: 1

        // 空 URL 守卫
        if (url.isBlank()) return

        // 创建 toolbar
        val dialogToolbar = DownloadToolbar(activity)

        // 设置各种回调链
        dialogToolbar.onCancel = {
            // 取消下载任务
            itemHolder.downloadJob?.cancel()
            itemHolder.downloadJob = null
        }

        // Retry calls startDownload again with the same bean. It is not wrapped with a dismiss, so
        // this dialog stays open.
        dialogToolbar.onRetry = {
            itemHolder.startDownload(bean, statusText)
        }

        // 创建对话框
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Dialog).apply {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                setDimAmount(0f)
            }
            setContentView(dialogToolbar)
            setCanceledOnTouchOutside(false)
            setOnDismissListener(DownloadDismissListener(dialogToolbar))
        }

        // 各回调链式包装（含 dialog dismiss）
        val origCancel = dialogToolbar.onCancel
        // The wrapping happens after the dialog exists so that the lambda can capture it. The job
        // is cancelled first, then the dialog closes.
        dialogToolbar.onCancel = {
            origCancel?.invoke()
            dialog.dismiss()
        }
        val origOpen = dialogToolbar.onOpen
        dialogToolbar.onOpen = {
            origOpen?.invoke(it)
            dialog.dismiss()
        }

        dialog.show()

        // 启动下载任务
        itemHolder.downloadJob = activity.lifecycleScope.launch {
            // The job is kept on itemHolder so that the toolbar's cancel can reach it. Running in
            // lifecycleScope ties it to the activity's lifetime.
            itemHolder.performDownload(
                activity, url, finalFileType, dialogToolbar,
                cacheKey, downloadData, statusText, bean
            )
        }
    }
}

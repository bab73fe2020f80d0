package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.view.View
import app.account.MediaUtils
import app.data.upload.DispatchingLambda
import app.ui.bind.UploadStartTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ItemUploadBinding
import com.yq0101.android.ui.activity.UploadProgressActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

/**
 * Uploads the media of one row of the upload list to OSS (bucket and directory from [ossBean],
 * with the client [MediaUtils.ossClient] built for that token), showing the progress in the row.
 * When the file is stored, [UploadStartTask] runs the server check for it and reports the row's key
 * to [uploader]; a failed upload reports an empty key and marks the row failed. A row that has
 * already reported (its index is in the activity's task map) is not uploaded again on rebind.
 * [hasVideo] tells a video from a picture; [context] is used to read content:// media.
 */
suspend fun uploaderItemTask(
    binding: ItemUploadBinding,
    context: Context,
    uploader: DispatchingLambda,
    holder: BindingAdapter.BindingViewHolder,
    hasVideo: Boolean,
    media: LocalMedia,
    ossBean: OssBean,
    mediaType: UploadValidator.MediaType,
    activity: UploadProgressActivity,
    viewModel: CreativeSpaceViewModel,
) {
    // The row's layout position keys both the task map and the result map.
    val index = holder.layoutPosition
    // On a rebind after reporting, only the outcome is shown: 100% when a non-empty result exists,
    // otherwise 0% and failed.
    if (activity.taskMap.containsKey(index)) {
        val done = !activity.resultMap[index].isNullOrEmpty()
        showProgress(binding, if (done) 100 else 0)
        com.bumptech.glide.e.i(binding.uploadStatus, if (done) 1 else -1)
        return
    }
    showProgress(binding, 0)
    binding.uploadStatus.text = context.getString(R.string.upload_in)
    val client = MediaUtils.ossClient
    if (client == null) {
        // Without an OSS client, the row reports an empty key at once, the same as a failed
        // upload.
        uploader(index, "")
        com.bumptech.glide.e.i(binding.uploadStatus, -1)
        return
    }
    // First non-blank of availablePath and realPath, else path.
    val source = media.availablePath?.takeIf { it.isNotBlank() }
        ?: media.realPath?.takeIf { it.isNotBlank() } ?: media.path
    // E.g. dir "a/b" and file "x.jpg" give "a/b/x.jpg".
    val objectKey = "${ossBean.dir}/${media.fileName}"
    val request = if (source.startsWith("content://")) {
        PutObjectRequest(ossBean.bucket, objectKey, Uri.parse(source))
    } else {
        PutObjectRequest(ossBean.bucket, objectKey, source)
    }
    request.setProgressCallback { _, current, total ->
        if (total > 0) {
            // Multiplied in Long before dividing, e.g. 512 of 2048 bytes gives 25.
            val percent = (current * 100 / total).toInt()
            // The callback may come from the upload thread, so the view update runs on the main
            // dispatcher.
            activity.lifecycleScope.launch(Dispatchers.Main) { showProgress(binding, percent) }
        }
    }
    // putObject blocks, so it runs on the IO dispatcher; any exception counts as a failed upload.
    val stored = withContext(Dispatchers.IO) {
        try {
            client.putObject(request)
            true
        } catch (e: Exception) {
            false
        }
    }
    if (stored) {
        showProgress(binding, 100)
        UploadStartTask(viewModel, mediaType, ossBean, media, activity, uploader, index, binding).run()
    } else {
        uploader(index, "")
        com.bumptech.glide.e.i(binding.uploadStatus, -1)
    }
}

private fun showProgress(binding: ItemUploadBinding, percent: Int) {
    binding.progressBar.progress = percent
    binding.progressBar.visibility = View.VISIBLE
    binding.uploadPercentage.visibility = View.VISIBLE
    // E.g. 42 shows as "42%".
    binding.uploadPercentage.text = "$percent%"
}

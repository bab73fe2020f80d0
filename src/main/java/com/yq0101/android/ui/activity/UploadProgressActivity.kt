package com.yq0101.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.view.View
import app.data.upload.DispatchingLambda
import app.ui.callbacks.UploadProgressAdapterSetup
import app.ui.callbacks.UploadProgressCallback
import app.ui.observe.CallbackHolder
import app.util.ToastUtils
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.util.UploadValidator.MediaType
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityUploadProgresseBinding

/**
 * Upload screen of the creative upload flow: lists the picked media ([selectedMedia]) and uploads
 * each to OSS once the upload credentials arrive. Each finished item reports its storage key
 * ([taskMap] holds every finished item, [resultMap] the successful keys); publish saves the keys
 * as assets of the IP [ipId]. Opened by [start].
 */
class UploadProgressActivity : BaseActivity<CreativeSpaceViewModel, ActivityUploadProgresseBinding>() {

    /** IP the uploads belong to. */
    var ipId: String = ""

    /** What is being uploaded. */
    var mediaType: MediaType = MediaType.EMOJI

    /** The picked media, in list order. */
    var selectedMedia: ArrayList<LocalMedia>? = null

    /** Position -> storage key of every finished item ("" when it failed). */
    val taskMap = HashMap<Int, String>()

    /** Position -> storage key of every successfully uploaded item. */
    val resultMap = HashMap<Int, String>()

    /** Called with the credentials once the OSS client is ready; fills the list. */
    var uploadListener: ((OssBean) -> Unit)? = null

    override val toolbarTitle: String get() = g.z(R.string.upload_creative_title)

    @Suppress("DEPRECATION")
    override fun initData(savedInstanceState: Bundle?) {
        ipId = intent.getStringExtra(EXTRA_IP_ID) ?: ""
        // API 33 added the typed getParcelableExtra and deprecated the old one, hence the
        // @Suppress.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_MEDIA_TYPE, MediaType::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_MEDIA_TYPE)
        }
        // A missing type keeps the EMOJI default.
        if (type != null) mediaType = type
        // A missing list becomes an empty one, so selectedMedia is non-null after initData.
        selectedMedia = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(EXTRA_MEDIA, LocalMedia::class.java)
        } else {
            intent.getParcelableArrayListExtra(EXTRA_MEDIA)
        } ?: ArrayList()

        binding.tvAvatarName.text = g.z(R.string.upload_creative_title)
        updateCount()
        // Publish starts disabled. removeItem enables it only when every remaining item has
        // finished and at least one succeeded.
        binding.btnPublish.isEnabled = false
        f_2.e(binding.btnPublish, UploadProgressCallback(this, 0))

        // Once the OSS client is built (callback kind 2) the list is set up and the uploads start.
        uploadListener = { bean -> UploadProgressCallback(this, 1).invoke(bean) }
        val holder = CallbackHolder<Any?>()
        holder.onSuccess = UploadProgressCallback(this, 2)
        holder.onError = { ToastUtils.show(it.message) }
        // Credentials are requested for the media kind, and nothing uploads until they arrive.
        mViewModel.getOssToken(mediaType.kind).observe(this) { holder.dispatch(it) }
    }

    /** Sets up the upload list for the credentials [ossBean]. */
    fun setupUploadRv(ossBean: OssBean) {
        val activity = this
        handler.RecyclerHelper.linear(binding.rv)
        e.h0(binding.rv) { rv ->
            UploadProgressAdapterSetup(
                activity, ossBean, DispatchingLambda(activity, 6), mediaType, mViewModel, activity
            ).invoke(this, rv)
        }
    }

    /** Removes the item at [position] (not uploaded yet or failed) from the list. */
    fun removeItem(position: Int) {
        val media = selectedMedia ?: return
        // An out-of-range position, such as a stale one after an earlier removal, is ignored.
        if (position < 0 || position >= media.size) return
        media.removeAt(position)
        // Results after the removed item move up by one position.
        shiftDown(taskMap, position)
        shiftDown(resultMap, position)
        (binding.rv.adapter as? BindingAdapter)?.notifyItemRemoved(position)
        updateCount()
        // taskMap holds every finished item, so equal sizes mean nothing is pending. For example,
        // 3 items with 3 finished and 1 success enables publish.
        binding.btnPublish.isEnabled =
            media.isNotEmpty() && taskMap.size == media.size && resultMap.isNotEmpty()
        // The list is hidden once the last item is gone.
        if (media.isEmpty()) binding.rv.visibility = View.GONE
    }

    /**
     * Drops the removed key and renumbers the later ones. For example, removing 1 from {0:a, 1:b,
     * 2:c, 3:d} gives {0:a, 1:c, 2:d}.
     */
    private fun shiftDown(map: HashMap<Int, String>, removed: Int) {
        // Collect the shifted entries before removing and rewriting. Moving keys in place would
        // overwrite keys not yet moved.
        val moved = map.entries.filter { it.key > removed }.map { it.key - 1 to it.value }
        map.keys.removeAll { it >= removed }
        moved.forEach { (k, v) -> map[k] = v }
    }

    private fun updateCount() {
        binding.tvAvatarDesc.text = (selectedMedia?.size ?: 0).toString()
    }

    companion object {
        const val EXTRA_IP_ID = "ipId"
        const val EXTRA_MEDIA_TYPE = "mediaType"
        const val EXTRA_MEDIA = "selectedMedia"

        /** Opens the upload screen for [media] of kind [type] under the IP [ipId]. */
        @JvmStatic
        fun start(context: Context, ipId: String?, type: MediaType, media: ArrayList<LocalMedia>) {
            val intent = Intent(context, UploadProgressActivity::class.java)
                .putExtra(EXTRA_IP_ID, ipId ?: "")
                .putExtra(EXTRA_MEDIA_TYPE, type as android.os.Parcelable)
                .putParcelableArrayListExtra(EXTRA_MEDIA, media)
            context.startActivity(intent)
        }
    }
}

/*
 * Prepares creative uploads: the user picks an IP and a media type, and the picked files go to the
 * upload-progress screen. Limits come from intent extras. Non-level-4 users must tick a
 * creation-agreement checkbox, whose state is restored from MMKV "CREATION_AGREEMENT". Level-4
 * users see no agreement but must have an IP selected. The upload path runs checkSeriesAndUpload,
 * which first sends a series request when the chosen IP has a seriesId, then chooseMediaType,
 * which routes EMOJI through a popup, then openMediaPicker, which applies the gates, opens
 * PictureSelector, and on a non-empty result starts UploadProgressActivity and finishes this
 * screen.
 */
package com.yq0101.android.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.core.view.isVisible
import androidx.lifecycle.l
import app.account.AccountManager
import app.image.ImageLoader
import common.PictureImageEngine
import app.ui.callbacks.UploadResultCallback
import app.storage.MMKVStore
import app.ui.callbacks.AgreementCheckedListener
import app.ui.callbacks.AgreementClickSpan
import app.ui.callbacks.createPictureStyle
import app.ui.callbacks.SeriesCheckHandler
import app.ui.callbacks.UploadCreativeClickListener
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.ActivityUploadCreativeBinding
import com.yq0101.android.ui.popup.SelImgOrVideoPopup
import com.yq0101.yqmvvm.core.data.requestInViewModel

class UploadCreativeActivity : BaseActivity<CreativeSpaceViewModel, ActivityUploadCreativeBinding>() {
    override val toolbarTitle: String
        get() = title

    private val title = g.z(R.string.upload_creative_title)

    /**
     * Holds an IP only when bindSelectedIp got one flagged isSelected; openMediaPicker requires it
     * for level-4 users, and its id goes to the upload screen.
     */
    var selectedIp: IpResponse? = null
    /**
     * Remaining upload slots, 9 when the extra is absent; zero or less blocks the picker, and
     * larger values are capped at 9 per pick.
     */
    private var canBeUploadAssetsLimit = 0
    /**
     * Used only to build the limit-reached toast; defaults to 9999.
     */
    private var uploadCreativeAssetsLimit = 0

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        canBeUploadAssetsLimit = intent.getIntExtra("canBeUploadAssetsLimit", 9)
        uploadCreativeAssetsLimit = intent.getIntExtra("uploadCreativeAssetsLimit", 9999)
        binding.tvSelectIp.setOnClickListener(androidx.mediarouter.app.a_2(this, 6))
        f_2.e(binding.clTypeEmoji, UploadCreativeClickListener(this, 0))
        f_2.e(binding.clTypeAvatar, UploadCreativeClickListener(this, 1))
        f_2.e(binding.clTypeBackground, UploadCreativeClickListener(this, 2))
        f_2.e(binding.clTypeWallpaper, UploadCreativeClickListener(this, 3))
        binding.cbAgreement.isVisible = !AccountManager.isLevel4()
        binding.cbAgreement.isVisible = !AccountManager.isLevel4()
        // For level-4 users the hint is empty and its vertical padding is 0, so it takes no space.
        val hintText = if (AccountManager.isLevel4()) "" else g.z(R.string.upload_creative_ip_hint)
        binding.tvIpHint.text = hintText
        val padV = if (AccountManager.isLevel4()) 0 else h.k(8)
        binding.tvIpHint.setPadding(0, padV, 0, padV)
        val agreementFull = g.z(R.string.creation_agreement_text)
        // The listener is set before the saved state is restored, and CompoundButton calls it
        // whenever the checked value changes, so restoring true from MMKV fires it once.
        binding.cbAgreement.setOnCheckedChangeListener(AgreementCheckedListener())
        val savedChecked = MMKVStore.get().getBoolean("CREATION_AGREEMENT", false)
        binding.cbAgreement.isChecked = savedChecked
        binding.tvAgreement.isVisible = !AccountManager.isLevel4()
        val agreementSpannable = SpannableString(agreementFull)
        val linkKeyword = g.z(R.string.creation_agreement)
        // A -1 index, when the full text lacks the keyword, skips the span so setSpan never
        // receives a negative range.
        val linkStartIdx = agreementFull.indexOf(linkKeyword)
        if (linkStartIdx >= 0) {
            agreementSpannable.setSpan(
                AgreementClickSpan(this, 2),
                linkStartIdx,
                linkStartIdx + linkKeyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.cbAgreement.text = agreementSpannable
        // Without a link movement method, clickable spans in the checkbox text would not respond
        // to taps.
        binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindSelectedIp(ip: IpResponse?) {
        // An IP not flagged isSelected is treated like null, which clears the selection and
        // restores the prompt, centred white text, no tint and an empty cover.
        val _ip = if (ip != null && ip.isSelected) ip else null
        selectedIp = _ip
        if (_ip != null) ImageLoader.load(binding.ivIpCover, _ip.mainImgUrl) else binding.ivIpCover.setImageResource(0)
        binding.tvSelectIp.text = if (_ip != null) _ip.name else g.z(R.string.upload_creative_select_ip)
        binding.tvSelectIp.gravity = if (_ip != null) Gravity.LEFT or Gravity.CENTER_VERTICAL else Gravity.CENTER
        binding.tvSelectIp.backgroundTintList = if (_ip != null) ColorStateList.valueOf(g.u(R.color.F5F5F5)) else null
        val padStart = h.k(16)
        // End padding is 80 for a selected IP and 16 otherwise, while start padding stays at 16.
        val padEnd = h.k(if (_ip != null) 80 else 16)
        binding.tvSelectIp.setPadding(padStart, 0, padEnd, 0)
        binding.tvSelectIp.setTextColor(g.u(if (_ip != null) R.color._333 else R.color.white))

    }

    /**
     * 已选 IP 带有系列时，先按系列请求后再继续；否则直接进入选择流程。
     */
    fun checkSeriesAndUpload(type: UploadValidator.MediaType, requestCode: Int, ipAvailable: (Any?) -> Unit) {
        val ip = selectedIp
        if (ip != null) {
            val seriesId = ip.seriesId
            if (!seriesId.isNullOrEmpty()) {
                val seriesId2 = selectedIp?.seriesId ?: ""
                val onChecked = androidx.navigation.serialization.d(requestCode, 1, this, type, ipAvailable)
                // The series request runs only when the selected IP has a non-empty seriesId.
                val data = requestInViewModel(viewModel, RequestDispatcher2(seriesId2, 10))
                val callback = CallbackHolder()
                callback.onSuccess = SeriesCheckHandler(onChecked, 0)
                callback.onError = SeriesCheckHandler(onChecked, 1)
                callback.cancelable = false
                // The handlers are set before observe, so the first delivered value already finds
                // them; both SeriesCheckHandler instances wrap the same onChecked.
                data.observe(this, LiveDataObserver(0, a_2(callback, 7)))
                return
            }
        }
        // Reached when no IP is selected or its seriesId is null or empty.
        chooseMediaType(type, requestCode, ipAvailable)
    }

    fun chooseMediaType(mediaType: UploadValidator.MediaType, requestCode: Int, callback: (Any?) -> Unit) {
        // EMOJI goes through SelImgOrVideoPopup and returns; every other type opens the picker
        // with the requestCode it was given.
        if (mediaType == UploadValidator.MediaType.EMOJI) {
            SelImgOrVideoPopup(this, l(this, mediaType, callback)).show()
            return
        }
        openMediaPicker(mediaType, requestCode, callback)
    }

    fun openMediaPicker(mediaType: UploadValidator.MediaType, requestCode: Int, selCallback: (Any?) -> Unit) {
        // The gates run in order: the upload limit comes first, and then either the IP requirement
        // for level-4 users or the agreement checkbox for everyone else.
        if (canBeUploadAssetsLimit <= 0) {
            // 已达上限
            ToastUtils.show(g.A(R.string.upload_creative_assets_limit, uploadCreativeAssetsLimit))
            return
        }

        if (AccountManager.isLevel4()) {
            if (selectedIp == null) {
                // 请先选择 IP
                ToastUtils.show(g.z(R.string.upload_creative_select_ip))
                return
            }
        } else {
            if (!binding.cbAgreement.isChecked) {
                // 请勾选创作协议
                ToastUtils.show(g.z(R.string.upload_creative_agreement))
                return
            }
        }
        val picStyle = createPictureStyle()
        PictureSelector.create(this)
            .openGallery(requestCode)
            .apply {
                // GIFs are allowed only for EMOJI when requestCode equals
                // SelectMimeType.ofImage(); mixing images and videos is allowed only when it
                // equals ofAll().
                isGif(mediaType == UploadValidator.MediaType.EMOJI && requestCode == SelectMimeType.ofImage())
                isWithSelectVideoImage(requestCode == SelectMimeType.ofAll())
            }
            .setImageEngine(PictureImageEngine)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(if (canBeUploadAssetsLimit > 9) 9 else canBeUploadAssetsLimit)
            .setSelectorUIStyle(picStyle)
            .setMaxVideoSelectNum(if (canBeUploadAssetsLimit > 9) 9 else canBeUploadAssetsLimit)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The picked media go to the upload screen under the chosen IP; this screen
                // closes, as its upload limits no longer hold once they are uploaded.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result leaves this screen open and starts nothing.
                    if (result.isNullOrEmpty()) return
                    UploadProgressActivity.start(this@UploadCreativeActivity, selectedIp?.id, mediaType, result)
                    finish()
                }

                // Cancelling the picker leaves this screen open with its state unchanged.
                override fun onCancel() {}
            })
    }

    companion object {
        const val defaultRequestCode = 0
    }
}

/*
 * Detail page for an IP series named by the "ipSeriesId" extra. initData reads the launch extras,
 * hides the base toolbar, fits the custom title bar below the status bar, and starts a
 * collect-status check and the detail load through IpViewModel. loadComments requests comments on
 * demand. onRefreshEvent switches the page to its adjusting state when the result code is 4002.
 * finish reports the collection state back to the caller, and onPause and onDestroy pause and
 * release the shared video player.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.ui.callbacks.IpDetailHandler
import callbacks.IpDetailOffsetListener
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.ActivityIpDetailBinding
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import video.VideoPlayerManager
import functions.UnaryCallback
import app.ui.observe.ApiResult
import util.ViewUtils

class IpDetailActivity : BaseActivity<IpViewModel, ActivityIpDetailBinding>() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Series id from the intent, or "" when the extra is missing; it keys the collect check, the
     * detail request and the comment request.
     */
    var entityId: String = ""
    var commentId: String? = null
    var shareBean: ShareBean? = null
    val tabList = ArrayList<Any>()
    var pageTitle = ""
    /**
     * Taken from the "position" extra, defaulting to 0.
     */
    var position: Int = 0

    /** Id of the IP itself; while empty, collecting falls back to [entityId] (the series id). */
    var ipId: String = ""

    /**
     * Hands [onResult] true when a user is logged in. Otherwise the phone login screen is opened
     * and [onResult] gets false, so the caller's action does not go ahead.
     */
    fun requireLogin(onResult: (Any?) -> Any?) {
        if (AccountManager.getCurrentUser() != null) {
            onResult(true)
            return
        }
        startActivity(Intent(this, PhoneLoginActivity::class.java))
        onResult(false)
    }


    override fun isImmersive(): Boolean = false

    override fun afterInitView() {
        f_2.e(mBinding.ivBack, IpDetailHandler(this, 0))
        f_2.e(mBinding.ivShare, IpDetailHandler(this, 2))

        f_2.e(mBinding.ivCollection, IpDetailHandler(this, 3))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The page draws its own title bar in clTitle, so the base toolbar is hidden.
        toolbar.visibility = View.GONE
        entityId = intent?.getStringExtra("ipSeriesId") ?: ""
        val nonerId = intent.getStringExtra("ipNonerId")
        val mangaId = intent.getStringExtra("ipMangaId")
        val videoId = intent.getStringExtra("ipVideoId")
        val toFrom = intent.getIntExtra("toFrom", -1)
        position = intent.getIntExtra("position", 0)
        commentId = intent.getStringExtra("commentId")

        mBinding.appBar.background = null
        mBinding.collapsingToolbar.background = null

        ViewUtils.fitStatusBar(mBinding.clTitle)
        // post defers this work until the collapsing toolbar's pending layout has run.
        mBinding.collapsingToolbar.post(androidx.camera.core.impl.i_2(this, 22))

        mBinding.appBar.addOnOffsetChangedListener(
            IpDetailOffsetListener()
        )

        val evt = androidx.savedstate.serialization.a_2(23)
        // Collect status for entityId; an absent series extra sends "".
        val collectData = mViewModel.checkCollect(5, this.entityId)
        val collectCallbacks = CallbackHolder<Any>()
        collectCallbacks.onSuccess = androidx.compose.runtime.composer.gapbuffer.changelist.b(this, evt, 15)
        collectData.observe(
            this,
            LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(collectCallbacks, 7))
        )

        val detailData = mViewModel.requestInViewModel(RequestDispatcher2(this.entityId, 3))
        val detailCallbacks = CallbackHolder<Any>()
        // IpDetailHandler takes both the success and the error result of the detail load.
        detailCallbacks.onSuccess = IpDetailHandler(this, 5)
        detailCallbacks.onError = IpDetailHandler(this, 6)
        detailData.observe(
            this@IpDetailActivity,
            LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(detailCallbacks, 7))
        )

        // Share is visible only when app init data exists and showComment is exactly true; null
        // init data hides it.
        mBinding.ivShare.visibility = when {
            AccountManager.appInit?.showComment == true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun loadComments(callback: UnaryCallback) { // Callback<Boolean>
        // While the adjusting image is shown, which onRefreshEvent sets, no request is made and
        // the callback gets false at once.
        if (mBinding.ivAdjusting.visibility == View.VISIBLE) {
            callback.invoke(false)
            return
        }

        val data = mViewModel.requestInViewModel(RequestDispatcher2(this.entityId, 10))
        val callbacks = CallbackHolder<Any>()
        // A successful comment request reports true.
        callbacks.onSuccess = { callback.invoke(true) }
        callbacks.onError = androidx.compose.runtime.composer.gapbuffer.changelist.b(this, callback, 14)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }

    fun onRefreshEvent(result: ApiResult) {
        // code is a String, so the value is compared as the text "4002".
        if (result.code == 4002.toString()) {
            // Posts "refresh", then swaps the tabs and pager for the adjusting image, hides share,
            // and tints the back icon with _333.
            EventBus.post("refresh")
            showSuccess()

            mBinding.clTitle.setBackgroundResource(R.drawable.ic_ip_det_titile_bg)
            mBinding.llTab.visibility = View.GONE
            mBinding.ivBack.imageTintList = ColorStateList.valueOf(getColor(R.color._333))
            mBinding.viewPager.visibility = View.GONE
            mBinding.ivAdjusting.visibility = View.VISIBLE
            mBinding.ivShare.visibility = View.GONE

        } else {
            // Any other code shows the error state with the result's own code and message.
            showError(result.code, result.message)
        }
    }

    override fun finish() {
        val intent = Intent()
        // isCancelCollection is true when the collection icon is not selected; the result is set
        // on every finish call.
        intent.putExtra("isCancelCollection", !mBinding.ivCollection.isSelected)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // VideoPlayerManager is shared, so its player is released when this page is destroyed.
        VideoPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page leaves the foreground.
        VideoPlayerManager.pause()
    }

}

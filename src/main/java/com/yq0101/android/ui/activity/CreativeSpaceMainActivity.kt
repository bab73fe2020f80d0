/*
 * Shows the creative-space screen: counts of pending, passed and rejected works above a two-tab
 * pager with a works gallery and a merge list. initData first shows placeholder counts through
 * showAuditStats(null). It then reads the isOfficial extra and requests real counts with
 * loadAuditStats, whose successful response goes back through showAuditStats and also sets
 * uploadLimit and remainingUploads. Counts reload on pull-to-refresh and when the bus posts
 * REFRESH_PENDING_AUDIT_COUNT. CREATION_NUM messages rename the first tab. isOfficial must be read
 * before the fragments are built, because each fragment copies it into its arguments.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityCreatuveSoaceMainBinding
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.fragment.me.GalleryFragment
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.app.event.EventMessage
import app.account.AccountManager
import appcontext.AppContext
import app.tabs.bindViewPager2
import app.tabs.init
import app.callback.UnaryCallback
import app.ui.callbacks.CreativeSpaceCallback
import java.util.ArrayList

class CreativeSpaceMainActivity : BaseActivity<CreativeSpaceViewModel, ActivityCreatuveSoaceMainBinding>() {

    /**
     * Set from the "isOfficial" intent extra in initData before the fragments exist; changing it
     * afterwards does not reach their arguments.
     */
    var isOfficial = false // 是否官方

    override val toolbarTitle: String get() = title

    override fun afterInitView() {
        binding.apply {
            // CreativeSpaceCallback ids: 0-2 open the audit list at that tab, 3 edits, 4 uploads
            // or creates a merge.
            f_2.e(tvUnderReviewNum, CreativeSpaceCallback(this@CreativeSpaceMainActivity, 0)) // 待审核
            f_2.e(tvPassedNum, CreativeSpaceCallback(this@CreativeSpaceMainActivity, 1)) // 审核通过
            f_2.e(tvRejectedNum, CreativeSpaceCallback(this@CreativeSpaceMainActivity, 2)) // 审核拒绝
            f_2.e(tvEdit, CreativeSpaceCallback(this@CreativeSpaceMainActivity, 3)) // 编辑
            f_2.e(tvUploadWork, CreativeSpaceCallback(this@CreativeSpaceMainActivity, 4)) // 上传作品
        }
    }


    /**
     * 是否到达上传作品上限
     */
    private fun isMaxUploadWorks(): Boolean {
        // A limit of zero or less counts as unlimited: the field is reset to 9999 and the check
        // passes. For example, uploadLimit 0 becomes 9999 and the method returns false.
        if (uploadLimit <= 0) {
            uploadLimit = 9999
            return false
        }
        // remainingUploads is set in showAuditStats as the limit minus the pending count. For
        // example, a limit of 20 with 20 pending gives 0, so the limit counts as reached.
        return remainingUploads <= 0
    }


    private val title = g.z(R.string.creative)

    override fun isImmersive(): Boolean = true

    /**
     * 9999 is the fallback both here and in showAuditStats when the server sends no limit.
     */
    var uploadLimit = 9999 // 上传作品上限
    /**
     * Stays 0 until a non-null response reaches showAuditStats.
     */
    var remainingUploads = 0 // 剩余可上传作品数量
    var pendingCount = 0 // 待审核数量
    private var acceptedCount = 0 // 审核通过的数量


    /**
     * Builds each counter as two lines: the number, then a smaller grey label. A null response
     * shows "--" for every count and leaves uploadLimit and remainingUploads as they were.
     */
    fun showAuditStats(commResponse: CommResponse?) {
        fun getSpannableText(text: String, labelRes: Int) =
            SpannableStringBuilder(text).append("\n").let {
                val label = g.z(labelRes)
                val labelColor = getColor(R.color.cdcdcd)
                val labelSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f,
                    AppContext.getContext().resources.displayMetrics
                ).toInt()
                // The spans cover only the label, which starts after the number and the newline,
                // so the number keeps the view's own style. For example, "12\n" has length 3, so
                // the label spans begin at index 3.
                val labelStart = it.length
                it.append(label)
                val labelEnd = it.length
                it.setSpan(
                    ForegroundColorSpan(labelColor),
                    labelStart,
                    labelEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    AbsoluteSizeSpan(labelSizePx),
                    labelStart,
                    labelEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Copies the builder into an immutable SpannableString, which is what the TextView
                // receives.
                SpannableString(it)
            }
        // Prefers the server's formatted text, then the raw number, then "--".
        val pending = getSpannableText("${commResponse?.auditingNumFormat ?: commResponse?.auditingNum ?: "--"}", R.string.under_review) // 待审核
        val passed = getSpannableText("${commResponse?.passAuditedFormat ?: commResponse?.passAudited ?: "--"}", R.string.passed) // 审核通过

        val reject = getSpannableText("${commResponse?.rejectNumFormat ?: commResponse?.rejectNum ?: "--"}", R.string.rejected) // 审核拒绝

        commResponse?.let {
            uploadLimit = it.uploadAssetsLimit ?: 9999
            // Uses the raw auditingNum. For example, a limit of 50 with 8 pending leaves 42
            // uploads.
            remainingUploads = uploadLimit - it.auditingNum
        }

        binding.tvUnderReviewNum.text = pending
        binding.tvPassedNum.text = passed
        binding.tvRejectedNum.text = reject
    }


    /**
     * Only responses with errCode 0 and non-null data update the views; anything else is dropped
     * and the old counts stay on screen.
     */
    fun loadAuditStats() {
        mViewModel.queryReviewNumUrl().observe(this, { response ->
            response?.takeIf { it.errCode == 0 }?.data?.let { data ->
                showAuditStats(data)
            }
        })
    }


    override fun onInitExtra() {
        // Collecting on lifecycleScope ties both subscriptions to this activity's lifecycle.
        EventBus.subscribe<EventBus.EventType>(lifecycleScope) {
            when (it) {
                EventBus.EventType.REFRESH_PENDING_AUDIT_COUNT -> { // 刷新待审核数量
                    loadAuditStats()
                }
                else -> {

                }
            }
        }
        // The works page reports its total on refresh: the works tab title shows it.
        EventBus.subscribe<EventMessage>(lifecycleScope) {
            if (it.action != EventAction.CREATION_NUM) return@subscribe
            // Only the works tab is renamed. For example, data 15 gives the create label followed
            // by "·15". The navigator is then notified so the indicator redraws.
            tabTitles[0] = "${getString(R.string.create)}·${it.data}"
            binding.magicIndicator.navigator?.notifyDataSetChanged()
        }
    }

    /**
     * Tab labels in pager order, passed to bindViewPager2. The CREATION_NUM handler edits index 0
     * in place.
     */
    private lateinit var tabTitles: ArrayList<String>


    /**
     * Index 0 is the gallery and index 1 the merge list; pageIndex relies on this order.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Number of merges in the merge tab's list; creating another one is allowed only while it is
     * below the collection limit.
     */
    val pageIndex: Int
        get() = (fragments.getOrNull(1) as? MergeFragment)?.takeIf { it.view != null }
            ?.binding?.recyclerView?.adapter?.itemCount ?: 0


    override fun initData(savedInstanceState: Bundle?) {
        setToolbarBackgroundColor(R.color.F5F5F5)
        //创作入口 默认数据初始化
        showAuditStats(null)
        // Must come before the fragments below are built, since both copy it into their arguments.
        isOfficial = intent.getBooleanExtra("isOfficial", false)
        loadAuditStats()

        // Both tabs show 0 until a count arrives.
        tabTitles = arrayListOf(
            "${getString(R.string.create)}·${0}",
            "${getString(R.string.merge)}·${0}" // 合影
        )

        fragments.add(GalleryFragment().apply {
            arguments = Bundle().apply {
                // Falls back to an empty id when no user is signed in.
                putString("USER_ID", AccountManager.getCurrentUser()?.id ?: "")
                putString("FROM_TO", CreativeSpaceMainActivity::class.simpleName)
                putBoolean("isOfficial", isOfficial)
            }
        })
        fragments.add(MergeFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", "")
                putString("FROM_TO", CreativeSpaceMainActivity::class.simpleName)
                putBoolean("isOfficial", isOfficial)
            }
        })


        binding.viewPager.init(this, fragments)
        // A tab change switches the action button between upload and create-merge (id 7).
        val onTabChanged = CreativeSpaceCallback(this, 7)
        bindViewPager2(binding.magicIndicator, binding.viewPager, tabTitles, false, object : UnaryCallback {
            override fun invoke(p1: Any?): Any? = onTabChanged(p1)
        })
        // With only two pages, this keeps the other page alive once created, so pageIndex can
        // still read the merge list while the works tab is shown.
        binding.viewPager.offscreenPageLimit = 1
        // Reloads the counts, posts REFRESH_CREATIVE_NUM so the works list recounts, and ends the
        // spinner at once without waiting for either.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadAuditStats()
            EventBus.postEvent(EventBus.EventType.REFRESH_CREATIVE_NUM)
            refreshLayout.finishRefresh(true)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

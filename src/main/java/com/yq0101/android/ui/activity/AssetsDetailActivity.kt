/*
 * Shows a swipeable pager of assets, both images and videos, with a horizontal thumbnail strip
 * kept in step with it. The list comes either from JSON handed over in MMKV under
 * "ASSETS_LIST_DATA" or from a paged request whose source is chosen by the launch extras.
 * handleAssetsResponse merges each page into assetsList by id and moves the paging cursor held in
 * the view model. Selecting a page, by swiping (PageChangeListener) or by tapping the strip
 * (selectPosition), updates currentPosition and loads that asset's detail. A successful detail
 * load creates a ConsumptionTracker that reports viewing milestones; onPause banks the elapsed
 * time and stops its jobs, and onResume restarts them.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.core.util.DownloadUtils
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.AssetsRequest
import com.yq0101.android.data.vm.ChapterLoginRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.HistoryRequest
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.data.vm.RequestOperation
import com.yq0101.android.databinding.ActivityAssetsDetailBinding
import com.yq0101.android.databinding.ItemAssetsDetailPreviewBinding
import com.yq0101.android.databinding.ItemAssetsDetailPreviewTaBinding
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer
import com.yq0101.android.ui.widget.DownloadToolbar
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.yqmvvm.widget.alpha.UIImageView
import com.yq0101.yqmvvm.widget.alpha.UITextView
import app.account.AccountManager
import callbacks.ConsumptionTracker
import app.ext.AppLogger
import app.ext.ArrayListParameterizedType
import app.ext.JsonUtils
import app.ext.MMKVDefaultHolder
import image.ImageLoader
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import video.VideoPlayerManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.UUID

class AssetsDetailActivity :
    BaseActivity<CreativeSpaceViewModel, ActivityAssetsDetailBinding>() {

    /**
     * Random per activity instance and passed with every RequestOperation from recordConsumption,
     * so all reports from one visit to this screen carry the same id.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Read from the "isMerge" extra. It sends loadAssets to getMergeAssets, picks the remove or
     * delete label and icon, and is passed on in each AssetsRequest.
     */
    internal var isMerge = false
    /**
     * Index in assetsList of the page on screen. It stays -1 until scrollToCurrentAsset or a page
     * selection sets it, and onResume reloads the detail only once it is 0 or more.
     */
    internal var currentPosition = -1
    /**
     * Last position seen by onPageSelected, used there to find the previous page's holder. It is
     * -1 before the first selection, and in that case nothing is released.
     */
    internal var lastPosition = -1
    /**
     * Asset to open first. scrollToCurrentAsset looks it up by id and falls back to index 0 when
     * no item matches.
     */
    internal var assetsId = ""
    /**
     * Picks rejectReason ("2") or saleDownReason for the reason text. The audit branch of
     * loadAssets rewrites "3" to "" the first time it runs.
     */
    internal var auditTypeId = ""
    private var collectionId = ""
    /**
     * Launch source. It selects the loader branch, the page layout (ItemAssetsDetailPreviewBinding
     * only for "CreativeSpaceMainActivity" and "AuditActivity"), the HistoryRequest flag and
     * several visibility rules.
     */
    internal var fromSource = ""
    private var userId = ""
    private var category = ""
    private var collectOrLikeType = ""
    private var fileType = ""
    private var sortType = ""
    private var entityType = ""
    /**
     * True while the last response carried a non-empty nextCursorId. PageChangeListener preloads
     * only while it is set.
     */
    internal var hasMore = true
    /**
     * Set when a load-more starts and cleared by its response or error, so the preload check
     * cannot start a second page request while one is running.
     */
    internal var loadingMore = false
    /**
     * Set by selectPosition and cleared on the next post, so the onPageSelected that its
     * setCurrentItem fires skips the strip and detail work the caller already does.
     */
    internal var selectedByClick = false
    /**
     * Same role as selectedByClick, but for scrollToCurrentAsset's programmatic jump.
     */
    internal var scrollPending = false
    /**
     * Reset on each ACTION_DOWN in LastPageTouchListener, so the "no more" toast appears at most
     * once per drag.
     */
    internal var lastPageToastShown = false
    /**
     * Backing data for both the pager adapter and the strip. handleAssetsResponse keeps ids unique
     * when it adds records.
     */
    internal val assetsList = mutableListOf<AssetsBean>()
    /**
     * Tracker for the asset currently shown. At most one is held; cancelTracking stops its jobs
     * before it is replaced.
     */
    internal var consumptionTracker: ConsumptionTracker? = null
    /**
     * Says whether loadAssetDetail has already built a tracker for the current asset, so repeated
     * detail loads (for example from onResume) do not restart tracking. It is reset whenever the
     * tracker's assetId differs from the asset being loaded.
     */
    internal var trackerInitialized = false

    override fun isImmersive() = false
    override fun afterInitView() {
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Reads the launch extras. The three cursor extras seed the view model's paging fields, so the
     * first load-more continues from the cursor the launching screen passed in.
     */
    override fun initData(savedInstanceState: Bundle?) {
        assetsId = intent.getStringExtra("assetsId") ?: ""
        viewModel.keyword = intent.getStringExtra("cursorId") ?: ""
        viewModel.cursorScore = intent.getStringExtra("cursorSort") ?: ""
        viewModel.cursorIsTop = intent.getStringExtra("cursorIsTop") ?: ""
        collectionId = intent.getStringExtra("collectionId") ?: ""
        userId = intent.getStringExtra("USER_ID") ?: ""
        auditTypeId = intent.getStringExtra("auditTypeId") ?: ""
        fromSource = intent.getStringExtra("FROM_TO") ?: ""
        entityType = intent.getStringExtra("entityType") ?: ""
        isMerge = intent.getBooleanExtra("isMerge", false)
        collectOrLikeType = intent.getStringExtra("collectOrLikeType") ?: ""
        category = intent.getStringExtra("category") ?: ""
        fileType = intent.getStringExtra("fileType") ?: ""
        sortType = intent.getStringExtra("sortType") ?: ""
        AppLogger.log(intent.extras.toString(), "-打印传数")

        // 状态栏
        val immersionBar = com.gyf.immersionbar.h.l(this)
        immersionBar.j(binding.ivBack)
        immersionBar.i(false)
        immersionBar.d()

        binding.tvTitle.text = intent.getStringExtra("title")
        // A ViewPager2's first child is its internal RecyclerView. Clearing its item animator
        // stops change animations when a page is rebound by notifyItemChanged, for example after a
        // failed detail load.
        binding.vpConent.getChildAt(0)?.let { (it as? RecyclerView)?.itemAnimator = null }
        binding.vpConent.adapter = VpAdapter()
        // The touch listener is added in a post, after the pager has created its inner
        // RecyclerView.
        binding.vpConent.registerOnPageChangeCallback(PageChangeListener(this))
        // 最后一页继续左滑时提示没有更多
        binding.vpConent.post {
            (binding.vpConent.getChildAt(0) as? RecyclerView)
                ?.addOnItemTouchListener(LastPageTouchListener(Ref.FloatRef(), this))
        }

        // 加载更多
        with(com.bumptech.glide.d) {
            binding.rvRefresh.J {
                loadAssets(false)
            }
        }
        // 下拉刷新
        with(com.bumptech.glide.d) {
            binding.rvRefresh.B {
                loadAssets(true)
            }
        }
        // 列表
        binding.rv.apply {
            itemAnimator = null
            // Horizontal LinearLayoutManager for the strip. scrollListToPosition casts to
            // LinearLayoutManager and does nothing if this is replaced with another type.
            this.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }.apply { reverseLayout = false }
            com.bumptech.glide.e.h0(this) { rv -> app.data.upload.DispatchingLambda(this@AssetsDetailActivity, 2).invoke(this, rv) }
        }
        // 从MMKV加载列表数据
        var cachedList: ArrayList<AssetsBean> = ArrayList()
        // The list handed over through MMKV is parsed as an ArrayList<AssetsBean>. A parse
        // exception or a null result leaves cachedList empty.
        val cachedJson = MMKVDefaultHolder.getMmkv().getString("ASSETS_LIST_DATA")
        if (cachedJson != null) {
            var parsedList: ArrayList<AssetsBean>? = null
            try {
                // The element type is wrapped in ArrayListParameterizedType so the parser builds a
                // typed ArrayList instead of a list of raw maps.
                val type = object : TypeToken<AssetsBean>() {}.type
                @Suppress("UNCHECKED_CAST")
                parsedList = JsonUtils.parser.value.fromJson(
                    cachedJson,
                    ArrayListParameterizedType(arrayOf(type))
                ) as ArrayList<AssetsBean>?
            } catch (e: Exception) {
            }
            if (parsedList != null) {
                cachedList = parsedList
            }
        }
        assetsList.addAll(cachedList)
        // The key is removed right after reading, so a later launch finds nothing there and loads
        // from the network instead.
        MMKVDefaultHolder.getMmkv().remove("ASSETS_LIST_DATA")
        // With no handed-over data the first page is requested as a refresh, and
        // handleAssetsResponse then jumps to assetsId. Otherwise the cached list is shown and the
        // jump happens now.
        if (assetsList.isEmpty()) {
            loadAssets(true)
        } else {
            com.bumptech.glide.e.F(binding.rv).u(assetsList)
            scrollToCurrentAsset()
        }
    }

    // 滚动到当前素材位置
    private fun scrollToCurrentAsset() {
        // For example, if assetsId is missing from a 12-item list, indexOfFirst gives -1, takeIf
        // turns it into null, and the pager opens at 0.
        val index = assetsList.indexOfFirst { it.id == assetsId }.takeIf { it >= 0 } ?: 0
        currentPosition = index
        // The pager must see the new item count before setCurrentItem, or the target index may be
        // out of range.
        binding.vpConent.adapter?.notifyDataSetChanged()
        // scrollPending stays true until the pager's posted turn, so the onPageSelected fired by
        // setCurrentItem leaves the strip and the detail load to this method.
        scrollPending = true
        binding.vpConent.setCurrentItem(currentPosition, false)
        binding.vpConent.post { scrollPending = false }
        loadAssetDetail(currentPosition)
        // Posted so the strip has been measured; scrollListToPosition centers using its width,
        // which is 0 before layout.
        binding.rv.post { scrollListToPosition(currentPosition) }
    }

    /**
     * The first matching branch wins, in this order: audit, history, merge or IP gallery, collect
     * or like, then the default listing. Every branch observes the returned LiveData and sends
     * success to handleAssetsResponse. On error it clears loadingMore and passes the error to the
     * refresh layout handler. Each call adds a new observer tied to this activity's lifecycle.
     */
    internal fun loadAssets(isRefresh: Boolean) {
        if (!isRefresh) loadingMore = true
        when {
            fromSource == "AuditActivity" -> {
                val fileStatus = when (auditTypeId) {
                    "3" -> if (auditTypeId == "3") "".also { auditTypeId = "" } else auditTypeId
                    else -> auditTypeId
                }
                // For example, auditTypeId "2" gives fileStatus "2" and isAudit "0". auditTypeId
                // "3" gives fileStatus "", clears auditTypeId, and sends isAudit "1".
                val isAudit = if (fileStatus.isEmpty()) "1" else "0"
                val data = viewModel.getAuditAssets(fileStatus, isAudit, isRefresh)
                val callback = CallbackHolder()
                // If the result is not an ApiPagerResponse the cast yields null, and
                // handleAssetsResponse then only clears loadingMore.
                callback.onSuccess = { handleAssetsResponse(it as? ApiPagerResponse<AssetsBean>, isRefresh) }
                // On error the paging guard is reset and the refresh layout finished; the list and
                // cursor stay as they were.
                callback.onError = { if (!isRefresh) loadingMore = false; com.bumptech.glide.d.y(it, binding.rvRefresh) }
                data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
            }

            fromSource == "HistoryChildFragment" -> {
                // A history refresh empties the cursor id in the view model so the request starts
                // from the first page.
                if (isRefresh) viewModel.keyword = ""
                val data = viewModel.getHistoryAssets(isRefresh, entityType)
                val callback = CallbackHolder()
                callback.onSuccess = { handleAssetsResponse(it as? ApiPagerResponse<AssetsBean>, isRefresh) }
                callback.onError = { if (!isRefresh) loadingMore = false; com.bumptech.glide.d.y(it, binding.rvRefresh) }
                data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
            }

            // Merge mode and the IP gallery share one loader, which receives the collection,
            // category, file type, sort type and source from the extras.
            isMerge || fromSource == "IpGalleryFragment" -> {
                val data = viewModel.getMergeAssets(
                    isRefresh,
                    if (collectionId.isNotEmpty()) collectionId else "",
                    category,
                    fileType,
                    sortType,
                    fromSource,
                    false
                )
                val callback = CallbackHolder()
                callback.onSuccess = { handleAssetsResponse(it as? ApiPagerResponse<AssetsBean>, isRefresh) }
                callback.onError = { if (!isRefresh) loadingMore = false; com.bumptech.glide.d.y(it, binding.rvRefresh) }
                data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
            }

            collectOrLikeType.isNotEmpty() -> {
                val data = viewModel.getCollectOrLikeAssets(isRefresh, collectOrLikeType)
                val callback = CallbackHolder()
                callback.onSuccess = { handleAssetsResponse(it as? ApiPagerResponse<AssetsBean>, isRefresh) }
                callback.onError = { if (!isRefresh) loadingMore = false; com.bumptech.glide.d.y(it, binding.rvRefresh) }
                data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
            }

            else -> {
                // Default listing for the user from the extras, with collectionId passed as the
                // parent.
                val data = viewModel.getAssets(
                    isRefresh,
                    category,
                    userId,
                    parentId = collectionId,
                    fileType = fileType
                )
                val callback = CallbackHolder()
                callback.onSuccess = { handleAssetsResponse(it as? ApiPagerResponse<AssetsBean>, isRefresh) }
                callback.onError = { if (!isRefresh) loadingMore = false; com.bumptech.glide.d.y(it, binding.rvRefresh) }
                data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
            }
        }
    }


    // 加载详情
    internal fun loadAssetDetail(position: Int) {
        // Does nothing when position is out of range or the item has no id.
        val item = assetsList.getOrNull(position) ?: return
        val assetsId = item.id ?: return
        if (consumptionTracker?.assetId != assetsId) trackerInitialized = false
        // The third HistoryRequest argument is true for exactly the sources that get the
        // ItemAssetsDetailPreviewTaBinding layout.
        val data = viewModel.requestInViewModel(
            HistoryRequest(
                assetsId,
                collectionId,
                fromSource != "CreativeSpaceMainActivity" && fromSource != "AuditActivity"
            )
        )
        val callback = CallbackHolder()
        // Only the first successful load for an asset builds a tracker. Later successes for the
        // same asset leave the running one alone.
        callback.onSuccess = {
            if (!trackerInitialized) {
                trackerInitialized = true
                cancelTracking()
                val tracker = ConsumptionTracker(assetsId, this@AssetsDetailActivity)
                consumptionTracker = tracker
                // Videos hand their player to the tracker, which the tracking loop polls for
                // duration. Images complete on a fixed timer.
                if (assetsList.getOrNull(position)?.fileType == 3) {
                    // If no holder is bound at that position, videoView stays null, and
                    // startTracking's wait for a duration ends at once with a duration of 0.
                    tracker.videoView = getViewHolderAt(position)?.videoPlayer
                    startTracking()
                } else {
                    tracker.startForImage()
                }
            }
        }
        // On failure the item is flagged loadFailed and its page is rebound, so setupPlayer shows
        // the error layout with its retry.
        callback.onError = {
            assetsList.getOrNull(position)?.loadFailed = true
            binding.vpConent.adapter?.notifyItemChanged(position)
        }
        data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
    }

    // VP
    inner class VpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = assetsList.size

        /**
         * The layout is chosen from fromSource, not from viewType, so every page of one screen
         * uses the same binding. bindVPItemDate checks the binding type when it binds.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            bindVPItemDate(
                if (fromSource != "CreativeSpaceMainActivity" && fromSource != "AuditActivity"){
                    ItemAssetsDetailPreviewTaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }else{
                    ItemAssetsDetailPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

            )

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val previewViewHolder = holder as bindVPItemDate
            previewViewHolder.bind(assetsList.getOrNull(position))
        }

        /**
         * Any non-empty payload triggers the same full rebind. An empty payload list goes to
         * super, which RecyclerView routes to the two-argument onBindViewHolder.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val previewViewHolder = holder as bindVPItemDate
            if (payloads.isNotEmpty()) {
                previewViewHolder.bind(assetsList.getOrNull(position))
                return
            }
            super.onBindViewHolder(previewViewHolder, position, payloads)
        }
    }

    /**
     * Holds the page's player, cover and video URL from its last bind. PageChangeListener and
     * loadAssetDetail read videoPlayer, coverImage and isVideo through getViewHolderAt.
     */
    inner class bindVPItemDate(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** The activity showing this page (for helpers outside the activity). */
        val outer: AssetsDetailActivity get() = this@AssetsDetailActivity
        private var videoUrl: String? = null
        var isVideo = false
        /**
         * startDownload returns early while this job is active.
         */
        internal var downloadJob: Job? = null
        var videoPlayer: AssetsGSYVideoPlayer? = null
        var coverImage: UIImageView? = null

        /**
         * A null bean leaves the page showing whatever it was last bound to.
         */
        fun bind(bean: AssetsBean?) {
            if (bean==null)
                return
            AppLogger.log("缩列图--bind-" + JsonUtils.toJson(bean), "AssetsDetail")
            val previewUrl = bean.previewUrl
            val ctx = this@AssetsDetailActivity
            val pv = binding
            when (pv) {
                is ItemAssetsDetailPreviewBinding -> {
                    // Merge views say "remove" unless the account is level 4. The ic_del icon
                    // appears only for merge views with a level-4 account, so a non-level-4 merge
                    // view shows "remove" with the trash icon.
                    pv.tvDel.text = getString(if (ctx.isMerge && !AccountManager.isLevel4()) R.string.remove else R.string.delete)
                    pv.tvDel.setCompoundDrawablesWithIntrinsicBounds(
                        0,if (ctx.isMerge&&AccountManager.isLevel4()) R.drawable.ic_del else R.drawable.ic_trash__filled,0, 0)
                    videoPlayer = pv.videoPlayer
                    coverImage = pv.imgPreview
                    setupPlayer(
                        bean,
                        videoPlayer!!,
                        pv.imgPreview,
                        previewUrl,
                        pv.tvInaccessible,
                        pv.inaccessibleLayout,
                        pv.tvRef,
                        position
                    )
                    (pv.tvIsTop.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        if (isVideo) com.bumptech.glide.h.k(32) else 0
                    pv.tvLikeNum.text = com.bumptech.glide.e.D(bean.likeCount)
                    pv.tvCollection.text = com.bumptech.glide.e.D(bean.favoriteCount)
                    pv.tvShare.text = com.bumptech.glide.e.D(bean.shareCount)
                    pv.tvDownNum.text = com.bumptech.glide.e.D(bean.downloadCount)
                    pv.tvTop.text = getString(if (bean.isTopAssets) R.string.cancel_top else R.string.top)
                    // The pinned badge shows only for pinned assets opened from
                    // "CreativeSpaceMainActivity".
                    pv.tvIsTop.visibility = if (!bean.isTopAssets || ctx.fromSource != "CreativeSpaceMainActivity") View.GONE else View.VISIBLE
                    // The top and to-bottom buttons share one handler that tells them apart by
                    // identity with tvTop. The delete button gets no badge views, which
                    // bindActionClick treats as delete.
                    ctx.bindActionClick(pv.tvTop, bean,pv.tvIsTop,pv.tvTop)
                    ctx.bindActionClick(pv.tvToBottom, bean,pv.tvIsTop,pv.tvTop)
                    ctx.bindActionClick(pv.tvDel, bean)
                    // The creation-center actions appear only for "CreativeSpaceMainActivity" and
                    // are hidden once the detail has failed to load.
                    pv.creationCenterGroup.visibility = if (ctx.fromSource == "CreativeSpaceMainActivity" && !bean.loadFailed) View.VISIBLE else View.GONE
                    pv.tvReason.text = if (ctx.auditTypeId == "2")
                        bean.rejectReason ?: ""
                    else
                        bean.saleDownReason ?: ""
                    // The reason is shown only when opened from "AuditActivity" with auditTypeId
                    // "2" or "". An audit-type "3" becomes "" after the first load.
                    pv.tvReason.visibility = if (ctx.fromSource == "AuditActivity" &&
                        (auditTypeId == "2" || auditTypeId == "")
                    ) View.VISIBLE else View.GONE
                }
                is ItemAssetsDetailPreviewTaBinding -> {
                    val tabBinding = pv
                    videoPlayer = tabBinding.videoPlayer
                    coverImage = tabBinding.imgPreview
                    setupPlayer(bean, videoPlayer!!, coverImage!!, previewUrl, tabBinding.tvInaccessible, tabBinding.llInaccessible, tabBinding.tvRef, position)
                    ImageLoader.load(tabBinding.ivAvatar, bean.creator?.avatar ?: "", R.drawable.def_head)
                    tabBinding.gInaccessible.visibility = if (!bean.loadFailed) View.VISIBLE else View.GONE
                    // The follow button appears only for another user's asset whose detail loaded
                    // and whose creator's followed flag is exactly false. A null flag hides it.
                    tabBinding.ivFollow.visibility = if (AccountManager.isCurrentUser(bean.creator?.id ?: "") || bean.loadFailed || bean.creator?.followed != false) View.GONE else View.VISIBLE
                    val type = bean.copyrightType ?: 0
                    tabBinding.tvIsTop.visibility = if (type > 0 && !bean.loadFailed) View.VISIBLE else View.GONE
                    val copyrightType = bean.copyrightType
                    tabBinding.tvIsTop.text = if (copyrightType != null) {
                        if (copyrightType > 0) {
                            com.bumptech.glide.g.z(
                                when (copyrightType) {
                                    1 -> R.string.original
                                    2 -> R.string.second_creation
                                    else -> 0
                                }
                            )
                        } else {
                            ""
                        }
                    } else {
                        null
                    }
                    tabBinding.tvIsTop.setBackgroundColor(com.bumptech.glide.g.u(when (type) { 1 -> R.color.F96705; 2 -> R.color.FFDE3B; else -> R.color.transparent }))
                    tabBinding.tvLike.text = com.bumptech.glide.e.D(bean.likeCount)
                    tabBinding.tvCollection.text = com.bumptech.glide.e.D(bean.favoriteCount)
                    tabBinding.tvShare.text = com.bumptech.glide.e.D(bean.shareCount)
                    tabBinding.tvDown.text = com.bumptech.glide.e.D(bean.downloadCount)
                    tabBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, if (bean.liked) R.drawable.ic_like_filled_on else R.drawable.ic_like_filled_off, 0, 0)
                    tabBinding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, if (bean.favorited) R.drawable.ic_bookmark_filled_on else R.drawable.ic_bookmark_filled_off, 0, 0)
                    com.bumptech.glide.f_2.e(tabBinding.tvShare, app.ui.callbacks.AssetsDetailCallback2(ctx, bean, tabBinding, 0))
                    com.bumptech.glide.f_2.e(tabBinding.ivAvatar) {  }
                    com.bumptech.glide.f_2.e(tabBinding.ivFollow, app.ui.callbacks.AssetsPreviewHandler(this, bean, tabBinding, 0))
                    com.bumptech.glide.f_2.e(tabBinding.tvLike, app.ui.callbacks.AssetsDetailCallback2(ctx, bean, tabBinding, 1))
                    com.bumptech.glide.f_2.e(tabBinding.tvCollection, app.ui.callbacks.AssetsDetailCallback2(ctx, bean, tabBinding, 2))
                    // The download button goes to startDownload with this page's bean and button.
                    com.bumptech.glide.f_2.e(tabBinding.tvDown) { startDownload(bean, tabBinding.tvDown) }
                }
            }
        }


        /**
         * Shows the error layout only when bean.loadFailed is set, and then hides both player and
         * cover. Otherwise an image shows previewUrl in the cover with the player hidden. A video
         * loads thumbUrl (or previewUrl) into the hidden cover, shows the player, and starts
         * playback only if this page is the current one.
         */
        private fun setupPlayer(
            bean: AssetsBean,
            player: AssetsGSYVideoPlayer,
            coverImage: UIImageView,
            videoUrl: String?,
            errorTitle: TextView,
            errorLayout: LinearLayout,
            errorTip: TextView,
            position: Int
        ) {
            val ctx = this@AssetsDetailActivity
            // Online with an inaccessible asset shows the "invalid content" message with no retry.
            // Any other failure shows the generic message with a retry.
            if (NetworkUtils.isAvailable(ctx) && bean.isInaccessible
            ) {
                errorTitle.text = ctx.getString(R.string.the_content_is_invalid_and_cannot_be_accessed)
                errorTip.visibility = View.GONE
            } else {
                errorTip.visibility = View.VISIBLE
                errorTitle.text = ctx.getString(R.string.error_load_msg)
                // The retry reloads the detail at the activity's currentPosition, not at this
                // holder's position.
                com.bumptech.glide.f_2.e(errorTip) { ctx.loadAssetDetail(ctx.currentPosition) }
            }
            errorLayout.visibility = if (bean.loadFailed) View.VISIBLE else View.GONE
            player.visibility = if (errorLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            coverImage.visibility = if (errorLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (errorLayout.visibility != View.VISIBLE) {
                errorLayout.visibility = View.GONE
                // fileType 3 is treated as video here, in PageChangeListener and in tracking.
                isVideo = bean.fileType == 3
                this.videoUrl = videoUrl
                if (bean.fileType != 3) {
                    ImageLoader.load(coverImage,videoUrl)
                    coverImage.visibility =  View.VISIBLE
                    player.visibility = View.GONE
                    return
                }
                ImageLoader.load(coverImage,bean.thumbUrl?:videoUrl)
                coverImage.visibility =  View.GONE
                player.visibility = View.VISIBLE
                // The position is checked again inside the post, because the user may have paged
                // away before it runs.
                if (position == currentPosition) player.post { if (position == ctx.currentPosition) startVideo() }
            }
        }

        /**
         * Sets alpha on every view the overlay Group references, using gInaccessible or
         * creationCenterGroup depending on the layout. Any other binding type is left unchanged.
         */
        fun setItemAlpha(alpha: Float) {
            val rootView = binding.root
            val group = when (val pv = binding) {
                is ItemAssetsDetailPreviewTaBinding -> pv.gInaccessible
                is ItemAssetsDetailPreviewBinding -> pv.creationCenterGroup
                else -> return
            }
            group.referencedIds.forEach { id ->
                rootView.findViewById<View>(id)?.alpha = alpha
            }
        }

        /**
         * An asset without an id, or a download already running, is ignored. On success
         * DownloadUrlCallback receives the bean, this holder and the button.
         */
        fun startDownload(assetsBean: AssetsBean, downloadView: TextView) {
            val assetsId = assetsBean.id ?: return
            if (downloadJob?.isActive == true) return
            val data = viewModel.requestInViewModel(RequestDispatcher2(assetsId, 1))
            val callback = CallbackHolder()
            // The download runs in its dialog (a DownloadToolbar) once the address arrives.
            callback.onSuccess = DownloadUrlCallback(assetsBean, this@AssetsDetailActivity, this, downloadView, "")
            data.observe(this@AssetsDetailActivity, LiveDataObserver(0) { result -> callback.dispatch(result) })
        }

        fun startVideo() {
            val player = videoPlayer ?: return
            if (!isVideo) return
            // Returns early when the player already holds this URL and its currentState is 1, 2 or
            // 3, so rebinding the current page does not restart playback.
            if (player.currentUrl == videoUrl && (player.currentState == 2 || player.currentState == 1 || player.currentState == 3)) return
            // The options are rebuilt on every start: looping playback, no cache while playing, no
            // automatic rotation, and a PlayerCallback tied to this holder.
            GSYVideoOptionBuilder()
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setLooping(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
                .setVideoAllCallBack(PlayerCallback(player, this, this@AssetsDetailActivity))
                .build(player)
            player.setUp(videoUrl, true, "")
            player.startPlayLogic()
            AppLogger.log("startVideo pos=$layoutPosition url=$videoUrl", "AssetsDetail")
        }
    }
    // 绑定操作点击事件（置顶、去底等）
    private fun bindActionClick(
        view: AppCompatTextView,
        bean: AssetsBean,
        tvIsTop: UITextView? = null,
        tvTop: AppCompatTextView? = null
    ) {
        com.bumptech.glide.f_2.e(view) {
            // No tvIsTop means the delete button. The tvTop button toggles between TOP and
            // CANCEL_TOP from the bean's current state, and any other button with badge views
            // sends LOW.
            val type = when {
                tvIsTop == null -> AssetsOptType.DELETE
                view === tvTop -> if (bean.isTopAssets) AssetsOptType.CANCEL_TOP else AssetsOptType.TOP
                else -> AssetsOptType.LOW
            }
            // An empty id makes performAssetOperation return before any request, so this block
            // never runs.
            performAssetOperation(bean.id ?: "", type) {
                if (type == AssetsOptType.DELETE) {
                    // For example, deleting the last of 5 items at currentPosition 4 leaves 4
                    // items, so the position is clamped to 3. Deleting the only item finishes the
                    // activity.
                    assetsList.remove(bean)
                    if (assetsList.isNotEmpty()){
                        currentPosition =
                            if (currentPosition >= assetsList.size) (assetsList.size - 1) else currentPosition
                        binding.vpConent.adapter?.notifyDataSetChanged()
                        com.bumptech.glide.e.F(binding.rv).u(assetsList)
                        binding.vpConent.setCurrentItem(currentPosition, false)
                    } else {
                        finish()
                    }
                } else {
                    // Only the local bean changes, to "1" for TOP and "0" for CANCEL_TOP or LOW.
                    // The label and badge then re-read isTopAssets from it.
                    bean.isTop = if (type == AssetsOptType.TOP) "1" else "0"
                    tvTop?.text = getString(if (bean.isTopAssets) R.string.cancel_top else R.string.top)
                    tvIsTop?.visibility =
                        if (bean.isTopAssets && fromSource == "CreativeSpaceMainActivity") View.VISIBLE else View.GONE
                }
            }
        }
    }
    /**
     * Sends one id per request. No error handler is set, so a failed request changes nothing
     * locally and onSuccess never runs.
     */
    internal fun performAssetOperation(targetId: String, type: AssetsOptType, onSuccess: () -> Unit) {
        val ids = arrayListOf(targetId)
        if (ids.isEmpty() || targetId.isEmpty()) return
        val data = viewModel.requestInViewModel(AssetsRequest(type, ids, isMerge, collectionId))
        val callback = CallbackHolder()
        callback.onSuccess = { onSuccess() }
        data.observe(this, LiveDataObserver(0) { result -> callback.dispatch(result) })
    }

    // 列表项点击
    internal fun selectPosition(newPosition: Int, adapter: BindingAdapter) {
        // Handles a tap in the strip. It jumps the pager without animation, refreshes the old and
        // new strip cells, loads the detail, and centers the strip. selectedByClick keeps the
        // resulting onPageSelected from repeating that work.
        val prev = currentPosition
        currentPosition = newPosition
        selectedByClick = true
        binding.vpConent.setCurrentItem(newPosition, false)
        binding.vpConent.post { selectedByClick = false }
        if (prev != -1 && prev != newPosition) adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(newPosition)
        loadAssetDetail(newPosition)
        scrollListToPosition(newPosition)
    }

    // 触发详情历史
    internal fun recordConsumption(operationType: String, targetId: String) {
        // Sends the operation without observing the result.
        viewModel.requestInViewModel(RequestOperation(operationType, targetId, sessionId, 0))
    }

    // 从内部 RV 提取 bindVPItemDate
    internal fun getViewHolderAt(position: Int): bindVPItemDate? = (binding.vpConent.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position) as? bindVPItemDate

    /// 滚列表到目标中心
    internal fun scrollListToPosition(position: Int) {
        (binding.rv.layoutManager as? LinearLayoutManager)?.let {
            // offset = (strip width − h.l(68)) / 2, clamped at 0 when the difference is negative.
            // For example, width 1080 and h.l(68) = 200 give an offset of 440.
            it.scrollToPositionWithOffset(position,
                ((binding.rv.width - com.bumptech.glide.h.l(68).toInt()).takeIf { w -> w >= 0 } ?: 0) / 2
            )
        }
    }


    /// 处理/合并 API 推送到 RV
    internal fun handleAssetsResponse(response: ApiPagerResponse<AssetsBean>?, isRefresh: Boolean) {
        // A null response only clears loadingMore. Otherwise the cursor fields are replaced (empty
        // when absent), and hasMore follows whether nextCursorId is non-empty.
        if (!isRefresh) loadingMore = false
        response?.run {
            this.refresh = isRefresh
            viewModel.keyword = nextCursorId ?: ""
            viewModel.cursorScore = nextCursorScore ?: ""
            viewModel.cursorIsTop = nextCursorIsTop ?: ""
            this@AssetsDetailActivity.hasMore = !nextCursorId.isNullOrEmpty()
            // A refresh only removes duplicates inside the page. A load-more also drops ids
            // already in assetsList; for example, a page of [a, b, b, c] with a held becomes [b,
            // c].
            val fetchedRecords = if (isRefresh) when (fromSource) {
                // 刷新时去重
                else -> records.distinctBy { it.id }
            } else records.filter { record -> assetsList.none { it.id == record.id } }.distinctBy { it.id }
            // 合并去重得到的列表
            this.records = ArrayList(fetchedRecords)
            // 当前数据
            val size = assetsList.size
            com.bumptech.glide.d.z(
                this,
                com.bumptech.glide.e.F(binding.rv),
                binding.rvRefresh,
                0,
                0,
                null,
                0x38
            )
            // A refresh clears the list and notifies the pager before the new records go in.
            if (isRefresh) {
                assetsList.clear()
                binding.vpConent.adapter?.notifyDataSetChanged()
            }
            // This filter matters only for a refresh, where the list was just cleared, so it keeps
            // the whole de-duplicated page.
            val newRecords = records.filter { record -> assetsList.none { it.id == record.id } }
            if (newRecords.isNotEmpty()) {
                assetsList.addAll(newRecords)
            }
            if (isRefresh) {
                // After a refresh the pager re-finds assetsId, falling back to index 0 if that
                // asset is gone.
                scrollToCurrentAsset()
            } else {
                // For example, 10 items before and 5 new ones gives notifyItemRangeInserted(10,
                // 5), so existing pages are not rebound.
                val add =  assetsList.size - size
                if (add > 0) binding.vpConent.adapter?.notifyItemRangeInserted(size, add)
            }
        }
    }
    /**
     * Stops tracking, releases every video player, and clears the shared manager's mute flag and
     * its player's mute.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTracking()
        VideoPlayerManager.releaseAllVideos()
        VideoPlayerManager.instance().releaseMediaPlayer()
        val manager = VideoPlayerManager.instance()
        manager.needMute = false
        manager.playerManager?.setNeedMute(false)
    }

    // 消耗跟踪清理
    internal fun cancelTracking() {
        // Cancels both jobs and drops the tracker. The next successful detail load for a different
        // asset builds a new one.
        consumptionTracker?.run { imageJob?.cancel(); timerJob?.cancel(); imageJob = null; timerJob = null }
        consumptionTracker = null
    }


    override fun onPause() {
        super.onPause()
        consumptionTracker?.apply {
            // Banks the time since resumedAt, then sets resumedAt to 0 to mark the tracker as
            // paused, so a second pause adds nothing. For example, resuming at t and pausing at
            // t+2500 adds 2500 ms.
            if (resumedAt > 0) { accumulatedMs += System.currentTimeMillis() - resumedAt; resumedAt = 0 }
            imageJob?.cancel(); imageJob = null; timerJob?.cancel(); timerJob = null }
    }

    override fun onResume() {
        super.onResume()
        // For the same asset trackerInitialized stays true, so this reload does not rebuild the
        // tracker, and startTracking resumes the existing one.
        if (currentPosition >= 0) loadAssetDetail(currentPosition)
        startTracking()
    }

    /**
     * Does nothing without a tracker or once it is complete. It restarts the 3-second timer for
     * non-video assets that have none, then polls every 200 ms. For images videoView is null, so
     * knownDuration stays 0 and the loop ends only after the image timer sets completed.
     */
    private fun startTracking() {
        consumptionTracker?.apply {
            if (!completed) { resumedAt = System.currentTimeMillis()
                if (imageJob == null && assetsList.firstOrNull { it.id == assetId }?.fileType != 3) startForImage()
                timerJob = owner.lifecycleScope.launch {
                var knownDuration = 0L
                // Wait for player to initialize and report duration
                while (isActive) {
                    // A null player exits this wait at once with knownDuration 0.
                    val d = videoView?.getDuration() ?: break
                    if (d > 0L) { knownDuration = d; break }
                    delay(200)
                }
                // Check all conditions each tick
                while (isActive) {
                    // Viewing time counts the banked time plus the current stretch. For example,
                    // 4000 ms banked and 7000 ms since resume give 11000 ms, which fires both stay
                    // reports for a video longer than 10 s.
                    val total = accumulatedMs + (System.currentTimeMillis() - resumedAt)
                    if (!shortStay3s && knownDuration > 3000L && total >= 3000L) { shortStay3s = true; report("SHORT_STAY_3S") }
                    if (!shortStay10s && knownDuration > 10000L && total >= 10000L) { shortStay10s = true; report("SHORT_STAY_10S") }
                    // Completion by dwell time needs a duration and a viewing time of at least 20
                    // s each.
                    if (!completed && knownDuration >= 20000L && total >= 20000L) { completed = true; report("SHORT_COMPLETE") }
                    // Video check via position
                    if (!completed && knownDuration > 0) { val pos = videoView?.getCurrentPositionWhenPlaying() ?: 0L
                        // Completion by position fires within 400 ms of the end or at 96% of the
                        // duration, whichever comes first. For a 30000 ms video, 96% is 28800 ms
                        // and end−400 is 29600 ms, so 28800 ms triggers it.
                        if (pos > 0 && (pos >= knownDuration - 400 || pos >= knownDuration * 0.96)) { completed = true; report("SHORT_COMPLETE") } }
                    // The loop stops once completion is reported and each stay milestone is either
                    // reported or ruled out by a short duration. For example, a 2000 ms video
                    // needs only completion.
                    if ((shortStay3s || knownDuration <= 3000L) && (shortStay10s || knownDuration <= 10000L) && completed) break
                    delay(200)
                }
            } }
        }
    }

}

/*
 * Plays a novel's video episodes as a vertically paged list, one player per page, and keeps the
 * watch position and watch time in step with the server and a local record. The novel comes in
 * through the "book" argument into novelLiveData, and loadChapterList fetches its chapter list and
 * collection state. bindChapters then builds the adapter, picks the start episode and wires the
 * pager, and each selected page goes through loadAndPlayChapter to playEpisode. Watch time runs
 * from chapterStartTime, set in onResume, and is reported on page change, on pause and every five
 * minutes. saveBookRecord writes the position to per-user preferences, which bookRecord reads
 * back.
 */
package com.yq0101.android.ui.fragment.read

import app.account.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cache.cacheKeyOf
import com.lxj.xpopup.core.BasePopupView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import app.comment.ui2.ReaderActionHandler
import app.comment.ui2.VideoPlayerCallback
import app.data.upload.DispatchingLambda
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.databinding.ActivityVideoPlayerBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.model.bean.BookRecordBean
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.adapter.VideoEpisodeAdapter
import com.yq0101.android.ui.uitl.subscribe
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import java.util.UUID
import json.printLog
import json.toJson
import me.jessyan.autosize.internal.CancelAdapt
import preference.PreferenceDelegate
import result.observeState
import util.ToastUtils as ToastUtil
import video.VideoPlayerManager

class VideoPlayerFragment : BaseFragment<ReadViewModel, ActivityVideoPlayerBinding>(), CancelAdapt {
    /**
     * Adapter position of the episode being played; -1 until bindChapters picks a start index, and
     * currentPlayer looks up its view holder by this value.
     */
    var currentChapterIndex = -1
    val novelLiveData = MutableLiveData<NovelResponse?>()
    var mAdapter: VideoEpisodeAdapter? = null
    lateinit var currentChapter: BookChapterBean
    var isCollected: Boolean = false //是否已收藏
    private var touchListener: RecyclerView.OnItemTouchListener? = null
    /** Id of the collection record returned by the last collect request; null or empty before any. */
    var pendingId: String? = null
    var sortDesc: Boolean = false //是否按照降序
    var touchStartY = 0f
    var noMoreToastShown = false
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var isInitializing = false

    /**
     * Random per fragment instance and sent with every reading-time report, so all reports from
     * one screen share it.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * Start of the span the next reading-time report measures; onResume and each successful report
     * reset it.
     */
    var chapterStartTime: Long = 0L

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 5 * 60 * 1000 = 300000 ms between periodic reading-time reports.
     */
    val reportIntervalMillis = 5 * 60 * 1000L
    /**
     * Reports the current chapter, then reposts itself only while the fragment is resumed; onPause
     * and onDestroy remove it.
     */
    val reportRunnable: Runnable = Runnable {
        if (::currentChapter.isInitialized) reportReadDuration(currentChapter)
        if (isResumed) {
            mainHandler.postDelayed(reportRunnable, reportIntervalMillis)
        }
    }
    /**
     * When true, page changes switch episodes without reporting the time spent on the previous
     * one.
     */
    var skipProgressReport = false
    var popupView: BasePopupView? = null
    /**
     * Time of the last handled configuration change, used to drop changes that arrive within 500
     * ms of it.
     */
    var lastConfigChangeTime: Long = 0
    var extraInfo: String = ""
    var mBookRecordCache: BookRecordBean? = null //书本记录缓存
    /**
     * Reads the stored record again on every access and replaces mBookRecordCache with it. The key
     * is built from the user id (or "guest") plus the content id, the same key saveBookRecord
     * writes. Returns null while the novel has no content id.
     */
    val bookRecord: BookRecordBean?
        get() {
            val contentId = novelLiveData.value?.contentId ?: return null
            val defaultRecord = BookRecordBean()
            val userId = AccountManager.getCurrentUser()?.id ?: "guest"
            mBookRecordCache = userId.let {
                PreferenceDelegate(BookRecordBean::class.java, defaultRecord, 11, cacheKeyOf(it + contentId))
                    .getValue(this, this::mBookRecordCache)
            }
            return mBookRecordCache
        }

    /**
     * Resolves the player inside the view holder at currentChapterIndex. Returns null when the
     * view is gone or that page is not laid out, so callers must handle null.
     */
    val currentPlayer: CustomGSYVideoPlayer?
        get() {
            if (view == null) return null
            val viewPager = binding.viewPager.recyclerView ?: return null
            val holder = viewPager.findViewHolderForAdapterPosition(currentChapterIndex) ?: return null
            return holder.itemView.findViewById(R.id.video_player)
        }

    /**
     * Sends followMember for the novel's author with a sort flag of 0 when sorting is descending
     * and 1 otherwise; the result is observed but ignored.
     */
    fun loadAuthorNovels() {
        viewModel.followMember(
            novelLiveData.value?.authorId ?: "",
            if (sortDesc) 0 else 1,
            2,
            novelLiveData.value?.contentId
        )
            .observeState(this) {
                onSuccess = { }
            }
    }

    /**
     * Refreshes the collection flag and the chapter list separately. On success the chapters are
     * set on the current novel object and bound; on error an empty list is set, which bindChapters
     * ignores.
     */
    fun loadChapterList() {
        novelLiveData.value?.contentId?.let { contentId ->
            viewModel.checkCollect(2, contentId).observeState(this) {
                onSuccess = {
                    isCollected = it?.isCollected == true
                }
            }
        }

        if (novelLiveData.value != null) {
            viewModel.getChapterList(novelLiveData.value?.contentId!!, "DRAMA")
                .observeState(this) {
                    onSuccess = { chapters ->
                        novelLiveData.value?.let { novel ->
                            bindChapters(novel.apply { creationChapterList = chapters })
                        }
                    }
                    onError = {
                        novelLiveData.value?.let { novel ->
                            bindChapters(novel.apply { creationChapterList = listOf() })
                        }
                    }
                }
        }
    }

    /**
     * Leaves landscape or fullscreen by restoring portrait and returns false. Otherwise it returns
     * true only when VideoPlayerManager.backFromFullscreen returns false.
     */
    fun handleBackPress(): Boolean {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val player = currentPlayer
        val orientationUtils = player?.orientationUtils

        if (isLandscape || (player?.isFullscreenMode == true) || (orientationUtils?.isLand == 1)) {
            orientationUtils?.backToProtVideo()
            player?.setLandscape(false)
            return false
        }
        return !VideoPlayerManager.backFromFullscreen(requireActivity())
    }

    /**
     * Pushes the collection and sort flags into the adapter (showCover takes sortDesc), then
     * redraws only the current episode once layout has run.
     */
    fun scrollToCurrentEpisode() {
        mAdapter?.isCollection = isCollected
        mAdapter?.showCover = sortDesc
        if (view == null) {
            return
        }
        binding.viewPager.recyclerView?.let { recyclerView ->
            recyclerView.post {
                // 布局完成后刷新当前集
                recyclerView.adapter?.notifyItemChanged(currentChapterIndex)
            }
        }
    }

    /**
     * Makes index the current episode, records it as durChapterIndex and lastReadChapter on the
     * novel (saveBookRecord reads the latter), and turns the screen to match the video.
     */
    fun playEpisode(index: Int, chapter: BookChapterBean) {
        currentChapterIndex = index
        // 同步到当前作品数据
        novelLiveData.value?.durChapterIndex = index
        novelLiveData.value?.lastReadChapter = chapter.chapter
        if (view != null) {
            ToastUtil.log("updateMagicIndicatorForAllPlayers: magicIndicator 为 null，跳过")
        }
        // 根据视频尺寸设置方向
        chapter.video?.let { video ->
            val isPortrait =
                video.height > video.width && video.height > 0
            applyOrientation(isPortrait)
        }
        mAdapter?.let { adapter ->
            val newPosition = index
            // Out-of-range indexes skip the adapter update but still move the pager.
            if (newPosition in 0 until adapter.playlist.size) {
                val currentPosition = adapter.currentPosition
                val clearedPositions = adapter.clearedPositions
                // 如果已有位置在播放，清除之前位置的完成标记
                if (currentPosition != -1 && currentPosition != newPosition) {

                    // Redraws the previously playing page so it drops its playing state, and
                    // clears its completion mark so it can be played again.
                    adapter.notifyItemChanged(currentPosition)
                    clearedPositions.remove(currentPosition)
                    ToastUtil.log(
                        "playVideo: 清除之前位置的完成标记，previousPosition: $currentPosition"
                    )
                }
                // 清除当前位置的完成标记（确保不被遗漏）
                adapter.currentPosition = newPosition
                clearedPositions.remove(newPosition)
                ToastUtil.log(
                    "playVideo: 清除当前位置的完成标记，position: $newPosition, currentPlayingPosition: ${adapter.currentPosition}")
                // 根据视频尺寸通知方向
                adapter.playlist[newPosition].video?.let { video ->
                    val isPortrait = video.height > video.width && video.height > 0
                    adapter.onPortraitChange?.invoke(isPortrait)
                }
                adapter.onPlayStart?.invoke(newPosition)

                // 通知适配器更新状态
                adapter.notifyItemChanged(newPosition)
            }
        }
        // ViewPager2 切换（如果位置不同）
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.viewPager.setCurrentItem(index, false)
        }
        // The delayed refresh runs after the pager has moved and laid out the new page.
        view?.postDelayed({ scrollToCurrentEpisode() }, 300)
    }


    /**
     * Builds the adapter for the novel's chapters, picks the start episode and wires the pager. It
     * may run several times (from loadChapterList, the observer and subscribe events), so earlier
     * listeners and callbacks are removed first. An empty chapter list leaves everything as it
     * was.
     */
    fun bindChapters(chapters: NovelResponse) {
        val chapterList = chapters.creationChapterList
        if (chapterList.isNullOrEmpty()) {
            return
        }

        val isFullscreen = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val lastReadChapter = chapters.lastReadChapter
        // Rewrites the local record when the server's last-read chapter is past the first and
        // ahead of the locally stored chapter.
        if (lastReadChapter != null && lastReadChapter > 1 && bookRecord?.chapter!! < lastReadChapter) {
            saveBookRecord { }
        }


        mAdapter = VideoEpisodeAdapter(
            requireContext(),
            chapters,
            chapters.authorId,
            chapters.authorAvatar,
            chapters.isAiContent == 1,
            // The position becomes the current chapter index (also on the live novel).
            VideoPlayerCallback(this, 2),
            // The played time goes into the cached book record.
            VideoPlayerCallback(this, 12),
            { if (::currentChapter.isInitialized) reportReadDuration(currentChapter) },
            // The like state is not used here.
            ReaderActionHandler(3),
            { saveBookRecord { } },
            // The orientation follows the video's shape.
            VideoPlayerCallback(this, 5),
            // The chapter at the position is loaded and played (on the UI thread).
            VideoPlayerCallback(this, 4),
            // Collection, share and follow buttons of the player (follow loads the author's novels).
            DispatchingLambda(this, 16),
            isCollected,
            sortDesc
        )

        mAdapter?.apply {
            // The adapter keeps its own copy of the chapter list, so later changes to the novel's
            // list do not reach it directly.
            playlist = ArrayList(chapterList)
            updatePlaylist(playlist.toMutableList())
        }
        mAdapter?.isFullscreen = isFullscreen
        // 合并服务器与本地缓存的集数
        var cacheChapterIndex = novelLiveData.value?.durChapterIndex ?: -1
        ToastUtil.log("加载服务器缓存的第几集 :$cacheChapterIndex")

        // Uses a local index only from records whose canShowCover is set; saveBookRecord always
        // sets it.
        val localUserCacheChapterIndex = bookRecord?.run { if (canShowCover) chapterIndex else -1 } ?: -1
        ToastUtil.log("加载本地缓存的第几集 :$localUserCacheChapterIndex")


        // Merges the two indexes by taking the furthest one. Server 3 and local 5 give 5; server
        // -1 and local 2 give 2; both -1 give 0.
        cacheChapterIndex = if (cacheChapterIndex >= 0 && localUserCacheChapterIndex >= 0) {
            maxOf(cacheChapterIndex, localUserCacheChapterIndex)
        } else {
            when {
                cacheChapterIndex >= 0 -> cacheChapterIndex
                localUserCacheChapterIndex >= 0 -> localUserCacheChapterIndex
                else -> 0
            }
        }
        // The clamped index is assigned to currentChapterIndex inside this log expression, so the
        // log call cannot be removed on its own. With 5 chapters, 7 is clamped to 4.
        ToastUtil.log("最终使用的章节索引 :${cacheChapterIndex.coerceIn(0, chapterList.size - 1)
            .apply { currentChapterIndex = this }} (总章节数: ${chapterList.size})")

        // Stays true while the adapter is attached and the start page is set, so the page
        // selections this triggers do not start playback; the posted block below clears it.
        isInitializing = true

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL

            recyclerView?.let {
                // Keeps at most three recycled pages of view type 0 plus three cached ones, which
                // limits how many players are held at once.
                it.recycledViewPool.setMaxRecycledViews(0, 3)
                it.setItemViewCacheSize(3)
            }

            // Removes the listener from an earlier bind so that listeners don't pile up on
            // repeated binds.
            touchListener?.let { recyclerView?.removeOnItemTouchListener(it) }
            recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // Each new gesture records its start and allows the last-episode toast to
                        // show again.
                        MotionEvent.ACTION_DOWN -> {
                            touchStartY = e.y
                            noMoreToastShown = false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val deltaY = e.y - touchStartY
                            val threshold = 100f

                            if (Math.abs(deltaY) > threshold) {
                                val lastItemPosition = chapterList.size - 1
                                // An upward drag of more than 100 px on the last episode shows the
                                // no-more-videos toast, at most once per gesture.
                                if (binding.viewPager.currentItem == lastItemPosition && deltaY < 0) {
                                    if (!noMoreToastShown) {
                                        ToastUtil.show(getString(R.string.no_more_video))
                                        noMoreToastShown = true
                                    }
                                }
                            }
                        }
                    }
                    // Only watches the gesture and never takes it over, so the pager still
                    // scrolls.
                    return super.onInterceptTouchEvent(rv, e)
                }
            }.also { touchListener = it })

            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    if (isInitializing) {
                        ToastUtil.log("onPageSelected: 初始化期间，跳过 position=$position")
                        return
                    }

                    // Reports the time spent on the episode being left before the new one starts.
                    if (!skipProgressReport) {
                        if (this@VideoPlayerFragment::currentChapter.isInitialized) {
                            reportReadDuration(currentChapter)
                        }
                    }
                    noMoreToastShown = false

                    if (position >= 0 && position < chapterList.size) {
                        loadAndPlayChapter(position)
                    }

                }
            }
            // Only one page callback is registered at a time; the previous one is removed before
            // the new one is added.
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = callback
            viewPager.registerOnPageChangeCallback(callback)

            adapter = mAdapter

            viewPager.setCurrentItem(currentChapterIndex, false)
            // 布局完成后结束初始化并播放当前集
            view?.post {
                isInitializing = false
                mAdapter?.notifyItemChanged(currentItem, isFullscreen)
                loadAndPlayChapter(currentItem)
            }
        }
    }

    /**
     * 加载并播放指定章节：视频地址为空时先获取完整详情，然后播放视频
     */
    fun loadAndPlayChapter(position: Int) {
        // Plays at once when the chapter already has a video URL. Otherwise it fetches the
        // chapter's video details, stores the first result in the adapter and plays that. On a
        // fetch error the chapter is played as it is, and a chapter without an id is not played.
        ToastUtil.log("loadAndPlayChapter 执行: $position")
        val chapterList = novelLiveData.value?.creationChapterList ?: return
        if (position < 0 || position >= chapterList.size) return

        currentChapter = chapterList[position]
        loadChapterDetail(currentChapter.id.toString())
        if (currentChapter.video != null && (currentChapter.video?.url?.isNotEmpty() == true)) {
            playEpisode(position, currentChapter)
            return
        }
        currentChapter.id?.let { chapterId ->
            viewModel.chapterDetailsVideos(chapterId)
                .observeState(this) {
                    onSuccess = { result ->
                        val chapter = result?.firstOrNull()
                        chapter?.let {
                            // 同步更新完整详情数据
                            mAdapter?.updatechapterList(position, chapter)
                            // 然后调用播放逻辑
                            playEpisode(position, it)
                        }
                    }
                    onError = {
                        playEpisode(position, currentChapter)
                    }
                }
        }
    }

    /**
     * 按章节 ID 请求章节相关数据
     */
    fun loadChapterDetail(chapterId: String) {
        // Sends reportComment with the content id, first category id and chapter id, ignoring the
        // outcome; a blank id sends nothing.
        if (chapterId.isBlank()) return

        novelLiveData.value?.contentId?.let {
            viewModel.reportComment(it, novelLiveData.value?.categoryFirstId.toString(), chapterId)
                .observeState(this) {
                    onSuccess = { }
                    onError = { }
                }
        }
    }

    /**
     * 记录当前章节的阅读时长并上报到后端
     */
    fun reportReadDuration(chapter: BookChapterBean?) {
        // Measures from chapterStartTime to now. Spans of 10 ms or less, or chapters without an
        // id, are not sent. chapterStartTime moves forward only after a successful report, so
        // after a failure the next report covers the longer span.
        if (chapter == null || novelLiveData.value?.contentId == null) return
        val curBookId = novelLiveData.value?.contentId ?: return
        val curContentId = chapter.id
        val endTime = System.currentTimeMillis()
        val duration = endTime - chapterStartTime
        ToastUtil.log("章节浏览时长上报前: chapter.id = ${chapter.id}-chapter.title = ${chapter.title}-$duration" + "ms")
        if (duration <= 10 || curContentId.isNullOrEmpty()) return
        // Cancels the pending periodic report. The periodic chain goes on only when reportRunnable
        // reposts itself or onResume posts it again.
        mainHandler.removeCallbacks(reportRunnable)
        viewModel.reportReadingTime(curBookId, curContentId, sessionId, duration)
            .observeState(this) {
                onSuccess = { chapterStartTime = endTime }
                onError = { }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lets the sensor turn the screen until a video's shape fixes the orientation in
        // applyOrientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        hideSystemBars()
        // When the screen starts out in landscape, the pager pages sideways with no padding.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view?.post {
                binding.viewPager.setPadding(0, 0, 0, 0)
                binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
        }

        novelLiveData.value = arguments?.getParcelable("book")

        loadChapterList()

        // Any event received through subscribe reloads the collection state and chapter list.
        subscribe<Any> {
            loadChapterList()
        }
    }

    /**
     * Observes the novel: each novel that arrives with its chapters rebinds the episode list.
     */
    fun initObserver() {
        novelLiveData.observe(viewLifecycleOwner) { novel ->
            if (novel != null && !novel.creationChapterList.isNullOrEmpty()) {
                bindChapters(novel)
            }
        }
    }

    /**
     * Requires the fragment to be attached to an activity with a window.
     */
    fun hideSystemBars() {
        val window: Window = requireActivity().window!!
        val controller = WindowCompat.getInsetsController(window, requireActivity().window?.decorView!!) ?: return
        // 隐藏状态栏和导航栏
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // 设置行为：滑动时临时显示，然后自动隐藏
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * 根据视频尺寸设置方向
     * @param isPortrait true=竖屏, false=横屏
     */
    fun applyOrientation(isPortrait: Boolean) {
        // Does nothing once the fragment is detached or its activity is finishing; the orientation
        // is set on the UI thread.
        val activity = activity ?: return
        if (activity.isFinishing) return

        activity.runOnUiThread {
            activity.requestedOrientation = if (isPortrait) {
                // 竖屏视频 -> 强制竖屏
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // 横屏视频 -> 强制横屏
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Same as scrollToCurrentEpisode, but redraws every episode instead of only the current one.
     */
    fun scrollToCurrentEpisodeAnimated() {
        mAdapter?.isCollection = isCollected
        mAdapter?.showCover = sortDesc
        if (view == null) {
            return
        }
        binding.viewPager.recyclerView?.let { recyclerView ->
            recyclerView.post {
                // 布局完成后刷新全部集数
                recyclerView.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
            }
        }
    }

    /**
     * Only when hosted by ReadActitiy does this load the chapters, attach the novel observer and
     * hide the host's title bar and system UI.
     */
    override fun loadData() {
        if (activity is ReadActitiy) {
            loadChapterList()
            initObserver()
            (activity as BaseActivity<*, *>).getTitleBar().visibility = View.GONE
            (activity as BaseActivity<*, *>).hideSystemUi()
        }
    }

    /**
     * The popup is dismissed before the debounce check, so it closes even for dropped changes. A
     * change at 10000 ms followed by one at 10300 ms drops the second, including the super call.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        ToastUtil.log("-onConfigurationChanged-popup=${popupView}")
        popupView?.dismiss()
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isPlaying = currentPlayer?.isPlaying == true
        val currentTime = System.currentTimeMillis()
        // 防抖：避免短时间内重复触发
        if (currentTime - lastConfigChangeTime < 500) {
            return
        }
        lastConfigChangeTime = currentTime
        // 播放器要求竖屏时，横屏配置直接转回竖屏
        if (!isPlaying || !isLandscape) {
            super.onConfigurationChanged(newConfig)
            hideSystemBars()

            // The adapter's fullscreen flag follows the new orientation, and the current page is
            // redrawn with it as payload after layout.
            mAdapter?.isFullscreen = isLandscape
            view?.post { mAdapter?.notifyItemChanged(currentChapterIndex, isLandscape) }
        } else {
            try {
                getActivity()?.let { it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * Hands the current collection flag back to the host activity under the key
     * isCancelCollection.
     */
    override fun onDestroy() {
        getActivity()?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "isCancelCollection",
                isCollected
            ))
        mainHandler.removeCallbacks(reportRunnable)
        VideoPlayerManager.releaseAll()
        if (mAdapter != null) {
            // Resets the adapter's playing position and completion marks before the adapter is
            // dropped.
            mAdapter?.currentPosition = -1
            mAdapter?.clearedPositions?.clear()

            VideoPlayerManager.releaseAll()
        }
        mAdapter = null

        super.onDestroy()
    }

    /**
     * 清理 ViewPager2 回调
     */
    override fun onDestroyView() {
        // 取消注册 ViewPager2 的页面切换回调
        pageChangeCallback?.let { callback ->
            binding.viewPager.viewPager.unregisterOnPageChangeCallback(callback)
        }
        // Cleared so that a later bind does not try to unregister a callback from a destroyed
        // pager.
        pageChangeCallback = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops periodic reporting, reports the time watched so far and saves the position before
        // pausing the player.
        mainHandler.removeCallbacks(reportRunnable)
        if (::currentChapter.isInitialized) reportReadDuration(currentChapter)
        saveBookRecord {

        }
        currentPlayer?.onVideoPause()

    }

    override fun onResume() {
        super.onResume()

        // Requests the author's member info; the result is ignored.
        novelLiveData.value?.authorId?.let { authorId ->
            viewModel.getMemberInfo(authorId)
                .observeState(this) {
                    onSuccess = { }
                }
        }

        // 恢复当前播放视频
        val player = currentPlayer
        ToastUtil.log("-恢复当前播放器-currentState: ${player?.currentState}")
        // A paused player resumes where it stopped. Otherwise, when the current chapter has a
        // video and the adapter has a playing position, the adapter starts it again after 300 ms.
        if (player != null && player.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            player.onVideoResume()
        } else {
            val video = if (::currentChapter.isInitialized) currentChapter.video else null
            val position = mAdapter?.currentPosition
            if (video != null && player != null && position != null && position >= 0) {
                mAdapter?.let {
                    player.postDelayed({ it.autoPlayVideo(position, video, player) }, 300)
                }
            } else {
                ToastUtil.log("[onResume] 无法自动播放: video=$video, player=$player, position=$position")
            }

        }
        // Restarts timing here so the time spent paused is not reported, and resumes the periodic
        // reports.
        chapterStartTime = System.currentTimeMillis()

        mainHandler.postDelayed(reportRunnable, reportIntervalMillis)
    }

    /**
     * Saves only when the novel has a content id, the adapter has a playing position of 0 or more,
     * and a last-read chapter is set. Otherwise it returns without calling onSuccess. The record
     * holds the adapter position, the chapter and the player's current position, or 0 without a
     * player.
     */
    fun saveBookRecord(onSuccess: () -> Unit) {
        val curBookId = novelLiveData.value?.contentId
        if (curBookId.isNullOrEmpty()) return
        val chapterPosition = mAdapter?.currentPosition ?: return
        if (chapterPosition < 0) return
        val chapter = novelLiveData.value?.lastReadChapter ?: return
        // 本地缓存
        val record = BookRecordBean().apply {
            dataId = curBookId
            this.chapterIndex = chapterPosition
            this.chapter = chapter
            this.videoPalyTime = currentPlayer?.getCurrentPositionWhenPlaying() ?: 0L
            canShowCover = true
        }
        mBookRecordCache = record

        val bookId = record.dataId ?: novelLiveData.value?.contentId
        val userId = AccountManager.getCurrentUser()?.id ?: "guest"

        // Written under the same user-plus-content key that bookRecord reads, so guests share the
        // "guest" prefix.
        userId.let {
            PreferenceDelegate(BookRecordBean::class.java, BookRecordBean(), 11, cacheKeyOf(it + (bookId ?: "")))
                .setValue(this, this::mBookRecordCache, record)
        }

        printLog(record.toJson(), "mBookRecordCache缓存数据")
        onSuccess.invoke()
    }

}

package com.yq0101.android.ui.fragment.read

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.background.TimeBatteryReceiver
import app.comment.ui2.BrightnessObserver
import app.comment.ui2.ReadFragmentAction
import app.comment.ui2.ReadProgressListener
import app.comment.ui2.ReadTouchListener
import app.comment.ui2.ReadUiTask
import app.ext.AppLogger
import app.handler.ResultActionHandler
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.RatingBean
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.databinding.FragmentReadBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.utils.BrightnessUtils
import com.yq0101.android.ireader.widget.dialog.ReadSettingPopup
import com.yq0101.android.ireader.widget.page.NetPageLoader
import com.yq0101.android.ireader.widget.page.PageLoader
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import com.yq0101.android.ui.popup.EpisodeListPopup
import com.yq0101.yqmvvm.core.net.AppException
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The novel reader: shows the book passed under "book" page by page on a PageView (driven by a
 * [NetPageLoader] that downloads chapter text as needed), with the top bar (back, share,
 * collect, author and follow), the bottom menu (previous / next chapter, catalogue, settings,
 * night mode, page seek bar), the book cover layer and the chapter comment list.
 */
class ReadFragment : BaseFragment<ReadViewModel, FragmentReadBinding>() {

    /** The book being read, with its chapter list once the detail is loaded. */
    val novelLiveData = MutableLiveData<NovelResponse>()

    /**
     * This is null before initData, when no "book" argument was given, and after onDestroyView.
     * Every use goes through a null check.
     */
    var pageLoader: PageLoader? = null

    /** Id of the collection entry of this book when it is collected (set from the server). */
    var chapterTitle: String? = null

    /**
     * Read from the saved reading settings when the fragment object is created.
     */
    @JvmField
    var isNightMode: Boolean = ReadSettingManager.getInstance().isNightMode

    /**
     * Both properties read and write the same field.
     */
    var nightMode: Boolean
        get() = isNightMode
        set(value) {
            isNightMode = value
        }

    /** True while the chapter comment view is shown over the page. */
    @JvmField
    var isNavShown: Boolean = false

    /** Set when a touch only closed a menu, so the following tap does not open it again. */
    var isAutoScroll = false

    /** True once the chapter list refresh was started for this fragment. */
    var hasPendingLoad = false

    /** Debounce flag of the comment entry, cleared by ReadUiTask. */
    var running = false

    var episodePopup: EpisodeListPopup? = null

    /**
     * The JvmName keeps the generated getter from clashing with the getSettingPopup() function
     * declared below.
     */
    @get:JvmName("settingPopupValue")
    var settingPopup: ReadSettingPopup? = null

    fun getSettingPopup(): ReadSettingPopup? = settingPopup

    var nextChapterView: View? = null
    var prevChapterView: View? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Random per fragment instance. Every read time report from this reader carries the same id.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Start of the span not yet reported. It is reset on resume and after each report, so time
     * while paused is not counted.
     */
    private var chapterStartTime = System.currentTimeMillis()
    private var receiverRegistered = false
    /**
     * Created on first access in onResume, not with the fragment.
     */
    private val timeBatteryReceiver by lazy { TimeBatteryReceiver(this, 1) }
    private val brightnessObserver by lazy { BrightnessObserver(this, handler) }

    /** Hides the page-number tip. */
    val hideProgressTask: Runnable = ReadUiTask(this, 2)

    val readViewModel: ReadViewModel
        get() = mViewModel

    fun requireViewModel(): ReadViewModel = mViewModel

    fun requireBinding(): FragmentReadBinding = getBinding()

    val hostActivity: AppCompatActivity
        /**
         * The JvmName avoids a clash with the getHostActivity() function below.
         */
        @JvmName("hostActivityValue") get() = requireActivity() as AppCompatActivity

    fun getHostActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

    fun getBrightnessModeUri(): Uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE)

    fun getBrightnessUri(): Uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)

    fun getAutoBrightnessUri(): Uri = Settings.System.getUriFor("screen_auto_brightness_adj")

    override fun isLazyLoad(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        // Without a "book" argument nothing is set up: no page loader, no click handlers, no
        // detail request.
        val book = arguments?.getParcelable<NovelResponse>("book") ?: return
        novelLiveData.value = book
        val loader = NetPageLoader(binding.readPvPage, book)
        pageLoader = loader
        loader.setOnPageChangeListener(pageChangeListener)
        binding.readPvPage.setTouchListener(ReadTouchListener(this))
        binding.readSbChapterProgress.setOnSeekBarChangeListener(ReadProgressListener(this))
        nextChapterView = binding.readTvNextChapter
        prevChapterView = binding.readTvPreChapter

        click(binding.back, 2)
        click(binding.ivBack, 2)
        click(binding.ivShare, 1)
        click(binding.ivCollection, 0)
        click(binding.btnFollow, 25)
        click(binding.readTvPreChapter, 20)
        click(binding.readTvNextChapter, 21)
        click(binding.readTvCategory, 22)
        click(binding.readTvSetting, 23)
        click(binding.readTvNightMode, 24)

        // The menus and page tip start hidden. toggleMenu shows them.
        binding.readAblTopMenu.visibility = View.GONE
        binding.readLlBottomMenu.visibility = View.GONE
        binding.readTvPageTip.visibility = View.GONE
        updateModeButton()
        // With auto brightness off, the saved reading brightness is applied to the activity.
        if (!ReadSettingManager.getInstance().isBrightnessAuto) {
            BrightnessUtils.setBrightness(requireActivity(), ReadSettingManager.getInstance().brightness)
        }
        ReadFragmentAction(this, 4).invoke(book)
        loadBookDetail(book.contentId)
    }

    private fun click(view: View, kind: Int) {
        val action = ReadFragmentAction(this, kind)
        view.setOnClickListener { action.invoke(it) }
    }

    private val pageChangeListener = object : PageLoader.OnPageChangeListener {
        override fun onChapterChange(pos: Int) {
            binding.readTvPageTip.post(ReadUiTask(this@ReadFragment, 4))
            // The chapter buttons are enabled only when the loader has a chapter in that
            // direction.
            binding.readTvPreChapter.isEnabled = pageLoader?.hasPrevChapter() == true
            binding.readTvNextChapter.isEnabled = pageLoader?.hasNextChapter() == true
            novelLiveData.value?.durChapterIndex = pos
            ReadFragmentAction(this@ReadFragment, 19).invoke(null)
        }

        override fun requestChapters(requestChapters: List<BookChapterBean>) {
            loadChapters(requestChapters)
        }

        override fun onCategoryFinish(chapters: List<BookChapterBean>?) {
            binding.readTvPreChapter.isEnabled = pageLoader?.hasPrevChapter() == true
            binding.readTvNextChapter.isEnabled = pageLoader?.hasNextChapter() == true
        }

        override fun onPageCountChange(count: Int) {
            // Pages are numbered from 0, so 5 pages give max 4. With 0 or 1 page, max is 0 and the
            // bar is disabled.
            binding.readSbChapterProgress.max = (count - 1).coerceAtLeast(0)
            binding.readSbChapterProgress.progress = 0
            binding.readSbChapterProgress.isEnabled = count > 1
        }

        override fun onPageChange(pos: Int) {
            binding.readSbChapterProgress.post { binding.readSbChapterProgress.progress = pos }
        }
    }

    /** Loads the book detail (with the chapter list) and hands it to the reader. */
    private fun loadBookDetail(contentId: String) {
        // An empty contentId makes no request.
        if (contentId.isEmpty()) return
        lifecycleScope.launch {
            try {
                val detail = NovelRepository.getNovelDetail(contentId).await()
                // A detail without an id keeps the id it was requested by.
                if (detail.contentId.isEmpty()) detail.contentId = contentId
                ReadFragmentAction(this@ReadFragment, 17).invoke(detail)
            } catch (e: Exception) {
                // The error code comes from AppException, or "-1" for any other exception. A null
                // message becomes empty.
                ReadFragmentAction(this@ReadFragment, 18).invoke(ApiResult((e as? AppException)?.errCode ?: "-1", e.message ?: ""))
            }
        }
    }

    /** Downloads the text of [chapters] and gives it to the page loader. */
    private fun loadChapters(chapters: List<BookChapterBean>) {
        val contentId = novelLiveData.value?.contentId ?: return
        lifecycleScope.launch {
            val loaded = ArrayList<BookChapterBean>()
            var error: Exception? = null
            // Chapters are fetched one after another. A failed chapter is skipped and the rest
            // continue. Only the last error is kept and reported.
            for (chapter in chapters) {
                try {
                    val bean = NovelRepository.getNovelChapterContent(contentId, chapter.chapter?.toString()).await()
                    // Fields missing from the response are taken from the requested chapter. A
                    // chapter number of 0 counts as missing.
                    if (bean.id.isNullOrEmpty()) bean.id = chapter.id
                    if (bean.title.isNullOrEmpty()) bean.title = chapter.title
                    if (bean.chapter == null || bean.chapter == 0) bean.chapter = chapter.chapter
                    loaded.add(bean)
                } catch (e: Exception) {
                    error = e
                }
            }
            // Chapters that loaded are handed over even when others failed.
            if (loaded.isNotEmpty()) ReadFragmentAction(this@ReadFragment, 13).invoke(loaded)
            // 请求结束（成功、失败或内容为空）即移除占位，允许再次请求
            (pageLoader as? NetPageLoader)?.let { loader -> chapters.forEach { loader.removePendingChapter(it) } }
            // The error is reported after the pending marks are removed, so a retry can request
            // these chapters again.
            error?.let {
                AppLogger.log("loadChapters failed: ${it.message}", "ReadFragment", Log.WARN)
                ReadFragmentAction(this@ReadFragment, 14).invoke(ApiResult((it as? AppException)?.errCode ?: "-1", it.message ?: ""))
            }
        }
    }

    /** Reloads [bean]'s text and shows it again. */
    fun loadChapterContent(bean: BookChapterBean) {
        loadChapters(listOf(bean))
    }

    /** Loads the comments of the current chapter into the comment list ([index] is its chapter number). */
    fun loadChapterComments(index: Int, total: Int) {
        val novel = novelLiveData.value ?: return
        // The current chapter comes from chapterPos. With no loader or an out-of-range position,
        // nothing is requested.
        val chapter = pageLoader?.chapterCategory?.getOrNull(pageLoader?.chapterPos ?: -1) ?: return
        val data = mViewModel.listComments(
            entityId = novel.contentId,
            entityType = novel.categoryFirstId.toString(),
            chapterIndex = chapter.chapter.toString(),
            chapterId = chapter.id.orEmpty(),
            pageSize = 20,
        )
        val holder = CallbackHolder()
        holder.onSuccess = ResultActionHandler(this, index, total, chapter)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
    }

    /** Slides the chapter comment view in. */
    fun showCommentWithAnimation(number: Int) {
        val view = binding.cChapterView
        view.visibility = View.VISIBLE
        // Starts one view height below. Before the first layout the height is 0, so the screen
        // height is used instead.
        view.translationY = view.height.toFloat().takeIf { it > 0 } ?: resources.displayMetrics.heightPixels.toFloat()
        view.animate().translationY(0f).setDuration(300).start()
        isNavShown = true
    }

    /** Header row of the comment list. */
    fun buildHeadBean(
        type: HeadType,
        novel: NovelResponse,
        bean: BookChapterBean,
        totalCount: String? = null,
        ratingBean: RatingBean? = null,
    ): HeadBean = HeadBean(
        headType = type,
        totalCount = totalCount ?: "0",
        entityId = novel.contentId,
        entityType = novel.categoryFirstId.toString(),
        chapterId = bean.id.orEmpty(),
        chapterIndex = bean.chapter.toString(),
        chapterTitle = bean.title.orEmpty(),
        ratingBean = ratingBean ?: bean.ratingData,
        creationStatus = novel.creationStatus,
    )

    fun shareNovel(bean: ShareBean) {
        showSharePop(bean)
    }

    /** Shows an error of a request ([errorCode], [message]) on the page. */
    fun showError(errorCode: CharSequence?, message: CharSequence?) {
        // A null code or message becomes an empty string.
        showError(errorCode?.toString() ?: "", message?.toString() ?: "")
    }

    fun updateFollowView() {
        val followed = novelLiveData.value?.isFollow == true
        binding.btnFollow.isSelected = followed
        binding.btnFollow.text = getString(if (followed) R.string.has_follow else R.string.follow)
    }

    /** Asks the server for the follow state of the author and shows it. */
    fun checkFollowStatus() {
        val authorId = novelLiveData.value?.authorId ?: return
        val holder = CallbackHolder()
        holder.onSuccess = ReadFragmentAction(this, 8)
        mViewModel.getFollowStatus(authorId)
            .observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
        novelLiveData.value?.contentId?.let { id ->
            val collect = CallbackHolder()
            collect.onSuccess = ReadFragmentAction(this, 16)
            mViewModel.checkCollect(3, id)
                .observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(collect, 7)))
        }
    }

    /** Follows or unfollows the author, depending on [view]'s selected state. */
    fun requestFollow(view: View) {
        val novel = novelLiveData.value ?: return
        // The button's selected state, set by updateFollowView from isFollow, picks the request:
        // selected sends 0, otherwise 1.
        val type = if (view.isSelected) 0 else 1
        val holder = CallbackHolder()
        holder.onSuccess = ReadFragmentAction(this, 8)
        mViewModel.changeFollow(novel.authorId ?: "", type, 1, novel.contentId)
            .observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
    }

    fun updateModeButton() {
        binding.readTvNightMode.isSelected = nightMode
        binding.root.post(ReadUiTask(this, 3))
    }

    /** Opens the chapter list; picking a chapter goes to ReadFragmentAction kind 11. */
    fun showEpisodeList() {
        val novel = novelLiveData.value ?: return
        // While the cover layer is shown, no chapter is current, so the popup gets -1.
        val chapterPos = if (binding.readCover.root.visibility == View.VISIBLE) -1 else pageLoader?.chapterPos ?: 0
        val action = ReadFragmentAction(this, 11)
        episodePopup = EpisodeListPopup(requireActivity(), novel, chapterPos, false) { chapter ->
            val index = novel.creationChapterList?.indexOf(chapter) ?: -1
            action.invoke(index)
        }
        // toggleMenu flips the menus. Opened from the shown bottom menu, this hides them under the
        // popup.
        toggleMenu()
        episodePopup?.show()
    }

    /** Shows the menus when hidden and hides them when shown. */
    fun toggleMenu() {
        // The top menu's visibility alone decides. The bottom menu and tab bar follow it.
        val show = binding.readAblTopMenu.visibility != View.VISIBLE
        binding.readAblTopMenu.visibility = if (show) View.VISIBLE else View.GONE
        binding.readLlBottomMenu.visibility = if (show) View.VISIBLE else View.GONE
        binding.llBottomTab.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            showStatusBars()
            // The seek bar is synced to the current page each time the menus open.
            binding.readSbChapterProgress.progress = pageLoader?.getPagePos() ?: 0
        } else {
            hideStatusBars()
            setProgressVisible(false)
        }
    }

    private fun insetsController(): WindowInsetsControllerCompat? {
        val window = activity?.window ?: return null
        return WindowCompat.getInsetsController(window, window.decorView)
    }

    fun hideStatusBars() {
        insetsController()?.let {
            // Hidden status bars can still be swiped in for a moment.
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    private fun showStatusBars() {
        insetsController()?.show(WindowInsetsCompat.Type.statusBars())
    }

    fun setProgressVisible(visible: Boolean) {
        binding.readTvPageTip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Reports the time spent on the current chapter since the last report. */
    fun reportReadTime() {
        val novel = novelLiveData.value ?: return
        val chapter = pageLoader?.chapterCategory?.getOrNull(pageLoader?.chapterPos ?: -1) ?: return
        val now = System.currentTimeMillis()
        val spent = now - chapterStartTime
        // Spans of 10 ms or less are not sent and do not reset the start, so they count toward the
        // next report.
        if (spent <= 10) return
        chapterStartTime = now
        mViewModel.reportChapterReadTime(novel.contentId, chapter.id.orEmpty(), sessionId, spent)
    }

    override fun onResume() {
        super.onResume()
        chapterStartTime = System.currentTimeMillis()
        // The flag prevents a second registration on repeated resumes. onPause clears it after
        // unregistering.
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_TIME_TICK)
            }
            requireContext().registerReceiver(timeBatteryReceiver, filter)
            requireContext().contentResolver.apply {
                registerContentObserver(getBrightnessModeUri(), false, brightnessObserver)
                registerContentObserver(getBrightnessUri(), false, brightnessObserver)
                registerContentObserver(getAutoBrightnessUri(), false, brightnessObserver)
            }
            receiverRegistered = true
        }
    }

    override fun onPause() {
        super.onPause()
        reportReadTime()
        // The view may already be gone here, so binding is read only when it exists.
        val showCover = view != null && binding.readCover.root.visibility == View.VISIBLE
        pageLoader?.saveRecord(showCover) { record -> ReadFragmentAction(this, 3).invoke(record) }
        if (receiverRegistered) {
            // unregisterReceiver throws if the receiver is not registered. runCatching keeps
            // onPause going.
            runCatching { requireContext().unregisterReceiver(timeBatteryReceiver) }
            requireContext().contentResolver.unregisterContentObserver(brightnessObserver)
            receiverRegistered = false
        }
    }

    override fun onDestroyView() {
        // The popup is dismissed so it does not outlive the view.
        settingPopup?.dismiss()
        settingPopup = null
        episodePopup = null
        // Work still queued on this fragment's handler is dropped before the views go away.
        handler.removeCallbacksAndMessages(null)
        // The book is closed before the loader is dropped, since nothing can reach it afterwards.
        pageLoader?.closeBook()
        pageLoader = null
        super.onDestroyView()
    }
}

/*
 * Runs a paged novel reader over a 20-chapter sample novel that it builds itself and hands to the
 * view model. Pages sit in a horizontal ViewPager2, with a chapter drawer, top and bottom
 * toolbars, a settings sheet and a per-paragraph comment sheet. Input flows one way: swipes,
 * drawer taps, the chapter seek bar and the prev/next buttons all call into the view model. The
 * LiveData observers in onInitExtra then push the chapter index, settings, toolbar visibility and
 * selected paragraph back into the views. The chapter observer and the page-change callback share
 * the isSettingPosition flag, so a chapter change that one of them causes is not echoed back by
 * the other.
 */
package com.yq0101.android.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.data.model.Comment
import com.yq0101.android.data.model.Novel
import com.yq0101.android.data.model.PageMode
import com.yq0101.android.data.model.Paragraph
import com.yq0101.android.data.model.ReadingSettings
import com.yq0101.android.data.model.ReadingSettingsManager
import com.yq0101.android.data.vm.ReadingViewModel
import com.yq0101.android.databinding.ActivityReadingBinding
import com.yq0101.android.databinding.LayoutCommentDialogBinding
import com.yq0101.android.databinding.LayoutReadingSettingsBinding
import com.yq0101.android.ui.adapter.BackgroundColorAdapter
import com.yq0101.android.ui.adapter.ChapterAdapter
import com.yq0101.android.ui.adapter.CommentAdapter
import com.yq0101.android.ui.adapter.ReadingPagerAdapter
import com.yq0101.android.ui.transformer.PageTransformerFactory
import com.yq0101.yqmvvm.base.ui.BaseVbActivity

/**
 * mBind and mViewModel are not declared here and come from BaseVbActivity, typed by the two
 * generic arguments.
 */
class ReadingActivity : BaseVbActivity<ReadingViewModel, ActivityReadingBinding>() {

    /**
     * Assigned in setupViewPager, which returns early without assigning it when the view model
     * holds no novel.
     */
    private lateinit var readingPagerAdapter: ReadingPagerAdapter
    private lateinit var chapterAdapter: ChapterAdapter

    /**
     * While true, onPageSelected does not touch the chapter index and the chapter observer does
     * not move the pager. Each guarded block resets it before returning, so it only affects
     * callbacks that run synchronously inside that block.
     */
    private var isSettingPosition = false

    override fun initData(savedInstanceState: Bundle?) {
        // Order matters: the novel has to be in the view model before the pager and chapter list
        // read it, and both adapters must exist before onInitExtra's callbacks touch them.
        setupImmersiveMode()
        // A new sample novel is built on every initData call, so it is rebuilt whenever the
        // activity is recreated.
        val novel = createSampleNovel()
        mViewModel.initNovel(novel)
        setupViewPager()
        setupChapterList()
        setupClickListeners()
    }

    override fun onInitExtra() {
        // Receives every chapter index, whatever set it: swipe, drawer, seek bar or prev/next. As
        // with any LiveData observer, it also gets the current value once it becomes active.
        mViewModel.currentChapterIndex.observe(this) { index ->
            // 更新章节信息UI
            updateChapterInfo(index)
            
            // 定位到该章节的第一页
            if (!isSettingPosition) {
                isSettingPosition = true
                // Chapter indices are mapped to pager positions, which run across all chapters. A
                // negative result means no page, and the pager then stays where it is.
                val firstPageOfChapter = readingPagerAdapter.getFirstPageOfChapter(index)
                if (firstPageOfChapter >= 0) {
                    // Any onPageSelected dispatched while this call runs sees the flag set and
                    // skips its chapter update.
                    mBind.viewPager.setCurrentItem(firstPageOfChapter, true) // 带动画滚动
                }
                isSettingPosition = false
            }
            
            // The drawer highlight follows the index even when the pager did not move.
            chapterAdapter.setSelectedChapter(index)
        }

        // 观察阅读设置变化
        mViewModel.readingSettings.observe(this) { settings ->
            applyReadingSettings(settings)
            // Pages are styled by the adapter, so it gets each settings value as well, after the
            // pager background and transformer have been applied.
            readingPagerAdapter.updateSettings(settings)
        }

        // 观察工具栏可见性
        mViewModel.isToolbarVisible.observe(this) { visible ->
            toggleToolbars(visible)
        }

        // 观察选中的段落（评论功能）
        mViewModel.selectedParagraph.observe(this) { paragraph ->
            paragraph?.let {
                // Null selections are ignored, and each non-null value opens a fresh comment
                // sheet.
                showCommentDialog(it)
            }
        }
    }

    private fun setupImmersiveMode() {
        // Covers the deprecated statusBarColor setter and systemUiVisibility flags used in this
        // block.
        @Suppress("DEPRECATION")
        window.run {
            // statusBarColor only takes effect when the translucent flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so these two lines must precede it.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            
            // 内容延伸到状态栏下方
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        }
    }

    private fun setupViewPager() {
        // Without a novel no adapter is created and the pager stays empty.
        val novel = mViewModel.novel.value ?: return
        // Screen size in pixels is handed to the adapter together with the chapters and the
        // current settings.
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // The first lambda takes taps and ignores them. The second takes long presses and forwards
        // the paragraph to selectParagraph.
        readingPagerAdapter = ReadingPagerAdapter(
            novel.chapters,
            mViewModel.readingSettings.value ?: ReadingSettings(),
            screenWidth,
            screenHeight,
            {
                // 段落点击不做处理
            },
            { paragraph ->
                // 段落长按 - 显示评论
                mViewModel.selectParagraph(paragraph)
            }
        )

        mBind.viewPager.apply {
            adapter = readingPagerAdapter

            orientation = ViewPager2.ORIENTATION_HORIZONTAL
 
            // 注册页面变化监听器
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 根据页面位置更新章节索引
                    if (!isSettingPosition) {
                        // Each selected page is mapped back to the chapter that owns it. The view
                        // model is only told when that chapter differs from the current one, so
                        // swipes inside a chapter emit nothing.
                        val chapterIndex = readingPagerAdapter.getChapterIndexByPage(position)
                        if (mViewModel.currentChapterIndex.value != chapterIndex) {
                            // The flag keeps the observer from jumping to the chapter's first
                            // page, so a swipe back stays on the previous chapter's last page.
                            isSettingPosition = true
                            mViewModel.switchChapter(chapterIndex)
                            isSettingPosition = false
                        }
                    }
                }
            })

            // 设置初始页面
            val initialChapterIndex = mViewModel.currentChapterIndex.value ?: 0
            // Opens on the first page of the current chapter, or of chapter 0 when none is set,
            // without animation.
            val initialPage = readingPagerAdapter.getFirstPageOfChapter(initialChapterIndex)
            setCurrentItem(initialPage, false)
        }
    }

    private fun setupChapterList() {
        val novel = mViewModel.novel.value ?: return

        // indexOf returns the position of the first equal chapter in the novel's list, or -1 when
        // none matches, and that value goes straight to switchChapter.
        chapterAdapter = ChapterAdapter { chapter ->
            val index = novel.chapters.indexOf(chapter)
            mViewModel.switchChapter(index)
            mBind.drawerLayout.closeDrawer(Gravity.START)
        }

        mBind.rvChapters.apply {
            layoutManager = LinearLayoutManager(this@ReadingActivity)
            adapter = chapterAdapter
        }
        // The drawer lists the same chapter objects the pager was built from, so positions in both
        // lists match.
        chapterAdapter.submitList(novel.chapters)

        // 设置当前章节高亮
        chapterAdapter.setSelectedChapter(mViewModel.currentChapterIndex.value ?: 0)
    }

    private fun setupClickListeners() {
        // 中间点击区域 - 切换工具栏
        mBind.centerClickArea.setOnClickListener {
            mViewModel.toggleToolbar()
        }

        // 返回按钮
        mBind.btnBack.setOnClickListener {
            finish()
        }

        // 上一章
        mBind.btnPrevChapter.setOnClickListener {
            mViewModel.previousChapter()
        }

        // 下一章
        mBind.btnNextChapter.setOnClickListener {
            mViewModel.nextChapter()
        }

        // 目录
        mBind.btnCatalog.setOnClickListener {
            mBind.drawerLayout.openDrawer(Gravity.START)
        }

        // 设置按钮
        mBind.btnSettings.setOnClickListener {
            showSettingsDialog()
        }

        // 章节进度滑动条
        mBind.seekBarChapter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags change the label while dragging. The chapter itself switches on
            // release, so sliding across many chapters does not move the pager at every step.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    updateChapterProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // Progress is the zero-based chapter index, because updateChapterInfo sets max
                    // to size - 1.
                    mViewModel.switchChapter(it.progress)
                }
            }
        })
    }

    private fun updateChapterInfo(index: Int) {
        val novel = mViewModel.novel.value ?: return
        val chapter = novel.chapters.getOrNull(index) ?: return

        mBind.tvNovelTitle.text = novel.title
        mBind.tvChapterTitle.text = chapter.title
        // Shown one-based: index 4 in a 20-chapter novel reads "5/20".
        mBind.tvChapterProgress.text = "${index + 1}/${novel.chapters.size}"
        mBind.seekBarChapter.apply {
            // With max at size - 1, progress 0..max maps directly onto chapter indices. Setting
            // progress here is not fromUser, so it does not trigger updateChapterProgress.
            max = novel.chapters.size - 1
            progress = index
        }
    }

    private fun updateChapterProgress(progress: Int) {
        val novel = mViewModel.novel.value ?: return
        // Uses the same one-based label format as updateChapterInfo, but only while the thumb is
        // being dragged and before any switch.
        mBind.tvChapterProgress.text = "${progress + 1}/${novel.chapters.size}"
    }

    private fun applyReadingSettings(settings: ReadingSettings) {
        // 应用背景颜色
        mBind.viewPager.setBackgroundColor(settings.backgroundColor)

        // 应用翻页模式
        val transformer = PageTransformerFactory.create(settings.pageMode)
        // A new transformer is created for every settings emission and replaces the previous one.
        mBind.viewPager.setPageTransformer(transformer)

        // 应用亮度设置
        if (settings.brightness >= 0) {
            // Reassigning window.attributes pushes the edited layout params back to the window.
            // Editing the returned copy alone would not.
            window.attributes = window.attributes.apply {
                screenBrightness = settings.brightness
            }
        }

        // 应用护眼模式
        if (settings.isNightMode) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    private fun toggleToolbars(visible: Boolean) {
        // Hiding slides the top bar up and the bottom bar down by their own heights. Showing
        // slides both back to offset 0.
        val topBarAnimator = ObjectAnimator.ofFloat(mBind.topBar, "translationY",
            if (visible) 0f else -mBind.topBar.height.toFloat())
        val bottomBarAnimator = ObjectAnimator.ofFloat(mBind.bottomBar, "translationY",
            if (visible) 0f else mBind.bottomBar.height.toFloat())

        topBarAnimator.duration = 300
        bottomBarAnimator.duration = 300

        // Bars become visible before they animate in, so the slide can be seen.
        if (visible) {
            mBind.topBar.visibility = View.VISIBLE
            mBind.bottomBar.visibility = View.VISIBLE
        }

        topBarAnimator.start()
        bottomBarAnimator.start()

        if (!visible) {
            // GONE is applied only after the 300 ms slide has run. The runnable is posted on the
            // top bar's handler but hides both bars.
            mBind.topBar.postDelayed({
                mBind.topBar.visibility = View.GONE
                mBind.bottomBar.visibility = View.GONE
            }, 300)
        }
    }

    /**
     * Remembers the last settings sheet shown so onDestroy can dismiss it.
     */
    private var settingsDialog: BottomSheetDialog? = null

    private fun showSettingsDialog() {
        // A new binding and sheet are inflated on every open; no earlier dialog is reused.
        val dialogBinding = LayoutReadingSettingsBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogBinding.root)

        // The handlers below copy the latest settings, not this snapshot, so the changes made in
        // this dialog add up: raising the font from 16 twice gives 18.
        val settings = mViewModel.readingSettings.value ?: ReadingSettings()
        // Falls back to the opening snapshot only while the LiveData holds no value.
        fun latest() = mViewModel.readingSettings.value ?: settings

        // 设置字体大小
        dialogBinding.tvFontSize.text = settings.fontSize.toInt().toString()

        // 设置亮度
        dialogBinding.seekBarBrightness.progress = (settings.brightness * 100).toInt()

        // 设置护眼模式
        dialogBinding.switchNightMode.isChecked = settings.isNightMode

        // 设置背景色选择列表
        val backgroundColorAdapter = BackgroundColorAdapter { index ->
            val color = ReadingSettingsManager.presetBackgroundColors[index]
            // Background and text colours are taken from the same preset index, so each preset
            // brings its own matching text colour.
            val textColor = ReadingSettingsManager.getTextColorForBackground(index)
            val newSettings = latest().copy(
                backgroundColor = color,
                textColor = textColor
            )
            mViewModel.updateSettings(newSettings)
        }
        
        dialogBinding.rvBackgroundColors.apply {
            layoutManager = LinearLayoutManager(this@ReadingActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = backgroundColorAdapter
        }
        backgroundColorAdapter.submitList(ReadingSettingsManager.presetBackgroundColors)

        // 字体大小调节
        dialogBinding.btnIncreaseFontSize.setOnClickListener {
            val current = latest()
            // Font size is clamped to 12..30. At 30, a further tap keeps 30 but still posts the
            // settings again.
            val newSize = (current.fontSize + 1).coerceAtMost(30f)
            // The label is written here directly, because no observer feeds settings back into
            // this dialog.
            dialogBinding.tvFontSize.text = newSize.toInt().toString()
            mViewModel.updateSettings(current.copy(fontSize = newSize))
        }

        dialogBinding.btnDecreaseFontSize.setOnClickListener {
            val current = latest()
            val newSize = (current.fontSize - 1).coerceAtLeast(12f)
            dialogBinding.tvFontSize.text = newSize.toInt().toString()
            mViewModel.updateSettings(current.copy(fontSize = newSize))
        }

        // 亮度调节
        dialogBinding.seekBarBrightness.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Progress is divided by 100: 65 becomes a brightness of 0.65.
                        val brightness = progress / 100f
                        mViewModel.updateSettings(latest().copy(brightness = brightness))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )

        // 设置按钮的点击情况
        setupPageModeButtons(dialogBinding, settings)

        // 护眼模式
        dialogBinding.switchNightMode.setOnCheckedChangeListener { _, isChecked ->
            val newSettings = if (isChecked) {
                // Switching night mode on or off also overwrites the background and text colours
                // with fixed pairs, replacing any preset picked from the colour list.
                latest().copy(
                    isNightMode = true,
                    backgroundColor = Color.parseColor("#1E1E1E"),
                    textColor = Color.parseColor("#CCCCCC")
                )
            } else {
                latest().copy(
                    isNightMode = false,
                    backgroundColor = Color.parseColor("#F5E9D5"),
                    textColor = Color.parseColor("#333333")
                )
            }
            mViewModel.updateSettings(newSettings)
        }

        // Stored so onDestroy can dismiss it.
        settingsDialog = dialog
        dialog.show()
    }

    private fun setupPageModeButtons(
        binding: LayoutReadingSettingsBinding,
        currentSettings: ReadingSettings
    ) {
        // One map drives both the initial selection and the click handling, so at most one button
        // starts out selected and each click leaves exactly one selected.
        val pageModeButtons = mapOf(
            PageMode.SIMULATION to binding.btnPageModeSimulation,
            PageMode.COVER to binding.btnPageModeCover,
            PageMode.SLIDE to binding.btnPageModeSlide,
            PageMode.SCROLL to binding.btnPageModeScroll,
            PageMode.NONE to binding.btnPageModeNone
        )

        // 设置当前选中的按钮
        pageModeButtons.forEach { (mode, button) ->
            button.isSelected = (mode == currentSettings.pageMode)
        }

        // 设置按钮点击事件
        pageModeButtons.forEach { (mode, button) ->
            button.setOnClickListener {
                // 清除其他按钮的选择
                pageModeButtons.values.forEach { it.isSelected = false }
                // Button state changes locally first. The mode is then copied onto the latest
                // settings, falling back to the snapshot passed in.
                button.isSelected = true

                // 更新设置
                mViewModel.updateSettings((mViewModel.readingSettings.value ?: currentSettings).copy(pageMode = mode))
            }
        }
    }

    /**
     * Remembers the last comment sheet shown so onDestroy can dismiss it.
     */
    private var commentDialog: BottomSheetDialog? = null

    private fun showCommentDialog(paragraph: Paragraph) {
        // Every selection gets a fresh binding, adapter and sheet.
        val dialogBinding = LayoutCommentDialogBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogBinding.root)

        // 显示段落内容
        dialogBinding.tvParagraphContent.text = paragraph.text

        // 加载评论列表
        val commentAdapter = CommentAdapter()
        dialogBinding.rvComments.apply {
            layoutManager = LinearLayoutManager(this@ReadingActivity)
            adapter = commentAdapter
        }
        // Shows only the comments carried on the paragraph object itself.
        commentAdapter.submitList(paragraph.comments)

        // 关闭按钮
        dialogBinding.btnClose.setOnClickListener {
            dialog.dismiss()
            // Closing by button clears the selection here. The dismiss listener below clears it
            // again, since dismiss() also triggers it.
            mViewModel.clearParagraphSelection()
        }

        // 发送评论
        dialogBinding.btnSendComment.setOnClickListener {
            val content = dialogBinding.etComment.text.toString()
            // Empty input is ignored. Non-empty text clears the field and hides the keyboard using
            // the field's window token.
            if (content.isNotEmpty()) {
                dialogBinding.etComment.text?.clear()
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(dialogBinding.etComment.windowToken, 0)
            }
        }

        // Runs on every way the sheet closes, including swipe-down, back and the close button.
        dialog.setOnDismissListener {
            mViewModel.clearParagraphSelection()
        }

        commentDialog = dialog
        dialog.show()
    }

    /**
     * 创建示例小说数据
     */
    private fun createSampleNovel(): Novel {
        // Builds 20 chapters with ids chapter_1 to chapter_20 and zero-based index fields 0 to 19.
        val chapters = mutableListOf<Chapter>()

        for (i in 1..20) {
            // trimIndent strips the shared leading indent. The text is then split on newlines
            // below, so each line, including the blank one, becomes its own paragraph.
            val content = """
                这是第${i}章的内容。
                
                这里有很多精彩的故事情节。
                主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。这一章的内容非常精彩，让人欲罢不能。
                故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。
                通过不懈的努力，他终于克服了困难，取得了进步。这一章的内容非常精彩，让人欲罢不能。故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。这一章的内容非常精彩，让人欲罢不能。故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。
                这一章的内容非常精彩，让人欲罢不能。
                故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。      故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。      故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。      故事还在继续，让我们期待下一章的精彩内容吧这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。
                这一章的内容非常精彩，让人欲罢不能。
                故事还在继续，让我们期待下一章的精彩内容吧！
            """.trimIndent()

            // A paragraph's index is its line position, and only the index-0 line gets a sample
            // comment.
            chapters.add(
                Chapter(
                    id = "chapter_$i",
                    index = i - 1,
                    title = "第${i}章 精彩故事",
                    content = content,
                    paragraphs = content.split("\n").mapIndexed { index, text ->
                        Paragraph(
                            index = index,
                            text = text,
                            comments = if (index == 0) listOf(
                                Comment(
                                    "c1",
                                    "读者A",
                                    "",
                                    "这段写得太好了！",
                                    99,
                                    System.currentTimeMillis()
                                )
                            ) else emptyList()
                        )
                    }
                )
            )
        }

        // Chapters go into the novel in loop order, so list position equals each chapter's index
        // field.
        return Novel(
            id = "novel_001",
            title = "示例小说",
            author = "作者",
            chapters = chapters
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sheets still showing are dismissed so their windows do not outlive the activity.
        settingsDialog?.dismiss()
        commentDialog?.dismiss()
    }
}

/*
 * Book detail screen filled from a locally built sample novel. initData builds the novel, writes
 * it into the views, then wires the buttons. Each reading action starts ReadingActivity with the
 * novel id, the title and an optional chapter index. The chapter list bottom sheet lets the user
 * pick a chapter or flip the display order, and onDestroy closes the last sheet that was opened.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.data.model.Novel
import com.yq0101.android.data.model.Paragraph
import com.yq0101.android.data.vm.ReadingViewModel
import com.yq0101.android.databinding.ActivityNovelDetailBinding
import com.yq0101.android.databinding.DialogChapterListBinding
import com.yq0101.android.ui.adapter.ChapterAdapter
import com.yq0101.yqmvvm.ext.util.clickNoRepeat
import com.yq0101.yqmvvm.ext.util.toast

/**
 * 小说详情页
 */
class NovelDetailActivity : BaseActivity<ReadingViewModel, ActivityNovelDetailBinding>() {

    /**
     * Set only in initData; if it were null, neither the views nor the click listeners would be
     * set up.
     */
    private var currentNovel: Novel? = null
    /**
     * Each open of the chapter list builds a new sheet and replaces this reference, so onDestroy
     * dismisses only the latest one.
     */
    private var chapterListDialog: BottomSheetDialog? = null

    override val toolbarTitle: String
        get() = "书籍详情"

    override fun initData(savedInstanceState: Bundle?) {
        // 创建测试数据
        currentNovel = createSampleNovel()
        currentNovel?.let { novel ->
            setupNovelInfo(novel)
            setupClickListeners(novel)
        }
    }

    override fun onInitExtra() {}

    /**
     * 设置小说信息
     */
    private fun setupNovelInfo(novel: Novel) {
        mBind.apply {
            tvNovelTitle.text = novel.title
            tvNovelAuthor.text = "作者：${novel.author}"
            tvNovelCategory.text = "分类：${novel.category ?: "都市"}"
            tvNovelStatus.text = if (novel.isFinished) "完结" else "连载中"
            // Integer division: 2350000 / 10000 = 235, shown as 235万字; any count below 10000 shows
            // 0.
            tvNovelWordCount.text = "${novel.wordCount / 10000}万字"
            tvNovelIntro.text = novel.intro ?: "暂无简介"

            // 设置章节信息
            tvChapterCount.text = "共${novel.chapters.size}章"
            val lastChapter = novel.chapters.lastOrNull()
            tvLatestChapter.text = lastChapter?.title ?: "暂无章节"

            // 设置封面图片
            ivNovelCover.setImageResource(R.mipmap.ic_launcher)

            // 检查阅读进度
            val savedProgress = loadReadingProgress(novel.id)
            // Progress is a zero-based chapter index, and 0 is treated as not started.
            if (savedProgress > 0) {
                tvReadingProgress.visibility = View.VISIBLE
                // If the index is past the end of the chapter list, getOrNull yields null and the
                // label falls back to 第N章 with N = index + 1, e.g. index 5 gives 第6章.
                tvReadingProgress.text = "已读至：${novel.chapters.getOrNull(savedProgress)?.title ?: "第${savedProgress + 1}章"}"
                btnContinueReading.text = "继续阅读"
            } else {
                tvReadingProgress.visibility = View.GONE
                btnContinueReading.text = "开始阅读"
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners(novel: Novel) {
        mBind.apply {
            // 继续阅读/开始阅读
            btnContinueReading.clickNoRepeat {
                startReading(novel)
            }

            // 加入书架
            btnAddToBookshelf.clickNoRepeat {
                addToBookshelf(novel)
            }

            // 章节目录
            btnChapterList.clickNoRepeat {
                showChapterListDialog(novel)
            }

            // 下载
            btnDownload.clickNoRepeat {
                toast("下载功能开发中")
            }

            // 展开/收起简介
            tvNovelIntro.setOnClickListener {
                // Any limit other than 3 collapses to 3, so if the layout does not start at 3
                // lines, the first tap shrinks the text instead of expanding it.
                tvNovelIntro.maxLines = if (tvNovelIntro.maxLines == 3) {
                    Int.MAX_VALUE
                } else {
                    3
                }
            }

            // 最新章节点击
            layoutLatestChapter.clickNoRepeat {
                // Passes the last index: 99 for the 100 sample chapters, or -1 if the list is
                // empty.
                startReading(novel, novel.chapters.size - 1)
            }
        }
    }

    /**
     * 开始阅读
     */
    private fun startReading(novel: Novel, chapterIndex: Int? = null) {
        val intent = Intent(this, ReadingActivity::class.java).apply {
            putExtra("novel_id", novel.id)
            putExtra("novel_title", novel.title)
            // The extra is omitted when no index is given, so the main read button sends no
            // chapter_index.
            chapterIndex?.let { putExtra("chapter_index", it) }
        }
        startActivity(intent)
    }

    /**
     * 加入书架
     */
    private fun addToBookshelf(novel: Novel) {
        // TODO: 实现加入书架功能
        toast("已加入书架")
        // The button is disabled after the first tap so it cannot be pressed again; this state
        // lives only in the view.
        mBind.btnAddToBookshelf.text = "已在书架"
        mBind.btnAddToBookshelf.isEnabled = false
    }

    /**
     * 显示章节目录弹窗
     */
    private fun showChapterListDialog(novel: Novel) {
        val dialogBinding = DialogChapterListBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)

        val adapter = ChapterAdapter { chapter ->
            val index = novel.chapters.indexOf(chapter)
            dialog.dismiss()
            startReading(novel, index)
        }

        dialogBinding.rvChapters.apply {
            layoutManager = LinearLayoutManager(this@NovelDetailActivity)
            this.adapter = adapter
        }

        adapter.submitList(novel.chapters)
        dialogBinding.tvTitle.text = "目录（共${novel.chapters.size}章）"

        // 排序按钮
        var isReversed = false
        dialogBinding.btnSort.clickNoRepeat {
            isReversed = !isReversed
            adapter.submitList(if (isReversed) novel.chapters.reversed() else novel.chapters)
            // The label names the order the next tap will switch to.
            dialogBinding.btnSort.text = if (isReversed) "正序" else "倒序"
        }

        this.chapterListDialog = dialog
        dialog.show()
    }

    /**
     * 加载阅读进度
     */
    private fun loadReadingProgress(novelId: String): Int {
        // Always 0, so setupNovelInfo takes the not-yet-started branch.
        return 0
    }

    private fun createSampleNovel(): Novel {
        // 创建一些示例章节
        val chapters = mutableListOf<Chapter>()
        // The inclusive range yields 100 chapters with order 0..99 and ids chapter_1..chapter_100.
        for (i in 1..100) {
            val content = """
                这是第${i}章的内容。
                
                漆黑一片的五官，瞬间被拳猛然袭来，那硕大的拳影遮天蔽日，使整个世界陷入了一片黑暗之中。躲在旁边的Bug，蜘蛛侠众人早已被震撼得目瞪口呆。
                
                奥川再用力扣扳机的时候，顺着手中力扣扳机，竟发现扳机无法拉动了，低头仔细一看，发现那一百原本插在自己扳机位置上的手一手指，黑旋风扣在自己的扳机之下，让整把枪无法继续击发子弹。
                
                这里有很多精彩的故事情节。主人公在这一章遇到了很多挑战，但他没有放弃。通过不懈的努力，他终于克服了困难，取得了进步。
                
                故事还在继续，让我们期待下一章的精彩内容吧！
            """.trimIndent()

            chapters.add(
                Chapter(
                    id = "chapter_$i",
                    order = i - 1,
                    title = "第${i}章：末日降临",
                    content = content,
                    paragraphs = content.split("\n").mapIndexed { idx, text ->
                        Paragraph(idx, text, emptyList())
                    }
                )
            )
        }

        return Novel(
            id = "novel_001",
            title = "末日降临",
            author = "网络作家",
            intro = "漆黑一片的五官，瞬间被拳猛然袭来，那硕大的拳影遮天蔽日，使整个世界陷入了一片黑暗之中。躲在旁边的Bug，蜘蛛侠众人早已被震撼得目瞪口呆。\n\n这是一部精彩的末日题材小说，讲述了人类在末日来临时的生存故事...",
            category = "科幻",
            wordCount = 2350000,
            isFinished = false,
            chapters = chapters
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        chapterListDialog?.dismiss()
    }
}

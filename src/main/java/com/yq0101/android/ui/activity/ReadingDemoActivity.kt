/*
 * Fills a demo screen with three in-memory sample novels and makes each novel row open a detail
 * screen, while a separate button opens the reader for the first novel. The novels and their
 * chapters are built locally by createSampleNovels and createNovel when the screen starts.
 * Navigation sends only the novel id and title as intent extras; the built chapters stay in this
 * activity.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.data.model.Novel
import com.yq0101.android.data.model.Paragraph
import com.yq0101.android.data.vm.ReadingViewModel
import com.yq0101.android.databinding.ActivityReadingDemoBinding
import com.yq0101.yqmvvm.ext.util.clickNoRepeat

/**
 * 阅读功能演示Activity
 */
class ReadingDemoActivity : BaseActivity<ReadingViewModel, ActivityReadingDemoBinding>() {

    override val toolbarTitle: String = "阅读功能演示"

    override fun initData(savedInstanceState: Bundle?) {
        setupNovelList()
    }

    override fun onInitExtra() {
    }

    private fun setupNovelList() {
        // The rows index the list directly at 0, 1 and 2, so the sample list must hold at least
        // three novels or this throws IndexOutOfBoundsException.
        val novels = createSampleNovels()
        
        // 第一本书
        mBind.tvNovel1.text = novels[0].title
        mBind.tvAuthor1.text = novels[0].author
        mBind.layoutNovel1.clickNoRepeat {
            openNovelDetail(novels[0])
        }
        
        // 第二本书
        mBind.tvNovel2.text = novels[1].title
        mBind.tvAuthor2.text = novels[1].author
        mBind.layoutNovel2.clickNoRepeat {
            openNovelDetail(novels[1])
        }
        
        // 第三本书
        mBind.tvNovel3.text = novels[2].title
        mBind.tvAuthor3.text = novels[2].author
        mBind.layoutNovel3.clickNoRepeat {
            openNovelDetail(novels[2])
        }
        
        // 直接阅读按钮
        mBind.btnDirectReading.clickNoRepeat {
            // The detail screen is skipped here: the button opens the reader straight away, always
            // with the first sample novel.
            openReading(novels[0])
        }
    }

    private fun openNovelDetail(novel: Novel) {
        val intent = Intent(this, NovelDetailActivity::class.java).apply {
            // Both navigation methods use the same extra keys, "novel_id" and "novel_title", so
            // both target screens read the same keys.
            putExtra("novel_id", novel.id)
            putExtra("novel_title", novel.title)
        }
        startActivity(intent)
    }

    private fun openReading(novel: Novel) {
        val intent = Intent(this, ReadingActivity::class.java).apply {
            putExtra("novel_id", novel.id)
            putExtra("novel_title", novel.title)
        }
        startActivity(intent)
    }

    private fun createSampleNovels(): List<Novel> {
        return listOf(
            createNovel("1", "末日降临", "网络作家", "科幻", "漆黑一片的五官，瞬间被拳猛然袭来，那硕大的拳影遮天蔽日，使整个世界陷入了一片黑暗之中...", 100),
            createNovel("2", "都市修仙", "仙侠大师", "仙侠", "一个现代青年意外获得修仙传承，从此踏上都市修仙之路，笑傲都市，纵横三界...", 80),
            createNovel("3", "王者归来", "热血作者", "玄幻", "一代兵王退隐都市，却被迫卷入一场惊天阴谋，且看他如何重振雄风，王者归来...", 120)
        )
    }

    private fun createNovel(id: String, title: String, author: String, category: String, intro: String, chapterCount: Int): Novel {
        // The range is 1-based and inclusive, so a chapterCount of 100 gives exactly 100 chapters,
        // numbered 1 to 100.
        val chapters = (1..chapterCount).map { index ->
            val content = """
                这是第${index}章的内容。
                
                漆黑一片的五官，瞬间被拳猛然袭来，那硕大的拳影遮天蔽日，使整个世界陷入了一片黑暗之中。
                
                躲在旁边的Bug，蜘蛛侠众人早已被震撼得目瞪口呆。
                
                奥川再用力扣扳机的时候，顺着手中力扣扳机，竟发现扳机无法拉动了。
                
                故事还在继续，精彩内容请期待下一章...
            """.trimIndent()
            
            // Splitting on newlines keeps the blank lines between text lines as empty paragraphs.
            // The 9-line template gives paragraphs 0 to 8, and the odd-numbered ones are empty.
            val paragraphs = content.split("\n").mapIndexed { paragraphIndex, paragraphContent ->
                Paragraph(paragraphIndex, paragraphContent, emptyList())
            }
            
            // The chapter index is 0-based, while the id and title use the 1-based number. For
            // example, chapter 1 of novel "2" gets id chapter_2_1 and index 0.
            Chapter(
                id = "chapter_${id}_${index}",
                index = index - 1,
                title = "第${index}章：精彩故事",
                content = content,
                paragraphs = paragraphs
            )
        }
        
        // The word count is an estimate of 2000 per chapter, not a count of the content. For
        // example, 120 chapters gives 240000.
        return Novel(
            id = id,
            title = title,
            author = author,
            category = category,
            intro = intro,
            wordCount = chapterCount * 2000,
            isFinished = false,
            chapters = chapters
        )
    }
}

/*
 * Splits chapters into screen-sized pages by estimating the pixel height of each paragraph with a
 * TextPaint. splitChapter fills pages greedily, numbering them from 0 within a chapter.
 * createPagesForChapters joins all chapters and renumbers the pages globally. Height is measured
 * as line count times a line height built from the font metrics and the spacing factor. Each Page
 * keeps its chapter identity and the range of paragraph indices it covers.
 */
package com.yq0101.android.ui.helper

import android.text.TextPaint
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.data.model.Paragraph
import kotlin.math.max

/**
 * 章节分页工具类
 * 根据屏幕尺寸将章节内容分割成多页
 */
object PageSplitter {

    /**
     * 分页结果
     */
    data class Page(
        val pageIndex: Int,           // 全局页码
        val chapterIndex: Int,         // 章节索引
        val chapterId: String,         // 章节ID
        val chapterTitle: String,      // 章节标题
        val paragraphs: List<Paragraph>, // 该页包含的段落
        val startParagraphIndex: Int,  // 起始段落索引
        val endParagraphIndex: Int      // 结束段落索引
    )

    /**
     * 将章节列表分割成页面列表
     *
     * @param chapters 章节列表
     * @param textPaint 文字画笔（用于测量文字尺寸）
     * @param availableWidth 页面可用宽度（像素）
     * @param availableHeight 页面可用高度（像素）
     * @param lineSpacing 行间距倍数
     * @return 页面列表
     */
    fun createPagesForChapters(
        chapters: List<Chapter>,
        textPaint: TextPaint,
        availableWidth: Float,
        availableHeight: Float,
        lineSpacing: Float = 1.5f
    ): List<Page> {
        val pages = mutableListOf<Page>()
        var globalPageIndex = 0

        chapters.forEach { chapter ->
            val chapterPages =
                splitChapter(
                    chapter,
                    textPaint,
                    availableWidth,
                    availableHeight,
                    lineSpacing
                )
            // pageIndex is replaced by a running global counter. If chapter A gives 3 pages and
            // chapter B gives 2, B's pages become 3 and 4.
            chapterPages.forEach { page ->
                pages.add(
                    page.copy(
                        pageIndex = globalPageIndex++
                    )
                )
            }
        }

        return pages
    }

    /**
     * 将单个章节分割成多页
     */
    fun splitChapter(
        chapter: Chapter,
        textPaint: TextPaint,
        availableWidth: Float,
        availableHeight: Float,
        lineSpacing: Float = 1.5f
    ): List<Page> {
        val pages = mutableListOf<Page>()
        if (chapter.paragraphs.isEmpty()) {
            // A chapter with no paragraphs gives no pages, so it adds nothing to the global
            // numbering.
            return pages
        }

        var currentParagraphs = mutableListOf<Paragraph>()
        var currentHeight = 0f
        var currentStartIndex = 0
        var pageIndex = 0

        // 计算行高
        val fontMetrics = textPaint.fontMetrics
        // ascent is negative, so the difference is the full glyph height. For example, with ascent
        // -20, descent 5 and spacing 1.5, the line height is 25 × 1.5 = 37.5 px.
        val lineHeight = (fontMetrics.descent - fontMetrics.ascent) * lineSpacing

        chapter.paragraphs.forEachIndexed { index, paragraph ->
            if (paragraph.text.isEmpty()) {
                // Empty paragraphs are skipped, but their indices still count toward the start and
                // end index ranges.
                return@forEachIndexed
            }

            // 计算段落高度
            val paragraphHeight = calculateParagraphHeight(
                paragraph.text,
                textPaint,
                availableWidth,
                lineHeight
            )

            // 检查是否需要换页
            // 为段落之间添加间距（除了第一段）
            var spacing = if (currentParagraphs.isNotEmpty()) lineHeight * 2 else 0f
            // Paragraphs after the first on a page also cost a gap of two line heights, which is
            // 75 px at a 37.5 px line height.
            val requiredHeight = currentHeight + spacing + paragraphHeight

            // A break happens only when the page already holds something. A paragraph taller than
            // availableHeight therefore gets a page of its own and overflows it.
            if (requiredHeight > availableHeight && currentParagraphs.isNotEmpty()) {
                // 当前页放不下，需要换页
                // 保存当前页
                pages.add(
                    Page(
                        pageIndex = pageIndex++,
                        chapterIndex = chapter.chapterIndex,
                        chapterId = chapter.id,
                        chapterTitle = chapter.title,
                        paragraphs = currentParagraphs.toList(),
                        startParagraphIndex = currentStartIndex,
                        endParagraphIndex = index - 1
                    )
                )

                // 开始新页
                currentParagraphs = mutableListOf()
                // The new page starts at zero height, with no spacing before its first paragraph.
                currentHeight = 0f
                spacing = 0f
                // The paragraph that did not fit becomes the first one on the new page.
                currentStartIndex = index
            }

            // 添加段落到当前页
            currentParagraphs.add(paragraph)
            currentHeight += spacing + paragraphHeight
        }

        // 保存最后一页
        if (currentParagraphs.isNotEmpty()) {
            // The final page always ends at the chapter's last paragraph index, even if trailing
            // paragraphs were skipped as empty.
            pages.add(
                Page(
                    pageIndex = pageIndex,
                    chapterIndex = chapter.chapterIndex,
                    chapterId = chapter.id,
                    chapterTitle = chapter.title,
                    paragraphs = currentParagraphs.toList(),
                    startParagraphIndex = currentStartIndex,
                    endParagraphIndex = chapter.paragraphs.size - 1
                )
            )
        }

        return pages
    }

    /**
     * 计算段落高度
     */
    private fun calculateParagraphHeight(
        text: String,
        textPaint: TextPaint,
        pageWidth: Float,
        lineHeight: Float
    ): Float {
        val lines = calculateLines(text, textPaint, pageWidth)
        return lines * lineHeight
    }

    /**
     * 计算文本行数
     */
    private fun calculateLines(
        text: String,
        textPaint: TextPaint,
        pageWidth: Float
    ): Int {
        if (text.isEmpty()) return 0

        var lines = 0
        var currentLineWidth = 0f

        // For example, with a width of 100 and 30 px characters, "abcd" goes 30, 60, 90, and then
        // 120 > 100 wraps at d. The remaining 30 px adds a second line, giving 2 lines.
        for (char in text) {
            val charWidth = textPaint.measureText(char.toString())
            // A newline ends the current line even when it is empty. So "\n\n" counts 2 lines, and
            // a trailing "\n" adds no extra line.
            if (char == '\n') {
                lines++
                currentLineWidth = 0f
            } else if (currentLineWidth + charWidth > pageWidth) {
                lines++
                currentLineWidth = charWidth
            } else {
                currentLineWidth += charWidth
            }
        }

        // 如果最后一行有内容，也要计算
        if (currentLineWidth > 0) {
            lines++
        }

        // The floor of one line covers non-empty text whose characters all measure zero width.
        return max(1, lines)
    }

}

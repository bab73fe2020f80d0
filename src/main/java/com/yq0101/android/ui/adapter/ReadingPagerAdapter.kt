package com.yq0101.android.ui.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.data.model.Paragraph
import com.yq0101.android.data.model.ReadingSettings
import com.yq0101.android.databinding.ItemReadingPageBinding
import collections.CollectionUtils

/**
 * Pages of a local novel for the reader's ViewPager2: every chapter starts on a new page and its
 * paragraphs fill pages of the screen's size at the current font size and line spacing; a
 * paragraph longer than the room left goes on over the next page. A tap or long press on a page
 * reports the paragraph under the finger.
 */
class ReadingPagerAdapter(
    private val chapters: List<Chapter>,
    private var settings: ReadingSettings,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val onParagraphClick: (Paragraph) -> Unit,
    private val onParagraphLongClick: (Paragraph) -> Unit,
) : RecyclerView.Adapter<ReadingPagerAdapter.ReadingPageViewHolder>() {

    constructor() : this(emptyList(), ReadingSettings(), 0, 0, {}, {})

    /** A run of one paragraph's text on a page. */
    class Piece(val paragraph: Paragraph, val text: String)

    /** One page: the chapter (its position in [chapters]) and the text runs on it. */
    class Page(val chapterIndex: Int, val pieces: List<Piece>)

    private var pages: List<Page> = paginate()

    /** The first page of the chapter at position [chapterIndex], or -1 if there is none. */
    fun getFirstPageOfChapter(chapterIndex: Int): Int = pages.indexOfFirst { it.chapterIndex == chapterIndex }

    /** The chapter position the page at [position] belongs to (0 outside the pages). */
    fun getChapterIndexByPage(position: Int): Int = pages.getOrNull(position)?.chapterIndex ?: 0

    /** Applies new reading settings; a new font size or line spacing lays the pages out again. */
    fun updateSettings(newSettings: ReadingSettings) {
        val relayout = newSettings.fontSize != settings.fontSize || newSettings.lineSpacing != settings.lineSpacing
        settings = newSettings
        if (relayout) {
            pages = paginate()
        }
        notifyDataSetChanged()
    }

    private fun paginate(): List<Page> {
        val density = Resources.getSystem().displayMetrics.density
        val padding = PAGE_PADDING_DP * density
        val textPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, settings.fontSize, Resources.getSystem().displayMetrics
        ).coerceAtLeast(1f)
        // Chinese characters are about as wide as the text size, so a line holds width / size.
        val charsPerLine = ((screenWidth - 2 * padding) / textPx).toInt().coerceAtLeast(1)
        val linesPerPage = ((screenHeight - 2 * padding) / (textPx * settings.lineSpacing.coerceAtLeast(1f)))
            .toInt().coerceAtLeast(1)
        val result = ArrayList<Page>()
        chapters.forEachIndexed { chapterIndex, chapter ->
            val paragraphs = chapter.paragraphs.ifEmpty {
                chapter.content.split("\n").mapIndexed { i, text -> Paragraph(i, text) }
            }
            var pieces = ArrayList<Piece>()
            var linesLeft = linesPerPage
            for (paragraph in paragraphs) {
                val text = paragraph.text
                var offset = 0
                while (true) {
                    val needed = ((text.length - offset + charsPerLine - 1) / charsPerLine).coerceAtLeast(1)
                    if (needed <= linesLeft) {
                        pieces.add(Piece(paragraph, text.substring(offset)))
                        linesLeft -= needed
                        break
                    }
                    // The rest does not fit: fill this page and carry on over the next one.
                    val take = linesLeft * charsPerLine
                    pieces.add(Piece(paragraph, text.substring(offset, offset + take)))
                    offset += take
                    result.add(Page(chapterIndex, pieces))
                    pieces = ArrayList()
                    linesLeft = linesPerPage
                }
            }
            if (pieces.isNotEmpty() || result.none { it.chapterIndex == chapterIndex }) {
                result.add(Page(chapterIndex, pieces))
            }
        }
        return result
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReadingPageViewHolder {
        // attachToRoot is false because RecyclerView attaches the page view itself.
        val binding = ItemReadingPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // ViewPager2 requires every page to fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ReadingPageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ReadingPageViewHolder, position: Int) {
        if (CollectionUtils.isOutOfBounds(position, pages)) return
        val page = pages[position]
        holder.pieces = page.pieces
        val padding = (PAGE_PADDING_DP * Resources.getSystem().displayMetrics.density).toInt()
        holder.content.apply {
            setPadding(padding, padding, padding, padding)
            textSize = settings.fontSize
            setTextColor(settings.textColor)
            setLineSpacing(0f, settings.lineSpacing)
            text = page.pieces.joinToString("\n") { it.text }
        }
    }

    override fun getItemCount(): Int = pages.size

    inner class ReadingPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.tvContent)
        var pieces: List<Piece> = emptyList()
        private var touchX = 0f
        private var touchY = 0f

        init {
            content.layoutParams = content.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The press position is kept so the click handlers can tell which paragraph was hit.
            content.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    touchX = event.x
                    touchY = event.y
                }
                false
            }
            content.setOnClickListener { paragraphAtTouch()?.let(onParagraphClick) }
            content.setOnLongClickListener {
                val paragraph = paragraphAtTouch() ?: return@setOnLongClickListener false
                onParagraphLongClick(paragraph)
                true
            }
        }

        private fun paragraphAtTouch(): Paragraph? {
            if (pieces.isEmpty()) return null
            val offset = if (content.layout != null) content.getOffsetForPosition(touchX, touchY) else 0
            var end = 0
            for (piece in pieces) {
                // Each run is followed by the line break that joins it to the next.
                end += piece.text.length + 1
                if (offset < end) return piece.paragraph
            }
            return pieces.last().paragraph
        }
    }

    private companion object {
        const val PAGE_PADDING_DP = 16
    }
}

package com.yq0101.android

import android.content.Intent
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.http.util.JsonParser
import com.google.gson.JsonObject
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.widget.manga.AppConfig
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ireader.widget.manga.MangaPage
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.entities.MangaFooterConfig
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.fragment.read.ReadFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.host.readerReports
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import com.yq0101.android.ireader.utils.Constant
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog

/** Reading a work of a series: manga chapters, novel chapters and the chapter-end page. */
class ReadTest : AppTestBase() {

    private var reader: ActivityController<ReadActitiy>? = null

    /** Chapters a novel reader saved on this device (under the app's cache) are gone, as on a fresh install. */
    @Before
    fun freshBookCache() {
        File(Constant.BOOK_CACHE_PATH).deleteRecursively()
    }

    /** The reader is left (its view destroyed), as a user leaves it, so the next test starts from the series again. */
    @After
    fun leaveReader() {
        reader?.pause()?.stop()?.destroy()
    }

    /** Opens the reader on a work as the series' works list does: the list item goes in under "book". */
    private fun openReader(contentId: String, category: Int, title: String): ReadActitiy {
        val book = NovelResponse(contentId = contentId, categoryFirstId = category, title = title)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActitiy::class.java).putExtra("book", book)
        reader = Robolectric.buildActivity(ReadActitiy::class.java, intent).setup()
        settle(1500)
        return reader!!.get()
    }

    private fun manga(activity: ReadActitiy) =
        activity.supportFragmentManager.findFragmentById(R.id.read_fragment_container) as ReadMangaFragment

    private fun novel(activity: ReadActitiy) =
        activity.supportFragmentManager.findFragmentById(R.id.read_fragment_container) as ReadFragment

    /** The manga pages now laid out in the list, with their image views. */
    private fun shownPages(f: ReadMangaFragment): List<Pair<MangaPage, ImageView>> {
        val rv = f.binding.recyclerView
        return (0 until rv.childCount).mapNotNull { i ->
            val holder = rv.getChildViewHolder(rv.getChildAt(i)) as? MangaAdapter.PageViewHolder ?: return@mapNotNull null
            (f.mangaAdapter.getItem(holder.bindingAdapterPosition) as? MangaPage)?.let { it to holder.mBind.image }
        }
    }

    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    /** A comment of the stand-in's comment list, as comment/list answers it. */
    private fun comment(id: String, text: String) = JsonObject().apply {
        addProperty("id", id); addProperty("userName", "读者$id"); addProperty("content", text); addProperty("likeCount", 3)
    }

    @Test
    fun mangaChapterShowsItsPagesAndMovesToNextAndPrevious() {
        signIn()
        val opened = System.currentTimeMillis()
        val f = manga(openReader("w-manga-1", 1, "元气少年"))
        val menu = f.binding.mangaMenu.binding
        assertTrue(f.binding.readCover.cCover.isShown)

        menu.tvNextChapter.performClick() // from the cover to the first chapter's pages
        settle(1500)
        assertFalse(f.binding.readCover.cCover.isShown)
        assertEquals(0, ReadManga.durChapterIndex)
        assertEquals(3, ReadManga.curMangaChapter?.imageCount)
        val pages = shownPages(f)
        assertTrue(pages.first().first.mImageUrl.endsWith("/reader-img/mc-1/1.png"))
        assertNotNull(pages.first().second.drawable)

        menu.tvNextChapter.performClick()
        settle(1500)
        assertEquals("mc-2", ReadManga.curMangaChapter?.chapter?.id)
        val top = f.mangaAdapter.getItem(f.layoutManager.findFirstVisibleItemPosition()) as MangaPage
        assertEquals("mc-2" to 0, top.mChapterId to top.index) // the new chapter's first page, not the end page before it
        assertTrue(server.readerReports.any { it.asJsonObject.get("chapterId")?.asString == "mc-2" })
        assertTrue(menu.tvPrevChapter.isEnabled)

        menu.tvPrevChapter.performClick()
        settle(1500)
        assertEquals("mc-1", ReadManga.curMangaChapter?.chapter?.id)
        assertEquals(0, f.layoutManager.findFirstVisibleItemPosition())
        assertFalse(menu.tvPrevChapter.isEnabled)
        // Each chapter change reports the reading time since the last report, so together they stay within the time read.
        val durations = server.readerReports.map { it.asJsonObject }.filter { it.get("kind").asString == "view" }.map { it.get("duration").asLong }
        assertTrue(durations.toString(), durations.size >= 2 && durations.sum() <= System.currentTimeMillis() - opened)
    }

    /** 页脚 in the menu: hiding the progress drops it from the footer at once, is saved, and a reader opened later keeps it hidden. */
    @Test
    fun footerConfigHidesTheProgressAndKeepsTheChoice() {
        signIn()
        var f = manga(openReader("w-manga-1", 1, "元气少年"))
        f.binding.mangaMenu.binding.tvNextChapter.performClick()
        settle(1500)
        assertEquals("第1章：初遇   页 1/3 话 1/3 进度 11.1%", f.binding.infobar.text.toString())

        f.binding.mangaMenu.binding.tvFooterConfig.performClick()
        settle(300)
        val switches = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        switches.performItemClick(switches.getChildAt(6), 6, 6L) // 隐藏进度
        settle(300)
        assertEquals("第1章：初遇   页 1/3 话 1/3 ", f.binding.infobar.text.toString())
        assertTrue(JsonParser.fromJson(MangaFooterConfig::class.java, AppConfig.mangaFooterConfig).hideProgressRatio)

        leaveReader()
        f = manga(openReader("w-manga-1", 1, "元气少年"))
        f.binding.mangaMenu.binding.tvNextChapter.performClick()
        settle(1500)
        assertFalse(f.binding.infobar.text.contains("进度"))
        AppConfig.mangaFooterConfig = "" // the saved choice outlives this test's app
    }

    /** One touch event of fingers 0, 1, … at [at] (x to y), sent to [v] as the screen sends it. */
    private fun touch(v: View, action: Int, vararg at: Pair<Float, Float>, ids: IntArray = IntArray(at.size) { it }) {
        val props = Array(at.size) { i -> MotionEvent.PointerProperties().apply { id = ids[i]; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(at.size) { i -> MotionEvent.PointerCoords().apply { x = at[i].first; y = at[i].second; pressure = 1f; size = 1f } }
        val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at.size, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /** A pinch near the page's left edge zooms around it; one finger left down then pans the page from where it is, over the whole page and no further. */
    @Test
    fun pinchNearTheEdgeThenPanReachesTheWholePage() {
        signIn()
        val f = manga(openReader("w-manga-1", 1, "元气少年"))
        f.binding.mangaMenu.binding.tvNextChapter.performClick()
        settle(1500)
        val rv = f.binding.recyclerView
        touch(rv, MotionEvent.ACTION_DOWN, 20f to 100f)
        touch(rv, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20f to 100f, 20f to 500f)
        for (y in 540..1000 step 20) touch(rv, MotionEvent.ACTION_MOVE, 20f to 100f, 20f to y.toFloat())
        val scale = rv.scaleX
        assertTrue(scale > 1.5f)
        assertEquals(20f, rv.pivotX, 0.01f)
        touch(rv, MotionEvent.ACTION_POINTER_UP, 20f to 100f, 20f to 1000f) // the first finger lifts
        touch(rv, MotionEvent.ACTION_MOVE, 25f to 1000f, ids = intArrayOf(1))
        touch(rv, MotionEvent.ACTION_MOVE, 30f to 1000f, ids = intArrayOf(1))
        assertEquals(5f, rv.translationX, 0.01f)

        touch(rv, MotionEvent.ACTION_MOVE, -3000f to 1000f, ids = intArrayOf(1))
        assertEquals(-(rv.width - 20f) * (scale - 1f), rv.translationX, 0.01f) // the page's right edge at the screen's
        touch(rv, MotionEvent.ACTION_MOVE, 3000f to 1000f, ids = intArrayOf(1))
        assertEquals(20f * (scale - 1f), rv.translationX, 0.01f) // its left edge at the screen's
        touch(rv, MotionEvent.ACTION_UP, 3000f to 1000f, ids = intArrayOf(1))
    }

    @Test
    fun nextOnTheLastMangaChapterStaysThere() {
        signIn()
        val f = manga(openReader("w-manga-1", 1, "元气少年"))
        val next = f.binding.mangaMenu.binding.tvNextChapter
        repeat(3) { next.performClick(); settle(1200) }
        assertEquals("mc-3", ReadManga.curMangaChapter?.chapter?.id)
        assertFalse(next.isEnabled)

        val asked = server.log.count { it == "creationComics/chapter/getImgContentsById" }
        next.performClick()
        settle(800)
        assertEquals("mc-3", ReadManga.curMangaChapter?.chapter?.id)
        assertEquals(asked, server.log.count { it == "creationComics/chapter/getImgContentsById" })
        // the book's end: the last chapter's comment page closes the list
        assertTrue(f.mangaAdapter.items.last() is MangaCommentPage)
    }

    @Test
    fun chapterEndPageShowsTopCommentsAndLeadsToTheComments() {
        val comments = listOf(comment("1", "画风真好"), comment("2", "期待下一话"), comment("3", "主角好帅"))
        server.route("comment/list") { c ->
            val mine = if (c.str("chapterId") == "mc-1") comments else emptyList()
            mapOf("records" to mine, "total" to mine.size, "current" to 1, "hasNext" to false)
        }
        signIn()
        val activity = openReader("w-manga-1", 1, "元气少年")
        val f = manga(activity)
        f.binding.mangaMenu.binding.tvNextChapter.performClick()
        settle(1500)

        // the reader scrolls to the end of the first chapter, then on into the next
        val rv = f.binding.recyclerView
        val end = f.mangaAdapter.items.indexOfFirst { it is MangaCommentPage && it.chapterId == "mc-1" }
        f.layoutManager.scrollToPositionWithOffset(end, 0)
        settle(600)
        val height = rv.findViewHolderForAdapterPosition(end)!!.itemView.height
        f.layoutManager.scrollToPositionWithOffset(end, (rv.height - height) / 2)
        settle(800)
        rv.scrollBy(0, 40)
        settle(1500)
        assertTrue(server.log.contains("comment/list"))

        val page = f.mangaAdapter.items.filterIsInstance<MangaCommentPage>().first { it.chapterId == "mc-1" }
        assertEquals(3, page.comments.size)
        rv.scrollToPosition(f.mangaAdapter.items.indexOf(page))
        settle(800)
        val holder = rv.findViewHolderForAdapterPosition(f.mangaAdapter.items.indexOf(page)) as MangaAdapter.CommentViewHolder
        settle(300)
        val texts = walk(holder.mBind.rv).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(listOf("画风真好", "期待下一话", "主角好帅").all { c -> texts.any { c in it } })

        walk(holder.mBind.rv).first { it.id == R.id.tvLookAllComment }.performClick()
        val next = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, next.component?.className)
        assertEquals("初遇", next.getStringExtra("chapterTitle"))
    }

    @Test
    fun novelChapterShowsItsTextAndPagesOnToNextChapter() {
        signIn()
        val f = novel(openReader("w-novel-1", 3, "元气物语"))
        if (f.binding.readCover.cCover.isShown) {
            f.binding.readCover.tvGoRead.performClick()
            settle(800)
        }
        val loader = f.pageLoader!!
        assertEquals(0, loader.chapterPos)
        assertTrue(loader.mCurPage?.lines.orEmpty().any { "清晨的阳光" in it })

        f.binding.readTvNextChapter.performClick()
        settle(1000)
        assertEquals(1, loader.chapterPos)
        assertTrue(loader.mCurPage?.lines.orEmpty().any { "午后的风" in it })
    }

    @Test
    fun chapterTheServerRefusesShowsItsReason() {
        server.data.getAsJsonArray("readerWorks").map { it.asJsonObject }.first { it.get("contentId").asString == "w-novel-1" }
            .getAsJsonArray("chapters")[1].asJsonObject
            .add("refused", JsonObject().apply { addProperty("code", 4001); addProperty("message", "本章节需解锁后阅读") })
        signIn()
        val activity = openReader("w-novel-1", 3, "元气物语")

        assertTrue(server.log.contains("creation/textDetail"))
        assertTrue(shownTexts().any { "本章节需解锁后阅读" in it })
        assertEquals(View.VISIBLE, activity.toolbar.visibility)
    }
}

package com.yq0101.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ireader.widget.manga.MangaPage
import com.yq0101.android.ireader.widget.manga.ReadManga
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

    private fun novel(activity: ReadActitiy) =
        activity.supportFragmentManager.findFragmentById(R.id.read_fragment_container) as ReadFragment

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

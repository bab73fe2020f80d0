package com.yq0101.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.host.comments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * Comments of a work (seed-comments.json, target 8001), in the comment list that the chapter-end page and a
 * message open through BaseActivity.openCommentList; signed in as user 10001.
 */
class CommentTest : AppTestBase() {

    /** Opens the comment list of work 8001 as openCommentList does, at [commentId] when given. */
    private fun openList(commentId: String = ""): CommentListActivity {
        agreePrivacy()
        signIn()
        val opener = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        opener.openCommentList("8001", "1", commentId = commentId)
        val intent = Shadows.shadowOf(opener).nextStartedActivity
        val list = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        waitFor { (list.binding.rv.adapter as BindingAdapter).modelCount > 0 }
        return list
    }

    /** The list row of the comment or reply [text], scrolled into view. */
    private fun row(list: CommentListActivity, text: String): View {
        val rv = list.binding.rv
        val adapter = rv.adapter as BindingAdapter
        val index = adapter.models.orEmpty().indexOfFirst { (it as? CommentBean)?.content == text || (it as? ReplyCommentBean)?.content == text }
        check(index >= 0) { "no row shows $text" }
        val position = adapter.headerCount + index
        rv.scrollToPosition(position)
        settle(100)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether the list has the row of [text] and shows it once scrolled to. */
    private fun showsRow(list: CommentListActivity, text: String): Boolean =
        runCatching { row(list, text) }.isSuccess && shows(text)

    private fun tapIn(list: CommentListActivity, text: String, id: Int) {
        row(list, text).findViewById<View>(id).performClick()
        settle()
    }

    /** Lets the app run until [done] holds, at most [ms]; returns [done]. */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) settle(100)
        return done()
    }

    /** The view [id] in the topmost window that has it (a popup over the screen). */
    private fun top(id: Int): View = windows().reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /** Opens the comment input by [open], types [text] and sends it. */
    private fun send(open: () -> Unit, text: String) {
        open()
        settle()
        (top(R.id.et_reply) as EditText).setText(text)
        top(R.id.btn_send).performClick()
        settle()
    }

    private fun stored(id: String): JsonObject? = server.comments.getAsJsonArray("8001").map { it.asJsonObject }
        .flatMap { listOf(it) + (it.getAsJsonArray("replies")?.map { r -> r.asJsonObject } ?: emptyList()) }
        .firstOrNull { it.get("id").asString == id }

    private fun shows(text: String) = shownTexts().any { it.contains(text) }

    @Test
    fun listShowsCommentsWithRepliesAndPages() {
        val list = openList()
        assertTrue(shows("第一话就被圈粉了"))
        assertTrue(shows("同感，画风太好看了"))
        assertTrue(shows("我也是追了一整晚"))
        assertTrue(shows("17条评论"))
        assertFalse(shows("作者更新好快"))

        tapIn(list, "我也是追了一整晚", R.id.tv_unfold_reply)
        assertTrue(waitFor { showsRow(list, "作者更新好快") })
        assertTrue(showsRow(list, "说得对，一起等更新"))

        assertFalse(showsRow(list, "很久以前留下的评论"))
        val asked = server.log.count { it == "comment/list" }
        list.binding.refreshLayout.autoLoadMore()
        assertTrue(waitFor { showsRow(list, "很久以前留下的评论") })
        // Loading more asks for the next page alone, not for the first page again.
        assertEquals(asked + 1, server.log.count { it == "comment/list" })
        assertTrue(showsRow(list, "终于找到你的评论了"))
        val models = (list.binding.rv.adapter as BindingAdapter).models.orEmpty()
        assertEquals(listOf("k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11", "k12"),
            models.filterIsInstance<CommentBean>().map { it.id })
    }

    @Test
    fun postsComment() {
        val list = openList()
        send({ list.binding.tvToComment.performClick() }, "新来的，打个卡")
        assertTrue(waitFor { showsRow(list, "新来的，打个卡") })
        list.binding.rv.scrollToPosition(0)
        settle()
        assertTrue(shows("18条评论"))
        val mine = server.comments.getAsJsonArray("8001").map { it.asJsonObject }.first { it.get("content").asString == "新来的，打个卡" }
        assertEquals("10001", mine.get("userId").asString)
    }

    @Test
    fun repliesToComment() {
        val list = openList()
        send({ tapIn(list, "女主的台词好戳我", R.id.tv_reply) }, "同意楼上")
        assertTrue(waitFor { showsRow(list, "同意楼上") })
        val replies = stored("k3")!!.getAsJsonArray("replies").map { it.asJsonObject }
        assertEquals(listOf("同意楼上"), replies.map { it.get("content").asString })
        assertEquals("10001", replies[0].get("userId").asString)
    }

    @Test
    fun likesAndUnlikes() {
        val list = openList()
        val like = { row(list, "女主的台词好戳我").findViewById<TextView>(R.id.tv_like_count) }
        assertEquals("1", like().text.toString())
        like().performClick()
        assertTrue(waitFor { like().text.toString() == "2" })
        assertTrue(like().isSelected)
        assertTrue(stored("k3")!!.getAsJsonArray("likedBy").any { it.asString == "10001" })

        like().performClick()
        assertTrue(waitFor { like().text.toString() == "1" })
        assertFalse(like().isSelected)
        assertFalse(stored("k3")!!.getAsJsonArray("likedBy").any { it.asString == "10001" })
    }

    @Test
    fun deletesOwnComment() {
        val list = openList()
        tapIn(list, "剧情节奏刚刚好", R.id.iv_more)
        top(R.id.tvDel).performClick()
        assertTrue(waitFor { stored("k2") == null && !showsRow(list, "剧情节奏刚刚好") })
        list.binding.rv.scrollToPosition(0)
        settle()
        assertTrue(shows("16条评论"))
    }

    @Test
    fun deletesOwnReply() {
        val list = openList()
        tapIn(list, "我也是追了一整晚", R.id.iv_more)
        top(R.id.tvDel).performClick()
        assertTrue(waitFor { stored("r2") == null && !showsRow(list, "我也是追了一整晚") })
        assertTrue(showsRow(list, "第一话就被圈粉了"))
        assertTrue(showsRow(list, "同感，画风太好看了"))
        assertEquals(3, stored("k1")!!.getAsJsonArray("replies").size())
    }

    @Test
    fun opensAtCommentFromMessage() {
        val list = openList(commentId = "r5")
        assertTrue(server.log.contains("comment/locate"))
        val adapter = list.binding.rv.adapter as BindingAdapter
        assertEquals("k12", (adapter.models!![0] as CommentBean).id)
        assertTrue(showsRow(list, "很久以前留下的评论"))
        assertTrue(showsRow(list, "终于找到你的评论了"))
    }

    @Test
    fun emptyCommentIsRefused() {
        val list = openList()
        list.binding.tvToComment.performClick()
        settle()
        assertFalse(top(R.id.btn_send).isEnabled)
        (top(R.id.et_reply) as EditText).setText("   ")
        assertFalse(top(R.id.btn_send).isEnabled)
        top(R.id.btn_send).performClick()
        settle(800)
        assertFalse(server.log.contains("comment/add"))
        assertTrue(top(R.id.et_reply).isShown)
    }

    @Test
    fun likeRefusedByServerLeavesRow() {
        val list = openList()
        // Meanwhile the author deletes the comment: the server refuses the like.
        val all = server.comments.getAsJsonArray("8001")
        all.remove(all.first { it.asJsonObject.get("id").asString == "k3" })
        tapIn(list, "女主的台词好戳我", R.id.tv_like_count)
        assertTrue(waitFor { server.log.contains("comment/like") })
        settle(1500)
        val like = row(list, "女主的台词好戳我").findViewById<TextView>(R.id.tv_like_count)
        assertEquals("1", like.text.toString())
        assertFalse(like.isSelected)
    }
}

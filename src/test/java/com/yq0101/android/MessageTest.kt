package com.yq0101.android

import android.content.Intent
import android.view.View
import com.drake.brv.utils.models
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.MsgCommListActivity
import com.yq0101.android.ui.activity.ProfileActivity
import com.yq0101.android.ui.fragment.MainFragment
import com.yq0101.android.ui.fragment.MsgFragment
import com.yq0101.host.messages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows

/** The Messages tab: the overview by type, each type's list, mark read, delete, and where a message leads. */
class MessageTest : AppTestBase() {

    /**
     * Lazy and shared, so a test can run the same main screen again through its lifecycle.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    /** The Messages tab of the main screen, as a user opens it. */
    private fun openMessages(): MsgFragment {
        agreePrivacy()
        signIn()
        val activity = main.setup().get()
        settle(800)
        val mainFragment = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Tab 2 is Messages; its fragment lives in MainFragment's child fragment manager.
        mainFragment.tabButtons[2].performClick()
        settle()
        return mainFragment.childFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
    }

    /** The list screen of one message type, opened with the intent the overview's row click sends. */
    private fun openList(type: Int, title: String = ""): MsgCommListActivity {
        // Built directly from the extras the overview sends, without going through the main
        // screen.
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MsgCommListActivity::class.java)
            .putExtra("messageType", type).putExtra("title", title)
        val activity = Robolectric.buildActivity(MsgCommListActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Unread messages of the seed user "10001" with the given type, as the server holds them now.
     */
    private fun unread(type: Int) = server.messages.map { it.asJsonObject }
        .count { it.get("toUserId").asString == "10001" && it.get("aggregateType").asInt == type && !it.get("read").asBoolean }

    private fun row(list: androidx.recyclerview.widget.RecyclerView, index: Int): View {
        // Exact width and capped height make the rows measure and lay out, so view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun overviewShowsEachTypeWithItsUnreadCount() {
        val fragment = openMessages()
        assertTrue(server.log.contains("message/aggregateSummary"))
        val items = fragment.binding.rvMessageList.models!!.map { it as MessageItem }
        // The overview lists all six types in this order, whether or not they have messages.
        assertEquals(listOf(10, 20, 30, 40, 50, 60), items.map { it.aggregateType })
        // In the seed, type 20 has one unread message.
        assertEquals(1, items.first { it.aggregateType == 20 }.unreadCount)
        val texts = shownTexts()
        assertTrue(texts.contains("赞和收藏"))
        assertTrue(texts.contains("欢迎"))
    }

    @Test
    fun tappingATypeOpensItsListAndMarksItRead() {
        val fragment = openMessages()
        val index = fragment.binding.rvMessageList.models!!.indexOfFirst { (it as MessageItem).aggregateType == 20 }
        row(fragment.binding.rvMessageList, index).findViewById<View>(R.id.root).performClick()
        settle()

        val next = Shadows.shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(MsgCommListActivity::class.java.name, next.component?.className)
        assertEquals(20, next.getIntExtra("messageType", 0))
        // Opening a type marks only that type read on the server; type 10 keeps its one unread
        // message.
        assertEquals(0, unread(20))
        assertEquals(1, unread(10))
        assertEquals(0, (fragment.binding.rvMessageList.models!![index] as MessageItem).unreadCount)
    }

    @Test
    fun typeListShowsOnlyThatTypeAndDeletes() {
        val list = openList(20, "赞和收藏")
        // The type 20 list holds only that type's messages, "3" and "4".
        assertEquals(listOf("3", "4"), list.binding.recyclerView.models!!.map { (it as com.yq0101.android.data.model.entity.MsgCommBean).id })
        assertEquals("蓝鲸", row(list.binding.recyclerView, 0).findViewById<android.widget.TextView>(R.id.tv_username).text.toString())

        row(list.binding.recyclerView, 0).findViewById<View>(R.id.ivDel).performClick()
        settle()
        // The confirm button is taken from the topmost window that has one.
        windows().reversed().asSequence().mapNotNull { it.findViewById<View>(R.id.btn_confirm) }.first().performClick()
        settle()

        // Deletion reaches both the server and the shown list.
        assertFalse(server.messages.any { it.asJsonObject.get("id").asString == "3" })
        assertEquals(listOf("4"), list.binding.recyclerView.models!!.map { (it as com.yq0101.android.data.model.entity.MsgCommBean).id })
    }

    @Test
    fun tappingAMessageOpensWhatItPointsAt() {
        val follows = openList(30)
        // Rows of type 30 open the sender's profile; type 10 rows open the comment thread.
        row(follows.binding.recyclerView, 0).findViewById<View>(R.id.itemRoot).performClick()
        val profile = Shadows.shadowOf(follows).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component?.className)
        assertEquals("30003", profile.getStringExtra("USER_ID"))

        val comments = openList(10)
        row(comments.binding.recyclerView, 0).findViewById<View>(R.id.root).performClick()
        val comment = Shadows.shadowOf(comments).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, comment.component?.className)
        assertEquals("c1", comment.getStringExtra("entityId"))
        assertEquals("cm2", comment.getStringExtra("commentId"))
    }

    @Test
    fun openingEveryUnreadTypeClearsTheBadge() {
        val fragment = openMessages()
        // main.get() is the activity openMessages built, so this is its own badge.
        val dot = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().binding.tvRedDot4
        assertEquals(View.VISIBLE, dot.visibility)
        val models = fragment.binding.rvMessageList.models!!.map { it as MessageItem }
        // Only unread types are opened; each opening marks that type read.
        models.forEachIndexed { i, item ->
            if (item.unreadCount > 0) { row(fragment.binding.rvMessageList, i).findViewById<View>(R.id.root).performClick(); settle() }
        }
        // Back from the lists: the main screen asks again.
        main.pause().stop().restart().start().resume()
        settle(600)
        assertEquals(View.GONE, dot.visibility)
    }
}

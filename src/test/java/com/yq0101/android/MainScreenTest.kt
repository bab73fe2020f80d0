package com.yq0101.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import com.drake.brv.BindingAdapter
import com.google.gson.JsonObject
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.HistoryActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.SettingsActivity
import com.yq0101.android.ui.adapter.MainAdapter
import com.yq0101.android.ui.fragment.MainFragment
import com.yq0101.android.ui.fragment.MsgFragment
import com.yq0101.android.ui.fragment.home.HomeFragment
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.fragment.project.CommunityFragment
import com.yq0101.host.messages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen after sign-in: tabs, the drawer and its entries, the unread badge. */
class MainScreenTest : AppTestBase() {

    /**
     * Lazy and shared, so a test can run the same activity again through its lifecycle after
     * openMain.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    private fun openMain(): Pair<MainActivity, MainFragment> {
        agreePrivacy()
        signIn()
        val activity = controller.setup().get()
        settle(800)
        // single() fails unless exactly one MainFragment sits directly under the activity.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** The drawer slides as frames are drawn: draws the screen while the clock moves on. */
    private fun animate(activity: MainActivity) {
        val decor = activity.window.decorView
        // The decor view must be laid out already: createBitmap throws on a zero width or height.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // 60 frames at 20 ms each move the clock 1.2 s, enough for the drawer to finish sliding.
        repeat(60) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            decor.draw(canvas)
        }
    }

    @Test
    fun tabsSwitchPagesAndDrawerOpensItsEntries() {
        val (activity, main) = openMain()
        val pages = (main.binding.mainViewPager.adapter as MainAdapter).fragmentList
        assertEquals(listOf(HomeFragment::class, CommunityFragment::class, MsgFragment::class, MeFragment::class),
            pages.map { it::class })
        // Visits every other tab, so each click changes the page, and ends on home, which the
        // drawer step below needs.
        listOf(1, 2, 3, 0).forEach { page ->
            main.tabButtons[page].performClick()
            settle(100)
            assertEquals(page, main.binding.mainViewPager.currentItem)
        }

        // The home toolbar's menu icon opens the drawer through the event bus.
        val home = pages[0] as HomeFragment
        // The first ImageButton in the toolbar is taken as the menu icon.
        home.baseBinding!!.includeToolbar.toolbar.children.filterIsInstance<ImageButton>().first().performClick()
        animate(activity)
        assertTrue(main.binding.drawer.isDrawerOpen(GravityCompat.START))
        // The shown texts are passed as the failure message, to show what the drawer held instead.
        assertTrue(shownTexts().toString(), shownTexts().contains("ID: ${server.users.first().get("uniqueCode").asString}"))

        val shadow = Shadows.shadowOf(activity)
        main.binding.drawerMePanel.drawerMenuCreationText.performClick()
        // Opening an entry also closes the drawer; frames are drawn again so the closing finishes.
        assertEquals(CreativeSpaceMainActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        animate(activity)
        assertFalse(main.binding.drawer.isDrawerOpen(GravityCompat.START))
        main.binding.drawerMePanel.drawerMenuHistoryText.performClick()
        assertEquals(HistoryActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        main.binding.drawerMePanel.drawerMenuSettingsText.performClick()
        assertEquals(SettingsActivity::class.java.name, shadow.nextStartedActivity.component?.className)
    }

    @Test
    fun badgeFollowsUnreadMessages() {
        val (_, main) = openMain()
        assertEquals(View.VISIBLE, main.binding.tvRedDot4.visibility)

        // Marks every seed message read on the server only; the screen learns of it on its next
        // request.
        server.messages.forEach { (it as JsonObject).addProperty("read", true) }
        // Back from another screen: the main screen asks again.
        controller.pause().stop().restart().start().resume()
        settle(600)
        assertEquals(View.GONE, main.binding.tvRedDot4.visibility)
    }

    @Test
    fun communityTabListsTheFeedAndOpensTheTappedWork() {
        val (_, main) = openMain()
        main.tabButtons[1].performClick()
        settle(800)
        val community = (main.binding.mainViewPager.adapter as MainAdapter).fragmentList[1] as CommunityFragment
        val rv = community.binding.recyclerView
        fun shown() = (rv.adapter as BindingAdapter).models.orEmpty().filterIsInstance<NovelResponse>().map { it.contentId }
        // Seed feed order; the first page shows its first 10 items, load-more shows the rest.
        val feed = server.data.getAsJsonArray("recommendations").map { it.asString }
        assertEquals(feed.take(10), shown())

        community.binding.pageRefresh.onLoadMore(community.binding.pageRefresh)
        settle(800)
        assertEquals(feed, shown())

        // A tall layout makes view holders exist; row 0 is the one checked here.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 8000)
        // A card shows its work's title and author.
        val card = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val work = (rv.adapter as BindingAdapter).models!![0] as NovelResponse
        assertEquals(work.title, card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(work.authorName, card.findViewById<TextView>(R.id.tvName).text.toString())
        card.findViewById<View>(R.id.root).performClick()
        settle()
        // Read from the Application's shadow, because the reader is started from the application
        // context.
        val next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReadActitiy::class.java.name, next.component?.className)
        assertEquals(feed[0], next.getParcelableExtra<NovelResponse>("book")!!.contentId)
    }
}

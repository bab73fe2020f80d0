package com.yq0101.android

import android.content.Intent
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.activity.VideoPlayerActivity
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment
import com.yq0101.android.ui.popup.EpisodeListPopup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/** Watching a short drama: its episodes, played through the app's player set-up, and switching episodes (by swiping and from the episode list). */
class VideoTest : AppTestBase() {

    /**
     * Kept so leavePlayer can tear it down; only openDrama sets it, and JUnit gives each test a
     * new instance.
     */
    private var reader: ActivityController<ReadActitiy>? = null

    /** The player screen is left, as a user leaves it. */
    @After
    fun leavePlayer() {
        // Null when openDrama was not called; the player screen tests end their own screens.
        reader?.pause()?.stop()?.destroy()
    }

    /** Opens the drama as the series' works list does: the list item goes in under "book". */
    private fun openDrama(): VideoPlayerFragment {
        val book = NovelResponse(contentId = "w-drama-1", categoryFirstId = 2, title = "元气短剧")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActitiy::class.java).putExtra("book", book)
        reader = Robolectric.buildActivity(ReadActitiy::class.java, intent).setup()
        settle(2500)
        // The cast throws if this item opens any other fragment.
        return reader!!.get().supportFragmentManager.findFragmentById(R.id.read_fragment_container) as VideoPlayerFragment
    }

    /** The player screen that an intent opens: its player lies on top, shows the title and author, starts the test video, and its back button closes the screen. */
    @Test
    fun playerScreenStartsItsVideo() {
        signIn()
        // With no intent extras the screen plays its built-in test video.
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        settle(500)
        val player = screen.get().mBind.videoPlayer
        // The pager is hidden, so the single player is on top.
        assertEquals(View.GONE, screen.get().mBind.viewPager.visibility)
        assertEquals("测试视频 - 自定义UI", player.playBind.tvEpisodeTitle.text.toString())
        assertEquals("南派三叔", player.tvAuthor.text.toString())

        player.findViewById<View>(R.id.start).performClick()
        settle(300)
        assertNotEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.currentState)
        // The app's player set-up makes GSY use the ExoPlayer engine; the cast fails otherwise.
        val engine = (GSYVideoManager.instance().player as Exo2PlayerManager).getPlayer()!!
        assertEquals("https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", engine.currentMediaItem!!.localConfiguration!!.uri.toString())

        player.backButton.performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    /** The player screen's Anthology lists the work's episodes under its title; the picked one is named on the episode button and set up in the player. */
    @Test
    fun anthologyPlaysThePickedEpisode() {
        signIn()
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        settle(500)
        screen.get().mBind.tvXj.performClick()
        settle(500)
        assertTrue(shownTexts().containsAll(listOf("十二生肖系列设计一动漫版", "第1集：末日降临", "第3集：暗夜逃亡")))
        // The last window is the top one, the episode list popup.
        val rows = windows().last().findViewById<RecyclerView>(R.id.rvEpisodes)
        // Position 2 is the third episode, "第3集：暗夜逃亡".
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle(500)
        assertFalse(rows.isShown)
        val player = screen.get().mBind.videoPlayer
        assertEquals("第3集：暗夜逃亡", player.btnJishu.text.toString())
        // The player's title drops the "第3集：" prefix that the button shows.
        assertEquals("暗夜逃亡", player.title)
        assertEquals("https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", player.url)
        screen.pause().stop().destroy()
    }

    @Test
    fun episodesPlayAndSwitch() {
        signIn()
        val f = openDrama()

        assertTrue(server.log.contains("creation/chapter/list"))
        // The work has three episodes, and the first one plays with no tap.
        assertEquals(3, f.mAdapter?.playlist?.size)
        assertEquals(0, f.currentChapterIndex)
        val first = f.currentPlayer!!
        assertTrue(first.url!!.endsWith("/reader-video/dc-1.mp4"))
        assertNotEquals(GSYVideoView.CURRENT_STATE_NORMAL, first.currentState)

        fun loads() = server.log.count { it.contains("creationVideo/chapter/getVideoById") }
        val loadsBefore = loads()
        // Moves straight to index 1 without smooth scrolling, where a swipe would land.
        f.binding.viewPager.viewPager.setCurrentItem(1, false)
        settle(2500)
        assertEquals(loadsBefore + 1, loads()) // a swipe loads its episode once
        assertEquals(1, f.currentChapterIndex)
        assertEquals("dc-2", f.currentChapter.id)
        val second = f.currentPlayer!!
        assertTrue(second.url!!.endsWith("/reader-video/dc-2.mp4"))
        assertNotEquals(GSYVideoView.CURRENT_STATE_NORMAL, second.currentState)

        // The player's episode button opens the episode list; the episode picked there plays.
        second.tvSelChapter.performClick()
        settle(1000)
        val popup = f.popupView as EpisodeListPopup
        assertTrue(popup.isShow)
        val rows = popup.catalogFragment!!.getBinding().episodesRv
        // The row's root view takes the click, not the item view itself.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.root).performClick()
        settle(2500)
        assertEquals("dc-3", f.currentChapter.id)
        assertTrue(f.currentPlayer!!.url!!.endsWith("/reader-video/dc-3.mp4"))
    }
}

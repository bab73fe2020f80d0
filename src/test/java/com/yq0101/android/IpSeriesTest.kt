package com.yq0101.android

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.AccountManager
import com.drake.brv.BindingAdapter
import com.google.gson.Gson
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment
import com.yq0101.android.ui.fragment.ip.IpWorksFragment
import com.yq0101.android.ui.popup.CommentPop
import com.yq0101.android.ui.popup.SharePopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.yq0101.host.collects

/** The IP series detail screen: details, works, gallery, comments entry, collect and share. */
class IpSeriesTest : AppTestBase() {

    /** Opens the series as the home lists do, signed in and with the start-up settings the splash screen keeps. */
    private fun openSeries(id: String = "s1"): IpDetailActivity {
        agreePrivacy()
        signIn()
        // Filled before the activity is built, so the screen starts with the settings it would
        // have after the splash screen.
        AccountManager.appInit = Gson().fromJson(server.data.getAsJsonObject("config"), AppInitParameResponse::class.java)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, IpDetailActivity::class.java).putExtra("ipSeriesId", id)
        val activity = Robolectric.buildActivity(IpDetailActivity::class.java, intent).setup().get()
        settle(1500)
        return activity
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private inline fun <reified T : Fragment> IpDetailActivity.find(): T = all(supportFragmentManager).filterIsInstance<T>().first()

    /**
     * Entity ids the seed user "10001" has collected with entity type "5", in server order.
     */
    private fun collected() = server.collects.map { it.asJsonObject }
        .filter { it.get("userId").asString == "10001" && it.get("entityType").asString == "5" }.map { it.get("entityId").asString }

    /**
     * Read from the Application's shadow, because the readers are started from the application
     * context, not from the activity.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The readers are started from the app's process-wide Application (a lazy that an earlier test in
     * this JVM may have filled); it is pointed at this test's Application, as on a phone there is one.
     */
    private fun useThisApplication() {
        // Kotlin keeps the Lazy behind a `by lazy` property in a field named after the property
        // plus "$delegate"; it is static here.
        val lazy = appcontext.AppContext::class.java.getDeclaredField("app\$delegate").apply { isAccessible = true }.get(null)
        // Writing the Lazy's "_value" replaces the value an earlier test stored, or marks it as
        // filled if nothing was stored yet.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, RuntimeEnvironment.getApplication())
    }

    /**
     * Lazy depth-first walk over a view and all its descendants.
     */
    private fun views(v: android.view.View): Sequence<android.view.View> = sequence {
        yield(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * True when any window holds a view of the given class.
     */
    private fun popupShown(type: Class<*>) = windows().any { w -> views(w).any { type.isInstance(it) } }

    @Test
    fun detailShowsTheSeriesAndItsTabs() {
        val activity = openSeries()
        val texts = shownTexts()
        // Tab labels come from string resources, so the check holds in any locale.
        assertTrue(texts.containsAll(listOf(R.string.detail, R.string.work, R.string.gallery).map { activity.getString(it) }))
        val header = activity.find<IpDetailFragment>().headerBinding!!
        assertEquals("星海传说", header.tvTitle.text.toString())
    }

    @Test
    fun worksListTheSeriesWorksAndOpenTheirReaders() {
        val activity = openSeries()
        tapText(activity.getString(R.string.work))
        settle(1000)
        val rv = activity.find<IpWorksFragment>().binding.recyclerView
        val works = (rv.adapter as BindingAdapter).models.orEmpty().filterIsInstance<NovelResponse>()
        assertEquals(listOf("星海传说漫画", "星海传说小说", "星海传说短剧"), works.map { it.title })

        // Lays the list out so view holders exist for positions 0 and 1.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Must come before the clicks, which start the readers through the app's Application.
        useThisApplication()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so each call gets the following
        // start; the order of clicks and reads matters.
        assertEquals(ReadActitiy::class.java.name, nextStarted().component?.className)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val novel = nextStarted()
        assertEquals(ReadActitiy::class.java.name, novel.component?.className)
        // The second work is handed to the reader as the "book" extra, with its contentId.
        assertEquals("s1-w2", novel.getParcelableExtra<NovelResponse>("book")!!.contentId)
    }

    @Test
    fun galleryPagesTheSeriesCollections() {
        val activity = openSeries()
        tapText(activity.getString(R.string.gallery))
        settle(1000)
        val gallery = activity.find<IpGalleryFragment>()
        fun shown() = (gallery.binding.recyclerView.adapter as BindingAdapter).models.orEmpty().filterIsInstance<MergeBean>().map { it.id }
        // The first gallery page holds 10 items, "s1-m1" to "s1-m10".
        assertEquals((1..10).map { "s1-m$it" }, shown())

        gallery.binding.refreshLayout.onLoadMore(gallery.binding.refreshLayout)
        settle(800)
        // Load-more appends the two remaining ones; the seed gallery of "s1" has 12 items.
        assertEquals((1..12).map { "s1-m$it" }, shown())
    }

    @Test
    fun commentEntryOpensTheCommentInput() {
        val activity = openSeries()
        activity.find<IpDetailFragment>().binding.tvToComment.performClick()
        settle()
        assertTrue(popupShown(CommentPop::class.java))
    }

    @Test
    fun collectThenUncollect() {
        val activity = openSeries()
        assertFalse(activity.mBinding.ivCollection.isSelected)

        activity.mBinding.ivCollection.performClick()
        settle(1500)
        assertEquals(listOf("s1"), collected())
        assertTrue(activity.mBinding.ivCollection.isSelected)

        activity.mBinding.ivCollection.performClick()
        settle(1500)
        // Uncollecting removes the server record, not only the icon state.
        assertEquals(emptyList<String>(), collected())
        assertFalse(activity.mBinding.ivCollection.isSelected)
    }

    @Test
    fun collectedSeriesOpensCollected() {
        // Seeded before the screen opens, so its first state request already finds the record.
        server.collects.add(com.google.gson.JsonParser.parseString(
            "{\"id\":\"col-1\",\"userId\":\"10001\",\"entityType\":\"5\",\"entityId\":\"s1\"}"))
        val activity = openSeries()
        assertTrue(activity.mBinding.ivCollection.isSelected)
    }

    @Test
    fun shareOpensTheSharePopup() {
        val activity = openSeries()
        activity.mBinding.ivShare.performClick()
        settle()
        assertTrue(popupShown(SharePopup::class.java))
    }
}

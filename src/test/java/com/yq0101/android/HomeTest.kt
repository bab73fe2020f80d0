package com.yq0101.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.fragment.home.RecommendedFragment
import com.yq0101.android.ui.fragment.ip.IPHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.yq0101.host.series

/** The Home tab: the IP carousel and the recommended IP series list with its search. */
class HomeTest : AppTestBase() {

    private fun openHome(): FragmentActivity {
        agreePrivacy()
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives the sign-in and home requests time to answer before anything is read.
        settle(1500)
        return main
    }

    /**
     * Walks depth-first, each fragment before its children, so fragments nested in other
     * fragments' child managers are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Takes the first match in that order and throws NoSuchElementException when none of type T is
     * attached.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T = all(supportFragmentManager).filterIsInstance<T>().first()

    private fun openRecommended(): Pair<FragmentActivity, RecommendedFragment> {
        val main = openHome()
        tapText("推荐")
        settle(1000)
        return main to main.find()
    }

    private fun RecommendedFragment.shownSeries() =
        (binding.rv.adapter as BindingAdapter).models.orEmpty().filterIsInstance<IpSeriesResponse>().map { it.ipSeriesName }

    private fun search(fragment: RecommendedFragment, text: String) {
        fragment.binding.searchBing.searchEdit.setText(text)
        // The search runs on the keyboard's search action; setting the text only fills the field.
        fragment.binding.searchBing.searchEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        settle(800)
    }

    @Test
    fun ipCarouselShowsTheSeriesIpsAndOpensItsDetail() {
        val main = openHome()
        val ip = main.find<IPHomeFragment>()

        // The opening series' IPs first, then those of the other series.
        assertEquals(listOf("林星", "诺娃", "铁皮"), ip.ipList.take(3).map { it.name })
        // The carousel holds every IP of every seed series, so its size is the sum of all the
        // series' "ips" arrays.
        assertEquals(server.series.sumOf { it.getAsJsonArray("ips").size() }, ip.ipList.size)
        assertTrue(server.log.contains("coreIpSeries/getIpSeriesTheme"))

        ip.binding.ipDetailIcon.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(IpDetailActivity::class.java.name, next.component?.className)
        assertEquals("s1", next.getStringExtra("ipSeriesId"))
    }

    @Test
    fun recommendedListShowsSeriesAndOpensTheTappedOne() {
        val (main, rec) = openRecommended()
        // The first page shows the first 10 seed series, in server order.
        assertEquals(server.series.take(10).map { it.get("name").asString }, rec.shownSeries())

        val rv = rec.binding.rv
        // A RecyclerView makes view holders only when laid out; without this the lookup below
        // returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Position 2 is the third series shown, which is why "s3" is expected.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(IpDetailActivity::class.java.name, next.component?.className)
        assertEquals("s3", next.getStringExtra("ipSeriesId"))
    }

    @Test
    fun loadingMoreAppendsTheNextPage() {
        val (_, rec) = openRecommended()
        rec.binding.refresh.onLoadMore(rec.binding.refresh)
        settle(800)
        // A single load-more must bring in the whole seed, so the seed has to fit in two pages.
        assertEquals(server.series.map { it.get("name").asString }, rec.shownSeries())
    }

    @Test
    fun searchShowsTheSeriesWhoseNameMatches() {
        val (_, rec) = openRecommended()
        search(rec, "长安")
        assertEquals(listOf("长安夜行"), rec.shownSeries())
    }

    @Test
    fun emptySearchTextShowsAllSeriesAgain() {
        val (_, rec) = openRecommended()
        search(rec, "长安")
        search(rec, "")
        // Clearing the text brings back the first page, not the last search's hits.
        assertEquals(server.series.take(10).map { it.get("name").asString }, rec.shownSeries())
    }

    @Test
    fun searchWithoutHitsEmptiesTheList() {
        val (_, rec) = openRecommended()
        search(rec, "不存在的系列")
        assertEquals(emptyList<String>(), rec.shownSeries())
    }
}

package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.callback.UnaryCallback
import app.tabs.init
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Java-style entry points for hosting fragment pages in a ViewPager2 and binding a text tab bar to
 * it (see app.tabs).
 */
object ViewPagerExt {
    /** Shows [fragments] as the pages of [viewPager], hosted by [fragment]. */
    @JvmStatic
    fun setupFragmentPager(viewPager: ViewPager2, fragment: Fragment, fragments: ArrayList<Fragment>) {
        viewPager.init(fragment, fragments)
    }

    /** Binds a text tab bar with [titles] to [viewPager]; [action] gets the selected index. */
    @JvmStatic
    fun bindTextTabViewPager2(
        indicator: MagicIndicator,
        viewPager: ViewPager2,
        titles: List<*>,
        showDivider: Boolean,
        action: (Any?) -> Any?
    ) {
        // An action that is already a UnaryCallback is passed on; any other function is wrapped,
        // because app.tabs takes a UnaryCallback.
        val callback = action as? UnaryCallback ?: object : UnaryCallback {
            override fun invoke(p1: Any?): Any? = action(p1)
        }
        app.tabs.bindTextTabViewPager2(indicator, viewPager, titles, showDivider, callback)
    }
}

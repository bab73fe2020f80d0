package tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import pager.ViewPagerExt

/** Shows [fragments] as the pages of this pager, hosted by [fragment]. */
fun ViewPager2.setupFragmentPager(fragment: Fragment, fragments: ArrayList<Fragment>) {
    // Only forwards to ViewPagerExt, which does the set-up.
    ViewPagerExt.setupFragmentPager(this, fragment, fragments)
}

/** Binds this tab bar with [titles] to [viewPager]; [action] gets the selected index. */
fun MagicIndicator.bindTextTabViewPager2(
    viewPager: ViewPager2,
    titles: List<*>,
    showDivider: Boolean,
    action: (Any?) -> Any?
) {
    // Only forwards to ViewPagerExt, with the same arguments.
    ViewPagerExt.bindTextTabViewPager2(this, viewPager, titles, showDivider, action)
}

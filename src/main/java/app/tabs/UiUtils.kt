/*
 * Collects UI helpers that sit around the tab adapters: relative time text, toolbar setup,
 * ViewPager2 fragment adapters and a share popup. bindViewPager2 builds a CommonNavigator with
 * ScaleViewPagerTabAdapter, and bindTextTabViewPager2 does the same with TextTagTabAdapter. Each
 * installs the navigator on the MagicIndicator first. It then registers a page-change callback on
 * the ViewPager2 that receives the same indicator and action.
 */
package app.tabs

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.app.core.ext.FragmentActivityListPagerAdapter
import com.yq0101.android.app.core.ext.FragmentListPagerAdapter
import com.yq0101.android.app.core.ext.TabPageChangeCallback
import com.yq0101.android.app.core.ext.TextTabPageChangeCallback
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.ui.popup.SharePopup
import app.callback.UnaryCallback
import app.comment.ui2.ReaderActionHandler
import appcontext.AppContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Chooses the text by elapsed milliseconds, not by calendar day. A timestamp in the future gives a
 * negative diff and reads as just now. Anything over 23 hours and up to 48 hours reads as
 * yesterday.
 */
fun Activity.formatTimeAgo(timestamp: Long): String {
    val now = System.currentTimeMillis()
    val diff = now - timestamp

    return when {
        diff <= 48 * 60 * 60 * 1000 -> {
            when {
                diff <= (5 * 60) * 1000 -> return com.bumptech.glide.g.z(R.string.just_now)
                // Minutes are truncated: a diff of 1,830,000 ms (30.5 minutes) formats minutes_ago
                // with 30.
                diff <= (59 * 60) * 1000 -> return String.format(com.bumptech.glide.g.z(R.string.minutes_ago),(diff / (60 * 1000)).toInt())
                // Hours are truncated the same way: 9,000,000 ms (2.5 hours) formats hours_ago
                // with 2.
                diff <= (23 * 60 * 60) * 1000 -> return String.format(com.bumptech.glide.g.z(R.string.hours_ago),(diff / (60 * 60 * 1000)).toInt())
                else -> return com.bumptech.glide.g.z(R.string.yesterday)
            }
        }
        else -> {
            val cal = Calendar.getInstance()
            val thenCal = Calendar.getInstance().apply {
                timeInMillis = timestamp
            }

            // A timestamp from the current calendar year shows month and day only; earlier or
            // later years add the year.
            val isSameYear = cal[Calendar.YEAR] == thenCal[Calendar.YEAR]
            val format = if (isSameYear) SimpleDateFormat("MM-dd", Locale.getDefault())
            else SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            format.format(Date(timestamp))
        }
    }
}

/**
 * Sets the title, colours the background from the default shared preferences, then sets the
 * navigation icon and back handler.
 */
fun Toolbar.setupToolbar(
        titleStr: String = "", centerTitle: Boolean = true,navIcon:Int = R.drawable.ic_back,
        onBackClick: UnaryCallback) {
    // The centred view is used only when centerTitle is true and the toolbar contains
    // tv_center_title. Otherwise the text goes to Toolbar.title, even if centerTitle was
    // requested.
    if (centerTitle && findViewById<View>(R.id.tv_center_title) != null) {
        findViewById<AppCompatTextView>(R.id.tv_center_title).text = titleStr
        findViewById<View>(R.id.tv_center_title).visibility = if (titleStr.isNotEmpty()) View.VISIBLE else View.GONE
    } else {
        this.title = titleStr
    }
    val preferences = AppContext.get().let {
        PreferenceManager.getDefaultSharedPreferences(it)
    }
    val defaultColor = AppContext.get().let {
        ContextCompat.getColor(it, R.color.colorPrimary)
    }
    // Reads the int stored under "color", falling back to colorPrimary when the key is absent.
    val headerBgColor =
            preferences.getInt("color", defaultColor)

    // 保存的颜色为 0 或完全不透明（alpha 255）时使用它，否则使用默认的 colorPrimary
    val finalBgColor = if (headerBgColor == 0 || android.graphics.Color.alpha(headerBgColor) == 255) {
        // For example, 0xFF2196F3 (alpha 255) is kept and 0x802196F3 (alpha 128) is replaced by
        // colorPrimary. A stored 0 is kept as is, and Android draws it as transparent.
        headerBgColor
    } else {
        defaultColor
    }

    this.setBackgroundColor(finalBgColor)
    this.setNavigationIcon(navIcon)
    // The callback receives the Toolbar itself as its argument.
    this.setNavigationOnClickListener { onBackClick(this) }
}

/**
 * 绑定 MagicIndicator 和 ViewPager2 的通用方法。
 *
 * @param viewPager ViewPager2 实例，用于页面切换。
 * @param indicator MagicIndicator 实例，显示页面标签。
 * @param mStringList 标签列表，用于显示每个页面的标题。
 * @param adjustMode  是否让导航项等宽，默认不等宽
 */
fun bindViewPager2(
    indicator: MagicIndicator,
    viewPager: ViewPager2,
    mStringList: List<*>,
    adjustMode: Boolean? = false,
    action:UnaryCallback = ReaderActionHandler(16),
) {

    val normalColor = R.color._999
    val selectedColor = R.color._333

    // 创建 Navigator
    val navigator = CommonNavigator(AppContext.get()).apply {
        // true makes all tabs equal width; null keeps the default (not equal).
        this.isAdjustMode = adjustMode == true
        // 使用自定义的适配器
        adapter = ScaleViewPagerTabAdapter(mStringList, normalColor, selectedColor, viewPager, action)
    }
    // The navigator is installed before the page-change callback is registered, and action goes
    // both to the adapter's tab clicks and to TabPageChangeCallback.
    indicator.navigator = navigator
    // 绑定 ViewPager 与 MagicIndicator
    viewPager.registerOnPageChangeCallback(TabPageChangeCallback(indicator,action))
}
/**
 * Text-tab variant of bindViewPager2 with no equal-width option. showDivider goes straight to
 * TextTagTabAdapter, which requires it non-null, and every entry of tabDataList must be a
 * TagResponse.
 */
fun bindTextTabViewPager2(
    indicator: MagicIndicator,
    viewPager: ViewPager2,
    tabDataList: List<*>,
    showDivider: Boolean?,
    action:UnaryCallback,
) {
    // 创建 Navigator
    val navigator = CommonNavigator(AppContext.get()).apply {
        // 使用自定义的适配器
        adapter = TextTagTabAdapter(tabDataList, showDivider, viewPager, action)
    }
    indicator.navigator = navigator
    // 绑定 ViewPager 与 MagicIndicator
    viewPager.registerOnPageChangeCallback(TextTabPageChangeCallback(indicator,action))
}
/**
 * 通用的 ViewPager2 适配器。
 * @param fragments 要显示的 Fragment 列表
 */
// 设置 ViewPager2 扩展函数
fun ViewPager2.init( fragment: Fragment, fragments: ArrayList<Fragment>) {
    // 确保滑动功能启用
    isUserInputEnabled = true
    adapter = FragmentListPagerAdapter(fragments,  fragment)
}

/**
 * Unlike setupToolbar, this does not check for tv_center_title first. The toolbar must contain
 * that view, or the .text assignment fails on null.
 */
fun setToolbarTitle(toolbar: Toolbar, title: String) {
    toolbar.findViewById<AppCompatTextView>(R.id.tv_center_title).text = title
    toolbar.findViewById<View>(R.id.tv_center_title).visibility =
            if (title.isNotEmpty()) View.VISIBLE else View.GONE

}

// 设置 ViewPager2 扩展函数
fun ViewPager2.init(
    fragment: FragmentActivity,
    fragments: ArrayList<Fragment>,
) {
    // 确保滑动功能启用
    isUserInputEnabled = true
    adapter = FragmentActivityListPagerAdapter(
        fragment,
        fragments
    )

}

/**
 * Creates a fresh PopupInfo with fixed values on each call and attaches it to a SharePopup built
 * from this activity, shareBean and callback. The popupInfo is assigned before show() is called.
 */
fun FragmentActivity.showSharePopup(shareBean: ShareBean,callback: UnaryCallback) {
    // 配置 PopupInfo
    val popupInfo = PopupInfo().apply {
        a = true
        b = true
        c = true
        d = null
        e = null
        g = false
        i = true
        j = null
        k = true
        m = true
        n = false
    }

    // 显示弹窗
    SharePopup(this, shareBean,callback).apply {
        this.popupInfo = popupInfo
    }.show()
}

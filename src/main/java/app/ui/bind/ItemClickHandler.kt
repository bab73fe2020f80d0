/*
 * Handles a click on a NovelResponse row. When kinds holds "5" and contentId is not empty, it
 * opens IpDetailActivity through a GhostFragment added to the top activity. That fragment gets a
 * new request code and a CancelCollectionResult callback built from the fragment manager, the
 * fragment, the tag, the RecyclerView and the holder. Any other kinds value opens the reader for
 * categoryFirstId 1, 2 or 3, and shows a toast for every other category.
 */
package app.ui.bind

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.yqmvvm.ext.util.intent.GhostFragment
import app.ext.ActivityStack
import app.intent.RequestCodeCounter
import app.text.StringUtils
import app.ui.callbacks.ReadNovelLauncher
import app.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * 项点击处理器（处理Ip项点击跳转）
 *
 * 处理RecyclerView项点击事件：
 * - kinds=5：跳转到Ip详情页
 * - 其他：跳转到阅读页面（根据categoryFirstId判断是否支持）
 *
 * @param kinds 当前类型（字符串形式）
 * @param fragmentTag 传给结果回调的标识
 * @param bn RecyclerView实例
 */
class ItemClickHandler(
    private val kinds: Ref.ObjectRef<String>,
    private val fragmentTag: String,
    private val bn: RecyclerView
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        val item = holder.d() as NovelResponse
        
        // kinds=5：跳转到IP详情页
        if (kinds.element == 5.toString()) {
            if (!StringUtils.isEmpty(item.contentId)) {
                // The top activity must be a FragmentActivity; with any other activity the cast
                // throws.
                val activity = ActivityStack.getTopActivity() as FragmentActivity
                val intent = Intent(activity, IpDetailActivity::class.java).apply {
                    com.bumptech.glide.g.K(
                        this,
                        "ipSeriesId" to item.contentId,
                        "toFrom" to -999
                    )
                }
                activity.supportFragmentManager.run {
                    val fragment = GhostFragment()
                    // 递增请求码，溢出时从1重新开始
                    var requestCode = 1
                    // Example: a current value of 41 gives 42, while a current value of
                    // Int.MAX_VALUE - 1 makes next equal Int.MAX_VALUE, which fails the check and
                    // restarts the counter at 1.
                    val next = RequestCodeCounter.current + 1
                    if (next < Int.MAX_VALUE) {
                        requestCode = next
                    }
                    // The counter is written back before the fragment is added, so the next click
                    // moves on to a new code.
                    RequestCodeCounter.current = requestCode
                    val callback = CancelCollectionResult(this, fragment, fragmentTag, bn, holder)
                    // Request code, intent and callback are all set on the fragment before the
                    // transaction commits.
                    fragment.requestCode = requestCode
                    fragment.intent = intent
                    fragment.callback = callback
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
                }
            }
        } else {
            // 其他类型：根据分类ID判断是否支持阅读
            when (item.categoryFirstId) {
                // Only categories 1, 2 and 3 open the reader; every other category shows the
                // men_will_upline toast.
                1, 2, 3 -> {
                    val onResult = androidx.lifecycle.l(fragmentTag, bn, 7, holder)
                    ReadNovelLauncher.openReader(item) { onResult(it) ?: Unit }
                }
                else -> ToastUtils.showShort(com.bumptech.glide.g.z(R.string.men_will_upline))
            }
        }
    }
}

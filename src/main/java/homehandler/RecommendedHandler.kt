/*
 * Dispatches the actions of a recommended screen by kind through one invoke. The mode switch flips
 * tvSwitModel's selected state and, when the result of the rv adapter's k() is not empty, shows
 * either the refresh list or the picture-mode layout. The IP branch starts IpDetailActivity, and
 * the list branch passes loaded items to rvIp. Only kind 1 returns something other than Unit or
 * null.
 */
package homehandler

import android.content.Context
import android.content.Intent
import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.fragment.home.RecommendedFragment

// kind 0: switch display mode, 1: build item action, 2: open IP detail, otherwise: IP list loaded
class RecommendedHandler (@JvmField val fragment: RecommendedFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        when (kind) {
          0 -> {
            p1 as View
            fragment.binding.tvSwitModel.apply {
              fragment.binding.tvSwitModel.isSelected = !fragment.binding.tvSwitModel.isSelected
              // When k() is empty, only the flag flips; otherwise, for example, selected true
              // hides refresh and shows clPicMode.
              if (!(fragment.binding.rv.adapter as BindingAdapter).k().isEmpty()) {
                fragment.binding.refresh.visibility =
                  if (fragment.binding.tvSwitModel.isSelected) View.GONE else View.VISIBLE
                fragment.binding.clPicMode.visibility =
                  if (fragment.binding.tvSwitModel.isSelected) View.VISIBLE else View.GONE
              }
            }
          }
          1 -> {
            // Returns the search action for the search box to run, instead of Unit.
            return androidx.constraintlayout.motion.widget.a_2(fragment, p1 as String, 25)
          }
          2 -> {
            val it = p1 as IpSeriesResponse
            val pairs = arrayOf("ipSeriesId" to it.ipSeriesId)
            // A fragment without an activity returns null, and nothing is started.
            val activity: Context = fragment.activity ?: return null
            val intent = Intent(activity, IpDetailActivity::class.java)
            // The intent and the ipSeriesId pair go to g.K before the activity is started.
            com.bumptech.glide.g.K(intent, *pairs)
            activity.startActivity(intent)
          }
          else -> {
            (p1 as List<Any?>?)?.let {
              com.bumptech.glide.e.F(fragment.binding.rvIp).u(it)
            }
          }
        }
        return Unit
    }
}

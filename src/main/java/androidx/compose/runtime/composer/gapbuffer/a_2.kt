package androidx.compose.runtime.composer.gapbuffer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.account.AccountManager
import app.ui.observe.CallbackHolder
import com.bumptech.glide.RequestManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.databinding.ItemCreationCardBinding
import com.yq0101.android.ui.activity.AuditActivity
import com.yq0101.android.ui.activity.FeatureDefaultActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.fragment.creative.DragSortFragment
import com.yq0101.android.ui.fragment.creative.HistoryChildFragment
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.fragment.home.HomeFragment
import com.yq0101.android.ui.fragment.home.RecommendedChildListFragment
import functions.UnaryCallback

/**
 * Kind-switch callback used across the app (kept under this package by the build). [target] is
 * what the kind works on:
 * - 7: [target] is a CallbackHolder; the argument is an observed request result, routed by the
 *   holder to its success or error callback.
 * - 16 / 28: a tab of the audit screen / home screen was picked (argument: index); the pager
 *   moves to it.
 * - 17: back button of the feature placeholder screen; closes it.
 * - 19: the account switch returned the new user; it is stored and the app restarts at the main
 *   screen.
 * - 21: [target] is a RequestManager; binds a work card (argument: BindingViewHolder): its title,
 *   kinds, status, rating, tags, author and popularity, and the cover and author avatar through [target].
 * - 22: [target] is an activity; the argument is its ViewBinding class, inflated with the
 *   activity's layout inflater.
 * - 25: the "assets_menu" config arrived (argument: list); it becomes the sort fragment's items.
 * - 26: the creation-history request failed; the refresh layout stops its refresh/load-more.
 * - 27: a merge was renamed; the merge list reloads.
 * - 29: a page of recommended IP series arrived; it goes to the list through the shared list
 *   handler.
 */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : UnaryCallback, app.callback.UnaryCallback {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            7 -> (target as CallbackHolder<*>).dispatch(p)
            16 -> {
                // A non-Int index is ignored instead of failing the cast.
                val index = p as? Int ?: return Unit
                (target as AuditActivity).mBind.viewPager.currentItem = index
            }
            17 -> (target as FeatureDefaultActivity).finish()
            19 -> {
                val activity = target as android.app.Activity
                // The user is saved before the restart, so the main screen starts with the new
                // account.
                AccountManager.saveUser(p as UserInfo?)
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops every screen of the old task, so nothing of the
                // previous account stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            21 -> {
                val holder = p as BindingAdapter.BindingViewHolder
                // Rows without a NovelResponse model or without a creation-card binding are left
                // as they are.
                val model = holder.d() as? NovelResponse ?: return Unit
                val card = holder.getBindingOrNull<ItemCreationCardBinding>() ?: return Unit
                card.title.text = model.title
                card.tvType.text = model.categoryFirstName
                card.tvTowType.text = model.categorySecondaryName
                // The secondary kind is hidden when it is null or empty, so no blank label shows.
                card.tvTowType.visibility = if (model.categorySecondaryName.isNullOrEmpty()) View.GONE else View.VISIBLE
                card.tvStatus.text = model.creationStatusName
                com.bumptech.glide.f_2.z(model.creationStatus, card.tvStatus)
                // A missing rating is formatted as an empty string. The rating line shows only
                // when ratingActive is set.
                card.tvRating.text = com.bumptech.glide.g.A(R.string.rating, model.rating ?: "")
                card.tvRating.visibility = if (model.ratingActive) View.VISIBLE else View.GONE
                card.tvTag.text = model.tagsText
                card.tvName.text = model.authorName
                card.tvPopularity.text = model.popularityStr
                val requestManager = target as RequestManager
                // The small image is preferred, and a null or empty one falls back to the full
                // image.
                requestManager.load(model.imgSmallUrl?.takeIf { it.isNotEmpty() } ?: model.imgUrl).placeholder(R.drawable.pic_def).into(card.imgCover)
                requestManager.load(model.authorAvatar).placeholder(R.drawable.def_head).into(card.ivAvatar)
            }
            22 -> {
                val activity = target as android.app.Activity
                val bindingClass = p as Class<*>
                // ViewBinding classes have a static inflate(LayoutInflater), so the receiver
                // passed is null.
                return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, activity.layoutInflater)
            }
            25 -> {
                val fragment = target as DragSortFragment
                // A missing or non-list value empties the sort list, and null items are dropped.
                val items = p as? List<*> ?: emptyList<Any?>()
                fragment.itemList.clear()
                items.filterNotNullTo(fragment.itemList)
                // sortedItems is a separate copy, so reordering it leaves itemList as received.
                fragment.sortedItems = ArrayList(fragment.itemList)
            }
            26 -> {
                val refresh = (target as HistoryChildFragment).getBinding().pageRefresh
                // Both calls are made with false, so whichever of refresh or load more is running
                // ends as failed.
                refresh.finishRefresh(false)
                refresh.finishLoadMore(false)
            }
            27 -> (target as MergeFragment).onRefresh()
            28 -> {
                val index = p as? Int ?: return Unit
                (target as HomeFragment).getBinding().pager.currentItem = index
            }
            29 -> {
                val fragment = target as RecommendedChildListFragment
                val binding = fragment.getBinding()
                com.bumptech.glide.d.A(
                    p as ApiPagerResponse<*>,
                    com.bumptech.glide.e.F(binding.recyclerView),
                    binding.pageRefresh,
                    0,
                    fragment,
                    false,
                    null,
                    0x40
                )
            }
            else -> throw IllegalArgumentException("a_2: unknown kind $kind")
        }
        return Unit
    }
}

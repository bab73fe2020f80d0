/*
 * Fills one row of the follow/fans list each time a holder is bound. Header items (HeadBean) show
 * either a count line or an empty-list tip, chosen by headType, and return early. FollowBean rows
 * get an avatar, a nickname, an optional bio and a follow button. The button's label and selected
 * state depend on whose list is shown and whether it lists follows or fans. Each branch reuses the
 * binding already held in holder.d, and otherwise binds the item view and stores it there. If
 * binding throws, the row is left untouched.
 */
package app.handler

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.FollowBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.databinding.FollowHeadBinding
import com.yq0101.android.databinding.ItemFollowBinding
import com.yq0101.yqmvvm.databinding.LayoutBaseEmptyBinding
import app.callback.UnaryCallback
import app.image.ImageLoader
import app.account.AccountManager
import app.lang.UnitValue

class FollowItemBinder(
    private val adapter: BindingAdapter,
    private val isLookOthers: Boolean,
    private val isFollowList: Boolean
) : UnaryCallback {

    override fun invoke(p1: Any?) : Any? {
        val holder = p1 as BindingAdapter.BindingViewHolder

        val item = holder.d()

        if (item is HeadBean) {
            when(item.headType){
                HeadType.FOLLOW_SEARCH -> {
                    item.itemHover= true
                    val binding = (holder.d ?: run {
                        try { FollowHeadBinding.bind(holder.itemView).also { holder.d = it } }
                        catch(_:Exception) { null }
                    }) as? FollowHeadBinding
                    binding?.let {
                        // Four labels come from two flags, someone else's or one's own list and
                        // follows or fans, each filled with followCountStr.
                        it.followHeadText.text = when{
                            isLookOthers->com.bumptech.glide.g.A(if(isFollowList)R.string.ta_follow_num else R.string.ta_fans_num, item.followCountStr)
                            else -> com.bumptech.glide.g.A(if(isFollowList)R.string.my_follow_num else R.string.my_fans_num, item.followCountStr)
                        }
                    }
                }
                HeadType.NO_LSIt_DATA ->{
                    val binding = (holder.d ?: run {
                        try { LayoutBaseEmptyBinding.bind(holder.itemView).also { holder.d = it } }
                        catch(_:Exception) { null }
                    }) as? LayoutBaseEmptyBinding
                    binding?.also {
                        it.tvEmptyTip.text = item.noDataTip
                    }
                }
                else->{}
            }
            return UnitValue.INSTANCE
        }

        if (item !is FollowBean) return UnitValue.INSTANCE
        val binding = (holder.d ?: run {
            try { ItemFollowBinding.bind(holder.itemView).also { holder.d = it } }
            catch(_:Exception) { null }
        }) as? ItemFollowBinding

        binding?.also {
            ImageLoader.load(it.ivAvatar, item.avatar, R.drawable.def_head, 4)
            it.tvUsername.text = item.nickname
            val act = item.bio
            it.tvAction.text = act
            // A null or empty bio hides the line entirely rather than showing it blank.
            it.tvAction.visibility = if (act != null && act.isNotEmpty()) View.VISIBLE else View.GONE
            // On another user's list the button mirrors isFollowed: selected with has_follow when
            // already followed, and follow otherwise.
            if(isLookOthers){
                val stus = if (item.isFollowed()) R.string.has_follow else R.string.follow
                it.btnFollowBack.text = com.bumptech.glide.g.z(stus)
                it.btnFollowBack.isSelected = item.isFollowed()
            } else {
                if (isFollowList) {
                    it.btnFollowBack.text = item.getFollowText(it.btnFollowBack)
                }else {
                    val stus = if (item.isFollowing()) R.string.mutual_follow else R.string.to_follow
                    it.btnFollowBack.text = com.bumptech.glide.g.z(stus)
                    it.btnFollowBack.isSelected = item.isFollowing()
                }
            }
            // The button is hidden on the row whose userId belongs to the current account.
            it.btnFollowBack.visibility = if (AccountManager.isCurrentUser(item.userId)) View.GONE else View.VISIBLE
        }
        return UnitValue.INSTANCE
    }
}

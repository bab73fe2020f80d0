/*
 * Binds one row of a comment list by switching on the runtime type of the row's model: the large
 * header, a section head, a top-level comment or a reply. The header branch fills the fragment's
 * header binding only once. It copies series data from the fragment's response into text views, a
 * tag list and a banner, then stores the binding on the fragment so later binds skip it. The
 * comment and reply branches fill the avatar, text and like state, and blink the row whose id
 * equals highlightId. shownIds is shared across binds: an id is added when its row first blinks,
 * so later binds of that row do not blink it again while the id stays in the set.
 */
package app.comment.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import app.ext.ActivityStack
import app.image.ImageLoader
import app.ui.anim.AnimationHelper
import app.ui.callbacks.ActionDispatcher
import app.ui.span.ColorClickSpan
import app.util.LogUtils
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.drake.brv.BindingAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.BannerItem
import com.yq0101.android.data.model.entity.BannerType
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.databinding.FragmentIpDetailHeaderBinding
import com.yq0101.android.databinding.ItemCommentBinding
import com.yq0101.android.databinding.ItemCommentListTotalBinding
import com.yq0101.android.databinding.ItemCommentNodataBinding
import com.yq0101.android.databinding.ItemRatingBinding
import com.yq0101.android.databinding.ItemReplyCommentBinding
import com.yq0101.android.ui.adapter.IpBannerAdapter
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import java.util.LinkedHashSet

/**
 * Implements a holder-to-Unit function so it can be passed where the adapter expects a bind
 * callback. The caller owns shownIds and this class only adds to it. When highlightId is null, no
 * row blinks.
 */
class CommentListBinder(
    private val highlightId: String?,
    private val shownIds: LinkedHashSet<String>,
    private val fragment: IpDetailFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * A model of any other type falls through the when and leaves the row untouched. Each branch
     * uses getBindingOrNull, so a holder whose binding is of another type is skipped.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (val item = holder.getModel<Any>()) {
            is HeaderItem -> {//头部大view
                holder.getBindingOrNull<FragmentIpDetailHeaderBinding>()?.let { binding ->
                    if (fragment.headerBinding == null) {
                        // The binding is stored first so that the apply block below, which reads
                        // fragment.headerBinding, finds it.
                        fragment.headerBinding = binding
                        fragment.initHeaderView()
                        fragment.headerBinding?.apply {//设置头部数据
                            val title = fragment.mIpSeriesResponse.ipSeriesName
                            this.tvTitle.text = title
                            // The label, a full-width colon and the description are joined. For a
                            // description "A story" this gives the label, then "：A story".
                            val introText =
                                g.z(R.string.ip_desc) + "：" + fragment.mIpSeriesResponse.desc
                            this.tvIntro.text = introText
                            val popularityText =
                                fragment.mIpSeriesResponse.popularityCountStr
                            this.tvPopularity.text = popularityText
                            val interactionText =
                                fragment.mIpSeriesResponse.engageCountStr
                            this.tvInteraction.text = interactionText
                            val userAvatarImage = this.userAvatar
                            ImageLoader.load(
                                userAvatarImage,
                                fragment.mIpSeriesResponse.relationMemberAvatar,
                                R.drawable.def_head,
                                R.drawable.def_head
                            )

                            val userNicknameText = fragment.mIpSeriesResponse.relationMemberName
                            this.userNickname.text = userNicknameText
                            // Joins the series name (empty when null) and a role label with a
                            // middle dot. Level 1 selects the ordinary-user label; any other
                            // level, null included, selects the author label.
                            val seriesNameText =
                                "${fragment.mIpSeriesResponse.ipSeriesName ?: ""}·${
                                    if (fragment.mIpSeriesResponse.relationMemberLevel == 1) g.z(
                                        R.string.ordinary_user
                                    ) else g.z(
                                        R.string.auth_author
                                    )
                                }"
                            this.tvSeriesName.text = seriesNameText
                            //标签
                            fragment.headerBinding?.let { binding ->//设置标签
                                binding.rvTags.apply {
                                    // A flexbox manager lets the tags wrap onto new lines instead
                                    // of scrolling in a single row.
                                    val manager = FlexboxLayoutManager(context)
                                    manager.w(0)
                                    layoutManager = manager
                                    val decoration = DefaultDecoration(context)
                                    h.k(4)
                                    addItemDecoration(decoration)
                                    val size = fragment.mIpSeriesResponse.categories.size
                                    val tagSetup = androidx.compose.runtime.h(size, this, ActionDispatcher(18))
                                    e.h0(this) { rv -> tagSetup(this, rv) }
                                    e.F(this).u(fragment.mIpSeriesResponse.tags2)
                                }
                            }


                            //banner
                            fragment.bannerItems.clear()

                            fragment.mIpSeriesResponse.ipSimpleList?.forEach {
                                //banner
                                fragment.bannerItems.add(
                                    BannerItem(
                                        BannerType.IMAGE, url = it.desImgUrl, id = it.id
                                    )
                                )
                            }

                            // With no entries, the banner is not configured and no banner detail
                            // is updated.
                            if (fragment.bannerItems.isNotEmpty()){
                                (fragment.headerBinding?.ipCard as BannerViewPager<BannerItem?>?)?.apply {//卡片
                                    // The adapter, lifecycle and page callback are set before
                                    // create, which receives the list built above.
                                    setAdapter(IpBannerAdapter(fragment.bannerItems))
                                    setLifecycleRegistry(fragment.lifecycle)
                                    registerOnPageChangeCallback(com.yq0101.android.ui.fragment.ip.IpDetailBannerPageCallback(fragment))
                                    create(fragment.bannerItems)
                                }
                                // The detail is synced to index 0, the first entry of the list
                                // just given to the banner.
                                fragment.updateBannerDetail(0)
                            }

                            // The follow button and avatar handlers are set inside the first-bind
                            // block, so each header binding gets them once.
                            f_2.e(tvFollowBtn, IpDetailFollowHandler(this, fragment))


                            f_2.e(userAvatarImage, IpDetailActionHandler(fragment, 0))
                        }
                    }
                }






            }

            is HeadBean -> {
                // The enum constant is matched by its name string. Any name other than the two
                // listed is treated as the total-count row.
                when (item.headType.name) {
                    "NO_COMMENT_DATA" -> {//无评论数据


                        // The no-data row needs no data, so only its binding is fetched.
                        holder.getBindingOrNull<ItemCommentNodataBinding>()
                    }

                    "RATING" -> {//评分

                        holder.getBindingOrNull<ItemRatingBinding>()?.let { binding ->
                            AnimationHelper.bindRating(binding, true, item, {
                                LogUtils.d("默认")
                            }, false)

                        }
                    }

                    else -> {//总评论数量
                        // The total is formatted into a string resource, and the sort control is
                        // made visible whenever this row is bound.
                        holder.getBindingOrNull<ItemCommentListTotalBinding>()?.let { binding ->
                            binding.tvCommentTotal.text=g.A(R.string.comment_total,item.commentAllTotal)
                            binding.tvSort.isVisible = true
                        }
                    }
                }

            }

            is CommentBean -> {//评论
                holder.getBindingOrNull<ItemCommentBinding>()?.let { binding ->

                    binding.apply {
                        ivAvatar.let {


                            ImageLoader.load(
                                it,
                                item.userAvatar,
                                R.drawable.def_head, R.drawable.def_head
                            )
                        }
                        tvUsername.text = item.userName
                        tvCommentContent.text = item.content
                        // Top-level comments may show up to 100 lines.
                        tvCommentContent.maxLines = 100

                        tvTime.text = item.createTimeFormat
                        tvLikeCount.text = item.likeCountStr
                        tvLikeCount.isSelected = item.isLiked

                        // The chapter label is cleared and hidden on every bind, so a reused view
                        // never keeps a chapter from an earlier row.
                        tvChapter.text = ""
                        tvChapter.isVisible = false


                        LogUtils.d("")
                        val id = item.id
                        // 处理高亮
                        val shouldBlink = highlightId != null && id == highlightId
                        if (shouldBlink && id != null && !shownIds.contains(id)) {//同一条评论只闪烁一次
                            shownIds.add(id)
                            // Posting with a 400 ms delay starts the blink after binding returns
                            // instead of during it. The runnable receives this binding.
                            ivAvatar.postDelayed(CommentBlinkRunnable(binding),400)
                         }else{
                            // Every non-blinking bind resets the background, so a reused view does
                            // not keep a background set for another row.
                            binding.root.setBackgroundColor(Color.TRANSPARENT)
                        }

                        // The avatar and the name both open with the commenter's userId, or an
                        // empty string when it is null. The current top activity is cast to
                        // BaseActivity for the call.
                        f_2.e(ivAvatar) {
                            e.l0(ActivityStack.getTopActivity() as BaseActivity<*, *>, item.userId ?: "")
                        }
                        f_2.e(tvUsername) {
                            e.l0(ActivityStack.getTopActivity() as BaseActivity<*, *>, item.userId ?: "")
                        }
                    }

                }
            }

            is ReplyCommentBean -> {//回复评论
                holder.getBindingOrNull<ItemReplyCommentBinding>()?.let { binding ->
                    binding.apply {
                        ivAvatar.let {
                            ImageLoader.load(it,
                                item.userAvatar ?: "",
                                R.drawable.def_head, R.drawable.def_head)
                        }
                        tvUsername.text = item.userName ?: ""
                        // For reply target "Ann" and content "hi", the text is the reply label, a
                        // space, "Ann：" and "hi ". Only "Ann：" is spanned: start is the label
                        // length plus 1, and end is start plus 4.
                        if (!item.replyToUserId.isNullOrEmpty()) {
                            val builder = SpannableStringBuilder(g.z(R.string.reply))

                            builder.append(" ")//加入空格留出回复的空隙
                            val replyContent = item.replyToUserName + "："//被回复的用户名
                            val colorByResId = g.u(R.color._999)
                            val start = builder.length
                            builder.append(replyContent)
                            val end = builder.length
                            // The span colours the target's name and opens that user's id when
                            // tapped.
                            builder.setSpan(ColorClickSpan(colorByResId) {
                                e.l0(ActivityStack.getTopActivity() as BaseActivity<*, *>, item.replyToUserId ?: "")
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val replayContentBL = item.content + " "
                            builder.append(replayContentBL)
                            tvCommentContent.text = SpannableString(builder)
                            // Clickable spans receive taps only with LinkMovementMethod. A
                            // transparent highlight avoids a tinted block when the name is
                            // pressed.
                            tvCommentContent.movementMethod = LinkMovementMethod.getInstance()
                            tvCommentContent.highlightColor = Color.TRANSPARENT
                        } else {
                            tvCommentContent.text = item.content
                        }
                        tvTime.text = item.createTimeFormat ?: ""
                        tvLikeCount.text = item.likeCountStr
                        tvLikeCount.isSelected = item.isLiked ?: false

                        // When expansion applies, the button is hidden while loading is true and
                        // shown otherwise, with null counting as not loading. When it does not
                        // apply, the button is GONE. The text is set in both cases.
                        tvUnfoldReply.apply {
                            if (item.showExpand()) {
                                isVisible = item.loading != true
                            } else {
                                visibility = View.GONE
                            }
                            text = item.expandDesc
                        }


                        // The loading indicator shows only when loading is true, so it and a
                        // visible unfold button never show together.
                        llLoading.isVisible = item.loading ?: false

                        val id = item.id
                        // The root view carries the reply id as its tag.
                        root.tag=id
                        LogUtils.d(root.tag)

                        // 处理高亮
                        val shouldBlink = highlightId != null && id == highlightId
                        // The same once-only rule as for comments applies. Because both branches
                        // share shownIds, an id that blinked as a comment will not blink as a
                        // reply.
                        if (shouldBlink && id != null && !shownIds.contains(id)) {//同一条评论只闪烁一次
                            shownIds.add(id)
                            ivAvatar.postDelayed({
                               LogUtils.d("---------startBlinkAnimation------")
                             AnimationHelper.startBlinkAnimation(binding.root)
                            },400)
                         }else{
                             root.setBackgroundColor(Color.TRANSPARENT)
                        }

                        // Like the comment row, the avatar and the name both pass the replier's
                        // userId, or an empty string when it is null.
                        f_2.e(ivAvatar) {
                            e.l0(ActivityStack.getTopActivity() as BaseActivity<*, *>, item.userId ?: "")
                        }
                        f_2.e(tvUsername) {
                            e.l0(ActivityStack.getTopActivity() as BaseActivity<*, *>, item.userId ?: "")
                        }
                    }
                }
            }
        }
    }
}

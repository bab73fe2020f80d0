/*
 * Maps a list item to the layout resource it is inflated with, choosing the mapping by the
 * typeIndex given at construction. Each branch first casts the item to the model its list expects,
 * so an item of the wrong type throws ClassCastException. The companion holds one shared instance
 * for each index from 0 to 23.
 */
package app.ui.bind

import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AccountBean
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.FollowBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.ReplyCommentBean
import functions.BinaryCallback

/**
 * Indexes 0 to 22 have their own branch; 23 and any other value fall through to the system-message
 * layout.
 */
class LayoutTypeResolver(val typeIndex: Int) : BinaryCallback {

    /**
     * position is never read; only item and typeIndex decide the returned layout id.
     */
    override fun invoke(item: Any?, position: Any?): Any {
        return when (typeIndex) {
            0 -> {
                item as AccountBean
                R.layout.item_account
            }
            // Indexes 1, 5, 8 and 11 all map CommentBean to item_comment, and 2 and 9 both map
            // NovelResponse to item_creation_card.
            1 -> {
                item as CommentBean
                R.layout.item_comment
            }
            2 -> {
                item as NovelResponse
                R.layout.item_creation_card
            }
            3 -> {
                // Header types other than these four return 0, which is not a layout resource, so
                // a new HeadType needs its own entry before it can be shown.
                item as HeadBean
                // 根据 headType 映射对应的布局
                when (item.headType) {
                    HeadType.CHAPTER_TITLE -> R.layout.item_chapter_title
                    HeadType.NO_COMMENT_DATA -> R.layout.item_comment_nodata
                    HeadType.ALL_COMMENT_FOOTER -> R.layout.item_all_comment_footer
                    HeadType.WORK_RECOMMENDATION_TITLE -> R.layout.item_recommendation_title
                    else -> 0
                }
            }
            4 -> {
                item as HeaderItem
                R.layout.fragment_ip_detail_header
            }
            5 -> {
                item as CommentBean
                R.layout.item_comment
            }
            6 -> {
                item as ReplyCommentBean
                R.layout.item_reply_comment
            }
            7 -> {
                item as HeadBean
                // This branch compares headType.name with string literals rather than enum
                // constants, so renaming a HeadType constant sends it to the 0 result without a
                // compile error.
                when (item.headType.name) {
                    "RATING" -> R.layout.item_rating
                    "ALL_COMMENT_TOTAL" -> R.layout.item_comment_list_total
                    "NO_COMMENT_DATA" -> R.layout.item_comment_nodata
                    else -> 0
                }
            }
            8 -> {
                item as CommentBean
                R.layout.item_comment
            }
            9 -> {
                item as NovelResponse
                R.layout.item_creation_card
            }
            10 -> {
                // Index 10 differs from 7 in two ways: it uses item_all_comment_total for
                // ALL_COMMENT_TOTAL, and it also accepts CHAPTER_TITLE.
                item as HeadBean
                // 根据 headType 映射对应的布局
                when (item.headType.name) {
                    "RATING" -> R.layout.item_rating
                    "ALL_COMMENT_TOTAL" -> R.layout.item_all_comment_total
                    "CHAPTER_TITLE" -> R.layout.item_chapter_title
                    "NO_COMMENT_DATA" -> R.layout.item_comment_nodata
                    else -> 0
                }
            }
            11 -> {
                item as CommentBean
                R.layout.item_comment
            }
            12 -> {
                // Index 12 ignores headType and returns item_comment_title for every HeadBean, as
                // index 15 does with del_data_tips.
                item as HeadBean
                R.layout.item_comment_title
            }
            13 -> {
                item as AssetsBean
                R.layout.item_edit_crad_img
            }
            14 -> {
                item as AssetsBean
                R.layout.item_crad_img
            }
            15 -> {
                item as HeadBean
                R.layout.del_data_tips
            }
            16 -> {
                item as LocalMedia
                R.layout.item_upload
            }
            17 -> {
                item as FollowBean
                R.layout.item_follow
            }
            18 -> {
                // Names must match exactly, including "NO_LSIt_DATA" as written. The empty layout
                // comes from a different R class than the other branches.
                item as HeadBean
                // 根据 headType 映射对应的布局
                when (item.headType.name) {
                    "FOLLOW_SEARCH" -> R.layout.follow_head
                    "NO_LSIt_DATA" -> com.yq0101.yqmvvm.R.layout.layout_base_empty
                    else -> 0
                }
            }
            19 -> {
                item as MsgCommBean
                R.layout.item_msg_comment
            }
            20 -> {
                item as MessageItem
                R.layout.item_message
            }
            // Index 21 reuses item_follow from index 17 but expects a MsgCommBean, which is the
            // model FollowBinder reads.
            21 -> {
                item as MsgCommBean
                R.layout.item_follow
            }
            22 -> {
                item as MsgCommBean
                R.layout.item_like_collection
            }

            else -> {
                // This branch is reached for index 23 (systemType) and for any unlisted index, and
                // it always expects a MsgCommBean.
                item as MsgCommBean
                R.layout.item_system
            }
        }
    }

    companion object {
        val accountType = LayoutTypeResolver(0)
        val commentType = LayoutTypeResolver(1)
        val creationCardType = LayoutTypeResolver(2)
        val headTypeLayout = LayoutTypeResolver(3)
        val headerIpDetailType = LayoutTypeResolver(4)
        val commentListType = LayoutTypeResolver(5)
        val replyCommentType = LayoutTypeResolver(6)
        val headStatusType = LayoutTypeResolver(7)
        val commentFallbackType = LayoutTypeResolver(8)
        val creationCardAltType = LayoutTypeResolver(9)
        val headRatingType = LayoutTypeResolver(10)
        val commentAltType = LayoutTypeResolver(11)
        val commentTitleType = LayoutTypeResolver(12)
        val editCardImgType = LayoutTypeResolver(13)
        val cardImgType = LayoutTypeResolver(14)
        val delDataTipsType = LayoutTypeResolver(15)
        val uploadType = LayoutTypeResolver(16)
        val followType = LayoutTypeResolver(17)
        val followHeadType = LayoutTypeResolver(18)
        val msgCommentType = LayoutTypeResolver(19)
        val messageType = LayoutTypeResolver(20)
        val msgFollowType = LayoutTypeResolver(21)
        val msgLikeCollectionType = LayoutTypeResolver(22)
        val systemType = LayoutTypeResolver(23)
    }
}

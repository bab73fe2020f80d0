/*
 * Fills a like-or-collection message row from the MsgCommBean read through d<MsgCommBean>(). On
 * the holder's first call, the ItemLikeCollectionBinding comes from the generated bind(View),
 * called by reflection, and is stored in d. Later calls reuse whatever d holds. The bean supplies
 * the avatar, name, action, time, content and source texts, and its isLike() result picks the
 * source visibility and the row background.
 */
package app.ui.bind

import android.view.View
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.databinding.ItemLikeCollectionBinding
import app.lang.UnitValue
import util.ImageLoader
import java.lang.reflect.InvocationTargetException

object LikeCollectionBinder: UnaryCallback {
    override fun invoke(p: Any?): Any? {
        (p as BindingAdapter.BindingViewHolder).run {
            val current = d
            var _binding: ItemLikeCollectionBinding? = null
            if (current == null) {
                // bind the item view reflectively once and cache the binding on the holder
                try {
                    val bound = ItemLikeCollectionBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemLikeCollectionBinding
                    d = bound
                    _binding = bound
                } catch (e: InvocationTargetException) {
                    // bind() failed: leave the binding unset
                }
            } else {
                // If d holds something other than an ItemLikeCollectionBinding, the safe cast
                // gives null and the row is left unbound.
                _binding = current as? ItemLikeCollectionBinding
            }

            _binding?.let { binding ->
                val item = d<MsgCommBean>()
                // When likeCollectDetail is present, it gets the message's entity type, type name
                // and message type. When it is null, nothing is copied.
                item.likeCollectDetail?.let {
                    it.entityType = item.entityType
                    it.entityTypeName = item.entityTypeName
                    it.messageType = item.messageType
                }
                ImageLoader.loadImage(binding.avatar, item.senderAvatar, R.drawable.def_head, 4)
                binding.username.text = item.senderNickname
                binding.action.text = item.messageTypeDesc
                binding.time.text = item.lastOperateTimeStr
                val title: CharSequence? = item.getContent()
                binding.content.text = title
                val content: CharSequence? = item.getSourceMsg()
                binding.source.text = content

                // A null detail gives empty text, not null, for both the content and source views.
                val showTitle: CharSequence = item.likeCollectDetail?.getDisplayCommentContent() ?: ""
                binding.content.text = showTitle
                val showContent: CharSequence = item.likeCollectDetail?.getDisplayCreationInfo() ?: ""
                binding.source.text = showContent
                binding.source.visibility = if (item.isLike()) View.VISIBLE else View.GONE

                // For example, a like shows the source line on shape_like_bg_r8. A collection
                // hides the source and uses shape_collection_bg_r8.
                val resId = if (item.isLike()) R.drawable.shape_like_bg_r8 else R.drawable.shape_collection_bg_r8
                binding.rootLayout.setBackgroundResource(resId)
            }
        }
        return UnitValue.INSTANCE
    }
}

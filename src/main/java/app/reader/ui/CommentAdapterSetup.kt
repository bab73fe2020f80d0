/*
 * Two-role callable selected by kind: kind 0 configures a BindingAdapter for the comment list, and
 * any other kind maps a MergeBean row to a layout id.
 */
package app.reader.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity

class CommentAdapterSetup(
    private val kind: Int,
    private val payload: Any?,
    private val editMode: Boolean
) : (Any?, Any?) -> Any? {
    override operator fun invoke(setup: Any?, p2: Any?): Any? = when (kind) {
        // Registers the CommentBean and HeadBean layouts, then gives d one CommentBinder and gives
        // n one CommentClickHandler, both sharing the payload LiveData; the click handler goes on
        // itemRoot, iv_avatar and tv_username.
        0 -> {
            val setup = setup as BindingAdapter
            val p2 = p2 as RecyclerView
            setup.run {
                addType<CommentBean>(LayoutTypeResolver.commentAltType)
                addType<HeadBean>(LayoutTypeResolver.commentTitleType)
                LinkedHashSet<Any?>()
                val data = payload as MutableLiveData<NovelResponse>
                this.d = CommentBinder(this, editMode, data)
                this.n(intArrayOf(R.id.itemRoot, R.id.iv_avatar, R.id.tv_username), CommentClickHandler(data))
            }
            Unit
        }

        else -> {
            val setup = setup as MergeBean
            (p2 as Number).toInt()
            // editMode true always gives item_merge; otherwise only a payload equal to the simple
            // name of CreativeSpaceMainActivity picks item_edit_merge.
            if (editMode)
                R.layout.item_merge
            else if (payload as String? == CreativeSpaceMainActivity::class.simpleName)
                R.layout.item_edit_merge
            else
                R.layout.item_merge
        }
    }
}

/*
 * Serves two unrelated list setups by kind. Kind 0 is a layout selector that returns
 * item_edit_merge for every MergeBean, whatever the position. Any other kind configures a
 * BindingAdapter for MsgCommBean messages and returns Unit.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.MsgCommBean
import app.ui.bind.LayoutTypeResolver
import app.ui.bind.SystemMessageBinder

class MergeListSetup(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
    0 -> {
                val it = p1 as MergeBean
                val c = (p2 as Number).toInt()
                R.layout.item_edit_merge
            }
    else -> {
                val it = p1 as BindingAdapter
                val c = p2 as RecyclerView
                // 注册消息类型映射
                it.addType<MsgCommBean>(LayoutTypeResolver.systemType)
                it.d = SystemMessageBinder
                // The message list screen is the top activity while its list is set up.
                it.n(intArrayOf(R.id.root), MsgCommClickHandler(app.ext.ActivityStack.getTopActivity() as com.yq0101.android.ui.activity.MsgCommListActivity))
                Unit
            }
}
    }
}

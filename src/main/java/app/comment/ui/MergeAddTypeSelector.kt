/*
 * Picks the row layout for a MergeBean: item_merge when editMode is set or the class-name
 * comparison holds, otherwise item_edit_merge. The item and position arguments are never read.
 */
package app.comment.ui

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity

/**
 * Item 类型选择器：根据是否在编辑模式选择对应的布局
 */
class MergeAddTypeSelector(
    private val editMode: Boolean
) : (MergeBean, Int) -> Int {
    override fun invoke(item: MergeBean, position: Int): Int {
        return if (editMode || "" != CreativeSpaceMainActivity::class.simpleName) {
            R.layout.item_merge
        } else {
            R.layout.item_edit_merge
        }
    }
}

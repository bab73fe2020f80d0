/*
 * Chooses the IP row layout from the constructor flag alone and ignores the item and position, so
 * every row in one list shares a single layout.
 */
package app.ui.bind

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpResponse

/**
 * Ip布局类型提供者
 *
 * 根据布局模式返回对应的布局资源ID。
 *
 * @param vertical 是否垂直布局
 */
class IpLayoutTypeProvider(private val vertical: Boolean) : (IpResponse, Int) -> Int {

    override fun invoke(response: IpResponse, position: Int): Int {
        return if (vertical) R.layout.item_ip_vertical else R.layout.item_ip_list
    }
}

/*
 * A callback over a view holder and a view id that casts the holder's model to MsgCommBean and
 * reads its layout position.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.MsgCommBean

class MsgCommBinaryCallback : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        holder.d() as MsgCommBean?
        holder.getLayoutPosition()
    }
}

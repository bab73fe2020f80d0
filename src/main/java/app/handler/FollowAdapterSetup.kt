/*
 * Configures a BindingAdapter for the follow/fans list. It maps FollowBean items to the follow row
 * layout, and adds the header layout for HeadBean only when the list is the user's own. It then
 * attaches FollowItemBinder to fill rows and FollowClickHandler to react to taps.
 */
package app.handler

import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.FollowBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.ui.fragment.FollowFansFragment
import app.callback.BinaryCallback
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.lang.UnitValue

class FollowAdapterSetup(
    private val isLookOthers: Boolean,
    private val isFollowList: Boolean,
    private val recyclerView: RecyclerView,
    private val fragment: FollowFansFragment
) : BinaryCallback {
    override fun invoke(a0: Any?,a1: Any?): Any? {
        val (bra, _) = a0 as BindingAdapter to a1 as RecyclerView
        // interface types are registered in the second pool
        if (Modifier.isInterface(FollowBean::class.java.modifiers)) bra.i.put(typeOf<FollowBean>(), LayoutTypeResolver.followType)
        else bra.h.put(typeOf<FollowBean>(), LayoutTypeResolver.followType)
        // HeadBean gets a layout type only when isLookOthers is false, that is, on one's own list.
        if (!isLookOthers) {
            if (Modifier.isInterface(HeadBean::class.java.modifiers)) bra.i.put(typeOf<HeadBean>(), LayoutTypeResolver.followHeadType)
            else bra.h.put(typeOf<HeadBean>(), LayoutTypeResolver.followHeadType)
        }
        bra.u = FollowAdapterListener()
        bra.d = FollowItemBinder(bra, isLookOthers, isFollowList)
        // FollowClickHandler acts only on these two ids: itemRoot opens the profile and
        // btn_follow_back follows or unfollows.
        bra.n(intArrayOf(R.id.itemRoot, R.id.btn_follow_back), FollowClickHandler(recyclerView, fragment))
        return UnitValue.INSTANCE
    }
}

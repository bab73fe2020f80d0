/*
 * Implements one callback whose behavior is fixed by a kind tag set in its constructor, with
 * owner, helper, target and state holding different types per kind. Kind 0 casts its argument to
 * NavBackStackEntry and passes it to NavControllerImpl.o together with two boolean refs, a
 * NavControllerImpl, a save flag and SavedStates. Kind 1 binds an IpResponse row: it gets either a
 * list or a vertical view binding for the holder and hands image URLs to ImageLoader. In the
 * vertical case it also sizes the cover, sets the text and shows either selection or popularity.
 * Selection reads and writes refs shared with whoever built the callback.
 */
package androidx.navigation.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import com.bumptech.glide.u_2
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.databinding.ItemIpListBinding
import com.yq0101.android.databinding.ItemIpVerticalBinding
import ea.UnaryCallback
import image.ImageLoader
import app.util.ToastUtils
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref
import r9.SavedStates
import s8.HistoryTracker

class e : UnaryCallback {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val helper: Any?
    @JvmField val flag: Boolean
    /**
     * target is a NavControllerImpl for kind 0 but the selected-id ref for kind 1, so each branch
     * of invoke casts the fields to match its constructor.
     */
    @JvmField val target: Any?
    @JvmField val state: Any?

    constructor(
        adapter: BindingAdapter,
        loader: u_2,
        flag: Boolean,
        selectedId: Ref.ObjectRef<*>,
        oldPosition: Ref.IntRef
    ) {
        kind = 1
        owner = adapter
        helper = loader
        this.flag = flag
        target = selectedId
        state = oldPosition
    }

    constructor(
        receivedPop: Ref.BooleanRef,
        popSucceeded: Ref.BooleanRef,
        controller: NavControllerImpl,
        saveState: Boolean,
        savedStates: SavedStates
    ) {
        kind = 0
        owner = receivedPop
        helper = popSucceeded
        target = controller
        flag = saveState
        state = savedStates
    }

    override operator fun invoke(arg0: Any?): Any? {
        // Any kind other than 0 takes the row-binding branch.
        when (kind) {
            0 -> {
                val entry = arg0 as NavBackStackEntry
                return NavControllerImpl.o(
                    owner as Ref.BooleanRef,
                    helper as Ref.BooleanRef,
                    target as NavControllerImpl,
                    flag,
                    state as SavedStates,
                    entry
                )
            }
            else -> {
                val holder = arg0 as BindingAdapter.BindingViewHolder
                // The binding is created reflectively once and cached on the holder
                var data = holder.d

                // If bind throws, Method.invoke wraps the failure in InvocationTargetException, so
                // the result is null and holder.d stays unset for the vertical attempt below.
                val model3 = if (data == null) {
                    try {
                        val bound = ItemIpListBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView)
                        val binding = bound as? ItemIpListBinding
                        holder.d = binding
                        binding
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    data as? ItemIpListBinding
                }
                val model3Cap = model3

                val loader = this.helper as u_2

                model3Cap?.let {
                    HistoryTracker.track(holder, (this.owner as BindingAdapter).j())

                    val data = holder.d() as IpResponse
                    ImageLoader.load(
                        it.imageView,
                        loader,
                        data.mainImgUrl,
                        R.drawable.pic_def,
                        R.drawable.pic_def)
                }

                // Re-read because the block above may have cached the list binding; in that case
                // the cast below gives null, so at most one of the two binding blocks runs per
                // call.
                data = holder.d
                val model4 = if (data == null) {
                    try {
                        val bound = ItemIpVerticalBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView)
                        val binding = bound as? ItemIpVerticalBinding
                        holder.d = binding
                        binding
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    data as? ItemIpVerticalBinding
                }
                val model4Cap = model4

                model4Cap?.let { model4 ->

                    val cover = model4.cover

                    // Width 0 with MATCH_CONSTRAINT_PERCENT sizes the cover as a share of the
                    // parent: in a 1000 px parent, flag gives 120 px, otherwise 190 px.
                    val layoutParams = cover.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.width = 0
                    layoutParams?.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
                    layoutParams?.matchConstraintPercentWidth = if (flag) {
                        0.12f
                    } else {
                        0.19f
                    }


                    val data = holder.d() as IpResponse

                    ImageLoader.load(
                        cover,
                        loader,
                        data.avatarImgUrl,
                        R.drawable.pic_def,
                        R.drawable.pic_def)

                    model4Cap.title.text = data.name
                    model4Cap.seriesName.text = data.seriesName


                    val popularityGroup = model4.popularityGroup
                    if (flag) {

                        val id = data.id
                        val selectedIpId = (target as Ref.ObjectRef<*>).element
                        // Selection is recomputed on each bind from the shared ref, so changing
                        // its element and rebinding moves the highlight.
                        data.isSelected = id == selectedIpId

                        model4.contentLayout.isSelected = data.isSelected

                        popularityGroup.visibility = View.GONE

                        val oldPosition = state as Ref.IntRef
                        // Only a selected row writes oldPosition, so unselected rows leave the
                        // last selected row's holder.c() value in place.
                        if (data.isSelected) {
                            oldPosition.element = holder.c()
                        }
                        ToastUtils.log("选择IP：${data.name}------" + (data.id == selectedIpId) + "-----------oldPosition：${oldPosition.element}{")

                    } else {
                        // Popularity 0 or below hides the group; the text falls back to the
                        // number, so a null popularityStr with popularity 42 shows 42.
                        popularityGroup.visibility = if (data.popularity <= 0) View.GONE else View.VISIBLE
                        model4Cap.popularityValue.text = data.popularityStr ?: data.popularity.toString()
                    }
                }
                return Unit
            }
        }
    }
}

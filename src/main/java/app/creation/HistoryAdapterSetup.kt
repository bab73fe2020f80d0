/*
 * One class plays two roles in the creation history list, chosen by type. Types 0, 1 and 3 act as
 * layout resolvers that map a HistoryBean row to a card layout by creationType. Type 2 and every
 * other value configure a BindingAdapter: they register a resolver copy of this class for
 * HistoryBean, a row binder and a click handler on R.id.root. Type 2 pairs resolver type 1 with
 * CreationHistoryBinder and HistoryItemClickHandler. Other values pair resolver type 3 with
 * CreationHistoryBinder2 and HistoryClickHandler.
 */
package app.creation

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HistoryBean
import functions.BinaryCallback
import java.lang.reflect.Modifier

class HistoryAdapterSetup(val creationType: String?, val type: Int) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                p1 as HistoryBean
                (p2 as Number).toInt()
                // creationType "2" picks item_vertical_creation_card, while null or any unlisted
                // value such as "4" returns 0 instead of a layout id.
                return when (creationType) {
                    "1" -> R.layout.item_ip_series_card
                    "2" -> R.layout.item_vertical_creation_card
                    "3" -> R.layout.item_crad_img
                    else -> 0
                }
            }

            1 -> {
                p1 as HistoryBean
                (p2 as Number).toInt()
                return when (creationType) {
                    "1" -> R.layout.item_ip_series_card
                    "2" -> R.layout.item_vertical_creation_card
                    "3" -> R.layout.item_crad_img
                    else -> 0
                }
            }

            2 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                val itemType = HistoryAdapterSetup(creationType, 1)
                // HistoryBean is put into map i when its class is an interface and into map h
                // otherwise, so exactly one registration happens per setup.
                if (Modifier.isInterface(HistoryBean::class.java.modifiers)) {
                    adapter.i.put(HistoryBean::class, itemType)
                } else {
                    adapter.h.put(HistoryBean::class, itemType)
                }
                adapter.d = CreationHistoryBinder(adapter)
                adapter.n(intArrayOf(R.id.root), HistoryItemClickHandler(creationType))
                return Unit
            }

            3 -> {
                p1 as HistoryBean
                (p2 as Number).toInt()
                return when (creationType) {
                    "1" -> R.layout.item_ip_series_card
                    "2" -> R.layout.item_vertical_creation_card
                    "3" -> R.layout.item_crad_img
                    else -> 0
                }
            }

            else -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                val itemType = HistoryAdapterSetup(creationType, 3)
                if (Modifier.isInterface(HistoryBean::class.java.modifiers)) {
                    adapter.i.put(HistoryBean::class, itemType)
                } else {
                    adapter.h.put(HistoryBean::class, itemType)
                }
                adapter.d = CreationHistoryBinder2(adapter)
                adapter.n(intArrayOf(R.id.root), HistoryClickHandler(creationType))
                return Unit
            }

        }

    }
}

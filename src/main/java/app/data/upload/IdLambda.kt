/*
 * Picks one of 23 two-argument functions by the id fixed at construction, and runs it each time
 * the object is called. Both arguments are cast to the types that branch expects, so a wrong
 * argument type throws ClassCastException. The branches fall into groups: folds over coroutine
 * context elements (counting, finding and installing thread-bound elements, joining names, merging
 * contexts), serializer lookups for a class with type arguments, adapter layout choosers, and a
 * few callbacks. Any id above 22 behaves like 22.
 */
package app.data.upload

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import concurrency.ThreadContextState
import coroutines.ThreadBoundElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import app.ui.callbacks.ReadNovelLauncher
import serializers.SerializerLookup
import serialmodules.SerialModules
import serialtypes.TypeArgumentProvider
import toast.ToastUtils

/** Two-argument callbacks selected by [id]. */
class IdLambda(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Counts every element, so folding from 0 over a three-element context gives 3.
            0 -> {
                val count = p1 as Int
                p2 as Element
                count + 1
            }
            // Counts thread-bound elements only. A single one replaces the starting 0 with the
            // element itself. A later one finds a non-Int accumulator, treats it as 1 and gives 2,
            // then 3 and so on. Other elements pass the accumulator through unchanged.
            1 -> {
                val element = p2 as Element
                if (element is ThreadBoundElement<*>) {
                    val count = p1 as? Int
                    val intValue = count ?: 1
                    if (intValue == 0) element else intValue + 1
                } else {
                    p1
                }
            }
            2 -> {
                // Keeps the first thread-bound element found; once the accumulator is non-null,
                // later elements are ignored.
                val found = p1 as ThreadBoundElement<*>?
                val element = p2 as Element
                found ?: (element as? ThreadBoundElement<*>)
            }
            3 -> {
                // For each thread-bound element, switches its thread state to the state's context
                // and records the old value and the element in the same slot. The arrays need room
                // for every thread-bound element, or the store throws.
                val state = p1 as ThreadContextState
                val element = p2 as Element
                if (element is ThreadBoundElement<*>) {
                    val oldValue = element.updateThreadContext(state.context)
                    val index = state.index
                    state.values[index] = oldValue
                    // The index advances only after the value is stored, so values and elements
                    // stay paired by slot.
                    state.index = 1 + index
                    state.elements[index] = element
                }
                state
            }
            4 -> {
                // Looks up a serializer for each type argument, throwing if the lookup returns
                // null, then builds the class's parametrized serializer from them.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersFor(SerialModules.EMPTY, types, true)!!
                SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(types, 0))
            }
            // Same lookup as id 4 with the other provider argument. Null is returned when no
            // serializer is built.
            5 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersFor(SerialModules.EMPTY, types, true)!!
                val serializer = SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(types, 1))
                if (serializer != null) com.bumptech.glide.e.K(serializer) else null
            }
            6 -> {
                // Ids 6–11, 13, 15, 17 and 18 map an item and its position to a layout resource.
                // Only the item type is checked; the position is ignored.
                p1 as AssetsBean
                p2 as Int
                R.layout.item_assets_detail_thumb
            }
            7 -> {
                p1 as HistoryBean
                p2 as Int
                R.layout.item_assets_detail_thumb
            }
            8 -> {
                p1 as String
                p2 as Int
                R.layout.nodata_layout
            }
            9 -> {
                p1 as HeadBean
                p2 as Int
                R.layout.del_data_tips
            }
            10 -> {
                p1 as String
                p2 as Int
                R.layout.item_tag_text
            }
            11 -> {
                p1 as NovelResponse
                p2 as Int
                R.layout.item_creation_card
            }
            12 -> {
                // Click handler on a holder's NovelResponse. categoryFirstId 1, 2 or 3 opens the
                // reader, while any other value, such as 4, only shows a toast.
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val response: NovelResponse = holder.d<NovelResponse>()
                val categoryFirstId = response.categoryFirstId
                if (categoryFirstId != 1 && categoryFirstId != 2 && categoryFirstId != 3) {
                    ToastUtils.show(com.bumptech.glide.g.z(R.string.men_will_upline))
                } else {
                    ReadNovelLauncher.openReader(response) { r -> androidx.savedstate.serialization.a_2(27).invoke(r) ?: Unit }
                }
                Unit
            }
            13 -> {
                p1 as IpSeriesResponse
                p2 as Int
                R.layout.item_ip_series_card
            }
            14 -> {
                // Ids 14 and 16 check their argument types and do nothing else.
                p1 as Int
                p2 as Boolean
                Unit
            }
            15 -> {
                p1 as String
                p2 as Int
                R.layout.nodata_layout
            }
            16 -> {
                p1 as Boolean
                p2 as AuditChildFragment
                Unit
            }
            17 -> {
                p1 as String
                p2 as Int
                R.layout.nodata_layout
            }
            18 -> {
                p1 as String
                p2 as Int
                R.layout.nodata_layout
            }
            19 -> {
                val acc = p1 as String
                val element = p2 as Element
                // The empty accumulator marks the first element, which gets no separator: "" then
                // A gives "A", then B gives "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            20 -> {
                // Adds an element, replacing any with the same key, and keeps any
                // ContinuationInterceptor outermost. For example, acc [interceptor, X] plus Y
                // drops nothing, finds the interceptor, and builds X + Y + interceptor.
                val acc = p1 as CoroutineContext
                val element = p2 as Element
                var result: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                // If removing the key emptied the context, the element alone is the result.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    // The stdlib's CombinedContext is internal; plus of one new element builds the
                    // same (left, element) chain here.
                    if (interceptor == null) {
                        result = removed + element
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // When the interceptor was the only other element, the result is just the
                        // element followed by the interceptor.
                        result = if (left === EmptyCoroutineContext) {
                            result + interceptor
                        } else {
                            left + element + interceptor
                        }
                    }
                }
                result
            }
            21 -> {
                // Returns the flag unchanged, whatever the element.
                val flag = p1 as Boolean
                p2 as Element
                flag
            }
            22 -> (p1 as CoroutineContext).plus(p2 as Element)
            else -> (p1 as CoroutineContext).plus(p2 as Element)
        }
    }
}

// Stands in for BRV's BindingAdapter (com.drake.brv): a multi-type RecyclerView.Adapter with headers,
// footers, view bindings, click and checked-state helpers. Short member names are the ones the app calls.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Rows are the [headers] ([o]), then the [models] ([q]), then the [footers] ([p]). A row's layout
 * comes from the type registered for its model's class ([addType]; the maps [h] for classes and
 * [i] for interfaces, keyed by KClass, KType or Class, valued by a layout id or an
 * `Any.(position) -> layout` function); the layout id is also the view type.
 * [d] binds a row, [n]/[o] handle clicks on child ids, [s] and [f] track checked rows. An expanded
 * [ItemExpand] model is followed by its sublist's rows.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout types of concrete model classes. */
    @JvmField
    val h: MutableMap<Any, Any> = LinkedHashMap()

    /** Layout types of interface models. */
    @JvmField
    val i: MutableMap<Any, Any> = LinkedHashMap()

    /** Binds a row (the onBind block). */
    @JvmField
    var d: (BindingViewHolder.() -> Any?)? = null

    /** Told (position, checked, allChecked) when a row's checked state changes. */
    @JvmField
    var f: ((Int, Boolean, Boolean) -> Any?)? = null

    /**
     * Told when a hover (floating) row is pinned or released; this adapter has no floating rows
     * ([m]), so it is kept but never called.
     */
    @JvmField
    var u: com.drake.brv.listener.OnHoverAttachListener? = null

    /** Flag the app's binders read (night styling of comment rows). */
    @JvmField
    var s: Boolean = false

    /** Minimum interval between two throttled clicks ([o]), in ms. */
    var clickThrottle: Long = 500L

    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Any?, Boolean>>()
    private val headerList = ArrayList<Any?>()
    private val footerList = ArrayList<Any?>()
    private var modelList: MutableList<Any?>? = null
    private val checkedList = ArrayList<Int>()
    private var itemTouchHelper: ItemTouchHelper? = null
    private var recyclerView: RecyclerView? = null

    // ---------------------------------------------------------------- types

    /** Registers [layout] for models of type [M]. */
    inline fun <reified M> addType(layout: Int) {
        putType(M::class, layout)
    }

    /** Registers [block] (model, position) -> layout id for models of type [M]. */
    inline fun <reified M> addType(noinline block: M.(Int) -> Any?) {
        putType(M::class, block)
    }

    /** Puts [type] (a layout id or a function) for [kClass] into [h] or, for interfaces, [i]. */
    fun putType(kClass: KClass<*>, type: Any) {
        if (kClass.java.isInterface) i[kClass] = type else h[kClass] = type
    }

    private fun keyMatches(key: Any, model: Any): Boolean = when (key) {
        is KClass<*> -> key.isInstance(model)
        is KType -> (key.classifier as? KClass<*>)?.isInstance(model) == true
        is Class<*> -> key.isInstance(model)
        else -> false
    }

    private fun resolve(type: Any, model: Any, position: Int): Int {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            is Number -> type.toInt()
            is Function2<*, *, *> -> ((type as Function2<Any?, Any?, Any?>).invoke(model, position) as Number).toInt()
            is Function1<*, *> -> ((type as Function1<Any?, Any?>).invoke(model) as Number).toInt()
            else -> throw IllegalStateException("Unsupported item type $type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModelOrNull<Any>(position)
            ?: throw NoSuchPropertyException("model at position $position is null")
        val exact = h[model.javaClass.kotlin] ?: h[model.javaClass]
        if (exact != null) return resolve(exact, model, position)
        for ((key, type) in h) if (keyMatches(key, model)) return resolve(type, model, position)
        for ((key, type) in i) if (keyMatches(key, model)) return resolve(type, model, position)
        throw NoSuchPropertyException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
    }

    /** Thrown when a model has no registered layout. */
    class NoSuchPropertyException(message: String) : RuntimeException(message)

    // ---------------------------------------------------------------- holders

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, entry) in clickListeners) {
            val target = if (view.id == id) view else view.findViewById<View>(id) ?: continue
            val (block, throttled) = entry
            var last = 0L
            target.setOnClickListener {
                if (throttled) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - last < clickThrottle) return@setOnClickListener
                    last = now
                }
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block.invoke(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModelOrNull(position))
        d?.invoke(holder)
    }

    override fun getItemCount(): Int = headerList.size + modelCount + footerList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }

    // ---------------------------------------------------------------- listeners

    /** Sets the row binder. */
    fun onBind(block: BindingViewHolder.() -> Any?) {
        d = block
    }

    /** Calls [block] with the view id when one of [ids] is clicked. */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(Int) -> Any?) {
        for (id in ids) clickListeners[id] = block to false
    }

    /** Same as [onClick] with ids given as an array. */
    fun n(ids: IntArray, block: BindingViewHolder.(Int) -> Any?) {
        onClick(*ids, block = block)
    }

    /** Like [onClick], but clicks closer than [clickThrottle] to the previous one are dropped. */
    fun onFastClick(vararg ids: Int, block: BindingViewHolder.(Int) -> Any?) {
        for (id in ids) clickListeners[id] = block to true
    }

    /** Same as [onFastClick] with ids given as an array. */
    fun o(ids: IntArray, block: BindingViewHolder.(Int) -> Any?) {
        onFastClick(*ids, block = block)
    }

    /** Sets the checked-state listener (position, checked, allChecked). */
    fun onChecked(block: (Int, Boolean, Boolean) -> Any?) {
        f = block
    }

    /** Attaches [helper] (e.g. for drag) to the list showing this adapter. */
    fun t(helper: ItemTouchHelper?) {
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = helper
        recyclerView?.let { helper?.attachToRecyclerView(it) }
    }

    // ---------------------------------------------------------------- models

    /** The models (rows between headers and footers); setting them redraws the list. */
    var models: List<Any?>?
        get() = modelList
        set(value) {
            modelList = when (value) {
                null -> null
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") flat(value as MutableList<Any?>)
                else -> flat(ArrayList(value))
            }
            checkedList.clear()
            notifyDataSetChanged()
        }

    /** The models, as set ([models]). */
    val q: List<Any?>? get() = modelList

    /** Sets the models. */
    fun u(list: List<Any?>?) {
        models = list
    }

    /** The models as a mutable list (created empty when none are set). */
    val mutable: MutableList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }

    /** Same as [mutable]. */
    fun k(): MutableList<Any?> = mutable

    /** Number of models. */
    val modelCount: Int get() = modelList?.size ?: 0

    /** Same as [modelCount]. */
    fun j(): Int = modelCount

    /** Appends [list] to the models. */
    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val start = headerList.size + modelCount
        val rows = flat(ArrayList(list))
        mutable.addAll(rows)
        notifyItemRangeInserted(start, rows.size)
    }

    /** Puts the sublist rows of each expanded [ItemExpand] model right after it, in place; returns [list]. */
    private fun flat(list: MutableList<Any?>): MutableList<Any?> {
        if (list.isEmpty()) return list
        val items = ArrayList(list)
        list.clear()
        items.forEachIndexed { index, item ->
            list.add(item)
            if (item is ItemExpand) {
                item.itemGroupPosition = index
                val sublist = item.getItemSublist()
                if (item.itemExpand && !sublist.isNullOrEmpty()) list.addAll(flat(ArrayList(sublist)))
            }
        }
        return list
    }

    /** Same as [addModels]. */
    fun c(list: List<Any?>?) = addModels(list)

    /** Moves the model at model position [from] to [to]. */
    fun moveModel(from: Int, to: Int) {
        val list = modelList ?: return
        if (from !in list.indices || to !in list.indices || from == to) return
        val item = list.removeAt(from)
        list.add(to, item)
        notifyItemMoved(from + headerList.size, to + headerList.size)
    }

    /** The row model at adapter [position] (header, model or footer). */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? {
        val headers = headerList.size
        val count = modelCount
        return when {
            position < 0 -> null
            position < headers -> headerList[position]
            position < headers + count -> modelList!![position - headers]
            position < headers + count + footerList.size -> footerList[position - headers - count]
            else -> null
        } as M?
    }

    /** The row model at adapter [position]; throws when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = getModelOrNull<Any>(position) as M

    /** Same as [getModel]. */
    fun i(position: Int): Any? = getModelOrNull(position)

    /** Whether the row at [position] floats (hover); this adapter has no floating rows. */
    fun m(position: Int): Boolean = false

    // ---------------------------------------------------------------- headers and footers

    /** The header models. */
    val headers: List<Any?> get() = headerList

    /** Same as [headers]. */
    val o: List<Any?> get() = headerList

    val headerCount: Int get() = headerList.size

    /** Inserts a header at [index] (-1: after the others). */
    @JvmOverloads
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headerList.size) headerList.size else index
        headerList.add(at, model)
        notifyItemInserted(at)
    }

    /** Removes header [model]. */
    fun removeHeader(model: Any?) {
        val at = headerList.indexOf(model)
        if (at < 0) return
        headerList.removeAt(at)
        notifyItemRemoved(at)
    }

    /** Removes the header at [index]. */
    fun removeHeaderAt(index: Int = 0) {
        if (index !in headerList.indices) return
        headerList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clearHeader() {
        if (headerList.isEmpty()) return
        val n = headerList.size
        headerList.clear()
        notifyItemRangeRemoved(0, n)
    }

    /** The footer models. */
    val footers: List<Any?> get() = footerList

    /** Same as [footers]. */
    val p: List<Any?> get() = footerList

    val footerCount: Int get() = footerList.size

    /** Appends a footer at [index] (-1: after the others). */
    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footerList.size) footerList.size else index
        footerList.add(at, model)
        notifyItemInserted(headerList.size + modelCount + at)
    }

    /** Same as [addFooter] at the end. */
    fun a(model: Any?) = addFooter(model)

    /** Removes footer [model]. */
    fun removeFooter(model: Any?) {
        val at = footerList.indexOf(model)
        if (at < 0) return
        footerList.removeAt(at)
        notifyItemRemoved(headerList.size + modelCount + at)
    }

    /** Same as [removeFooter]. */
    fun p(model: Any?) = removeFooter(model)

    fun clearFooter() {
        if (footerList.isEmpty()) return
        val start = headerList.size + modelCount
        val n = footerList.size
        footerList.clear()
        notifyItemRangeRemoved(start, n)
    }

    // ---------------------------------------------------------------- checked state

    /** Adapter positions of the checked rows. */
    val checkedPosition: List<Int> get() = checkedList

    /** Same as [checkedPosition]. */
    val r: List<Int> get() = checkedList

    val checkedCount: Int get() = checkedList.size

    /** Marks the row at [position] checked or not and tells [f]. */
    fun setChecked(position: Int, checked: Boolean) {
        val already = checkedList.contains(position)
        if (checked == already) return
        if (checked) checkedList.add(position) else checkedList.remove(position)
        f?.invoke(position, checked, checkedList.size == modelCount && modelCount > 0)
    }

    /** Same as [setChecked]. */
    fun s(position: Int, checked: Boolean) = setChecked(position, checked)

    /** Unchecks every checked row, telling [f] for each. */
    fun clearChecked() {
        for (position in ArrayList(checkedList)) setChecked(position, false)
    }

    /** Flips the checked state of the row at [position]. */
    fun toggle(position: Int) = setChecked(position, !checkedList.contains(position))

    /** The checked models. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedList.mapNotNull { getModelOrNull<Any>(it) as M? }

    /** Same as [getCheckedModels]. */
    fun <M> h(): List<M> = getCheckedModels()

    // ---------------------------------------------------------------- holder

    /** A row: its model ([getModel], [d]()), position ([modelPosition], [c]()) and view binding. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The row's model (set on bind). */
        @PublishedApi
        @get:JvmName("modelValue") @set:JvmName("setModelValue")
        internal var model: Any? = null

        /** The row's view binding, once made by [getBinding]. */
        var viewBinding: ViewBinding? = null

        /** Same as [viewBinding]. */
        var d: ViewBinding?
            get() = viewBinding
            set(value) {
                viewBinding = value
            }

        /** Position among the models (adapter position minus the headers). */
        var modelPosition: Int = 0

        val context: Context get() = itemView.context

        /** Same as [context]. */
        val a: Context get() = itemView.context

        /** The adapter this row belongs to. */
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** Same as [adapter]. */
        val b: BindingAdapter get() = this@BindingAdapter

        internal fun bind(model: Any?) {
            this.model = model
            modelPosition = layoutPosition - headerList.size
        }

        /** Same as [modelPosition]. */
        fun c(): Int = layoutPosition - headerList.size

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = model as? M

        /** The row's model, untyped (same as [getModel]). */
        fun d(): Any? = model

        /** Same as [getModel]. */
        @JvmName("dTyped")
        fun <M> d(): M = getModel()

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        /** The row's binding of type [B], made with B.bind(itemView) on first use. */
        inline fun <reified B : ViewBinding> getBinding(): B =
            getBindingOrNull<B>() ?: throw IllegalStateException("${B::class.java.name} does not bind this row")

        /** Like [getBinding], but null when [B] is not this row's layout. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? {
            (viewBinding as? B)?.let { return it }
            return try {
                val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
                viewBinding = made
                made
            } catch (e: Exception) {
                null
            }
        }
    }

    companion object {
        /** Appends footer [model] to [adapter]. */
        @JvmStatic
        fun a(adapter: BindingAdapter, model: Any?) = adapter.addFooter(model)

        /** Inserts header [model] at [index] of [adapter]; [mask] marks defaulted arguments. */
        @JvmStatic
        fun b(adapter: BindingAdapter, model: Any?, index: Int, mask: Int) = adapter.addHeader(model, index)

        /** Removes all footers of [adapter]. */
        @JvmStatic
        fun e(adapter: BindingAdapter) = adapter.clearFooter()

        /** Removes all headers of [adapter]. */
        @JvmStatic
        fun f(adapter: BindingAdapter) = adapter.clearHeader()

        /** Removes footer [model] from [adapter]. */
        @JvmStatic
        fun p(adapter: BindingAdapter, model: Any?) = adapter.removeFooter(model)

        /** Clears the models of [adapter]. */
        @JvmStatic
        fun q(adapter: BindingAdapter) {
            adapter.models = ArrayList()
        }

        /** Removes the first header of [adapter]. */
        @JvmStatic
        fun r(adapter: BindingAdapter) = adapter.removeHeaderAt(0)
    }
}

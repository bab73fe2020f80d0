// Stands in for BRV's ItemExpand (com.drake.brv.item).
package com.drake.brv.item

/**
 * A model that groups other rows: while [itemExpand] is true, the rows of [getItemSublist] follow it in the
 * list when the models are set or added ([com.drake.brv.BindingAdapter.models]). [itemGroupPosition] is the
 * model's position among its siblings.
 */
interface ItemExpand {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    fun getItemSublist(): List<Any?>?
}

/*
 * Configures a RecyclerView through chainable calls that each return the same view. Each layout
 * call replaces the layout manager, so when several are chained only the last one applies. divider
 * adds a new decoration on every call, so calling it twice stacks two dividers.
 */
package com.yq0101.yqmvvm.ext.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration

/**
 * 垂直列表
 */
fun RecyclerView.vertical(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context)
    return this
}

/**
 * 水平列表
 */
fun RecyclerView.horizontal(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
    return this
}

/**
 * 表格列表
 * @param count 表格数量
 */
fun RecyclerView.grid(count: Int): RecyclerView {
    // count is the span count; GridLayoutManager rejects values below 1 with an
    // IllegalArgumentException.
    this.layoutManager = GridLayoutManager(context, count)
    return this
}

/**
 * 1.不保证表格位置将防止任何项目交换[StaggeredGridLayoutManager.GAP_HANDLING_NONE]
 * 2.重新排列具有不同大小的项目时，处理间隙[StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS]
 * 3.重新排列具有不同大小的项目时，处理间隙[StaggeredGridLayoutManager.GAP_HANDLING_LAZY]
 * 这里使用[StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS]
 */
fun RecyclerView.flowGrid(count: Int): RecyclerView {
    // Items flow vertically in count columns, and each item keeps its own height.
    this.layoutManager = StaggeredGridLayoutManager(count, RecyclerView.VERTICAL).apply {
        gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
    }
    return this
}

/**
 * 流式列表，横向排列并从起始处对齐
 */
fun RecyclerView.flex(): RecyclerView {
    this.layoutManager = FlexboxLayoutManager(context).apply {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
    }
    return this
}

/**
 * 分割线
 */
fun RecyclerView.divider(block: (DefaultDecoration.() -> Unit)): RecyclerView {
    val itemDecoration = DefaultDecoration(context)
    // The caller's block configures the decoration before it is attached, so the settings apply
    // from the first layout.
    block.invoke(itemDecoration)
    this.addItemDecoration(itemDecoration)
    return this
}

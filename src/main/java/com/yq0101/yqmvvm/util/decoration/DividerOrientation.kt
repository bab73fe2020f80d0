package com.yq0101.yqmvvm.util.decoration

/**
 * Where [DefaultDecoration] puts its dividers: between rows, between columns, or both (grid).
 */
enum class DividerOrientation {
    VERTICAL,
    HORIZONTAL,
    /**
     * Column gaps are shared across spans, plus a top gap on every row after the first.
     */
    GRID
}

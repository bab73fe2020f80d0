// Stands in for Google's flexbox library (com.google.android.flexbox): main-axis alignment of a line.
package com.google.android.flexbox

object JustifyContent {
    const val FLEX_START = 0
    const val FLEX_END = 1
    const val CENTER = 2
    const val SPACE_BETWEEN = 3
    const val SPACE_AROUND = 4
    const val SPACE_EVENLY = 5
}

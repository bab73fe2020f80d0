// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.annotation.DateMode), which the package registries do not serve.
package com.github.gzuliyujiang.wheelpicker.annotation

/** Which date fields a date picker shows. */
object DateMode {
    /** Year, month and day. */
    const val YEAR_MONTH_DAY = 0
}

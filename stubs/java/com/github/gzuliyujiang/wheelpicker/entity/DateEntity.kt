// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity.DateEntity), which the package registries do not serve.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

/** A calendar date; [month] runs from 1 to 12. */
class DateEntity private constructor(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int
) {
    /** Milliseconds of this date at 00:00 local time. */
    fun toTimeInMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day)
        return calendar.timeInMillis
    }

    override fun toString(): String = "$year-$month-$day"

    companion object {
        /** The date [year]-[month]-[day] (month 1..12). */
        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity(year, month, day)

        /** Today's date. */
        @JvmStatic
        fun today(): DateEntity {
            val now = Calendar.getInstance()
            return DateEntity(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        }

        /** Same as [target]. */
        @JvmStatic
        fun a(year: Int, month: Int, day: Int): DateEntity = target(year, month, day)

        /** Same as [today]. */
        @JvmStatic
        fun c(): DateEntity = today()
    }
}

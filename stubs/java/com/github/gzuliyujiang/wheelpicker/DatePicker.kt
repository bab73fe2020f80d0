// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.DatePicker), which the package registries do not serve.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.DatePickerDialog
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import java.util.Calendar

/**
 * Date picker dialog, shown with the system [DatePickerDialog]: the range and initial date come
 * from [wheelLayout]; the picked date goes to the listener [n] as an Array of year, month (1..12)
 * and day.
 */
class DatePicker(private val activity: Activity) {

    /** The picker's settings (mode, range, initial date, look). */
    val wheelLayout = DateWheelLayout(activity)

    /** Listener of the picked date; receives arrayOf(year, month, day). */
    @JvmField
    var n: ((Any?) -> Unit)? = null

    fun setOnDatePickedListener(listener: (Any?) -> Unit) {
        n = listener
    }

    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        val initial = wheelLayout.getDefaultValue() ?: DateEntity.today()
        val dialog = DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth -> n?.invoke(arrayOf(year, monthOfYear + 1, dayOfMonth)) },
            initial.year,
            initial.month - 1,
            initial.day
        )
        wheelLayout.getStartValue()?.let { dialog.datePicker.minDate = it.toTimeInMillis() }
        wheelLayout.getEndValue()?.let { end ->
            // The whole end day stays selectable.
            val endOfDay = Calendar.getInstance()
            endOfDay.timeInMillis = end.toTimeInMillis()
            endOfDay.add(Calendar.DAY_OF_MONTH, 1)
            dialog.datePicker.maxDate = endOfDay.timeInMillis - 1
        }
        dialog.show()
    }
}

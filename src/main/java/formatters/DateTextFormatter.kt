package formatters

/**
 * Texts of the year, month and day wheels of a date picker. Kind 0 shows plain numbers, 1
 * two-digit numbers, 2 (and any other) two-digit numbers with units ("1990年", "01月", "01日").
 */
class DateTextFormatter(private val kind: Int) {

    fun formatYear(year: Int): String = when (kind) {
        // Years are never padded, even in kind 1.
        0, 1 -> year.toString()
        else -> "${year}年"
    }

    fun formatMonth(month: Int): String = when (kind) {
        0 -> month.toString()
        1 -> pad(month)
        else -> "${pad(month)}月"
    }

    fun formatDay(day: Int): String = when (kind) {
        0 -> day.toString()
        1 -> pad(day)
        else -> "${pad(day)}日"
    }

    /**
     * Values below 10 get one leading zero: 5 gives "05", and 12 stays "12".
     */
    private fun pad(value: Int): String = if (value < 10) "0$value" else value.toString()
}

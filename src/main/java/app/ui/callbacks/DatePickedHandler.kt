package app.ui.callbacks

import com.yq0101.android.ui.activity.EditBirthdayActivity
import java.util.Locale

/**
 * Date-picked listener of the birthday screen: the picked (year, month 1..12, day) becomes the
 * birthday as "yyyy-MM-dd", e.g. 1990, 5, 12 gives "1990-05-12"; the birthday text and the save
 * button then follow the new value. [mode] 0 is the only kind.
 */
class DatePickedHandler(@JvmField val activity: EditBirthdayActivity, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        // The value must be an array of three Ints (year, month, day); anything else throws.
        val date = picked as Array<*>
        val year = date[0] as Int
        val month = date[1] as Int
        val day = date[2] as Int
        // Locale.US keeps ASCII digits whatever the device locale.
        activity.birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
        activity.showBirthdayText()
        activity.updateSaveButton()
    }
}

/*
 * Routes radio group changes by type. Type 0 forwards to ReadSettingPopup's static handler, and
 * type 1 records a gender on EditGenderActivity and refreshes its save state. Any other type
 * passes the checked button's tag to a callback. The target must match the type, or the cast
 * throws ClassCastException.
 */
package com.yq0101.android.ireader.widget.dialog

import android.widget.RadioButton
import android.widget.RadioGroup

import com.yq0101.android.R
import com.yq0101.android.ui.activity.EditGenderActivity

import functions.UnaryCallback

class RadioGroupCheckListener

    (val target: Any, val type: Int) : RadioGroup.OnCheckedChangeListener {
    /**
     * @param radioGroup RadioGroup
     * @param id Int
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (type) {
            0 -> {
                val activity = target as ReadSettingPopup
                ReadSettingPopup.onCheckedChanged(activity, radioGroup, id)
            }
            1 -> {
                val activity = target as EditGenderActivity

                // "1" for male, "2" otherwise
                val v = if (id == R.id.clMale) "1" else "2"
                activity.selectedGender = v
                // Runs after selectedGender is set, so the refresh sees the new value.
                activity.updateSaveState()
            }
            else -> {
                // RadioGroup reports -1 when it is cleared; findViewById then returns null and the
                // callback is skipped. A null tag reaches the callback as the string "null".
                val btnId = radioGroup.findViewById<RadioButton>(id)
                if (btnId != null) {
                    @Suppress("UNCHECKED_CAST")
                    val block = target as UnaryCallback
                    block.invoke(btnId.tag.toString())
                }
            }
        }
    }
}

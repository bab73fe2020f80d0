// Stands in for XPopup's XPopupUtils/KeyboardUtils (com.lxj.xpopup.util): the keyboard height and the edit-text search used to move popups above the keyboard.
package com.lxj.xpopup.util

import android.view.ViewGroup
import android.widget.EditText

/** Keyboard helpers under the short names the popup code uses. */
object a_2 {
    /** Height in pixels of the soft keyboard last seen (0 while it is hidden). */
    @JvmField
    var x: Int = 0

    /** Adds every [EditText] inside [group], at any depth and in layout order, to [list]. */
    @JvmStatic
    fun e(list: ArrayList<EditText>, group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) {
                list.add(child)
            } else if (child is ViewGroup) {
                e(list, child)
            }
        }
    }
}

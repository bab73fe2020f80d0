/*
 * Routes text-change events to the screen or popup chosen by type, casting target to match. Type 2
 * pushes each change into CommentPop during onTextChanged. Types 1 and 0 update ReportActivity and
 * CommonEditActivity after the change, and any other type sends the text to CreateMergePop. A
 * target that doesn't match its type throws ClassCastException.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.yq0101.android.ui.activity.CommonEditActivity
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.popup.CommentPop
import com.yq0101.android.ui.popup.CreateMergePop

class EditTextWatcher<T>(private val target: T,private val type: Int) : TextWatcher {

    /**
     * beforeTextChanged does nothing for any type.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(type){

            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            1,0  -> {}
            2 -> {
                val s = s?.toString() ?: ""
                (target as CommentPop).apply {
                    string(s)
                    length(s.length)
                    charSequence(s)
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when(type){
            1 -> {
                // A null Editable becomes an empty string, so the report's count and submit state
                // see length 0.
                val s = s?.toString() ?: ""
                (target as ReportActivity).apply {
                   reasonText = s
                    updateCharCount()
                    updateSubmitState()
                }
            }
            0 -> {
                (target as CommonEditActivity).apply {
                    // Save is enabled only while the text differs from currentValue, so typing
                    // back the original value disables it again.
                    saveTextView.isEnabled = currentValue != s.toString()
                    updateCounter()
                    updateClearButton()
                }
            }
            2 -> {}
            else -> {
                val s = s?.toString() ?: ""
                (target as CreateMergePop).updateInputState(s)
            }
        }
    }
}

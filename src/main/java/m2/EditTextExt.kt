package m2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Wires a search box to its clear button: [clearView] is shown only while there is text; tapping
 * it empties the box, hides the keyboard and calls [onCleared] with this EditText.
 */
fun EditText.hideKeyboardAndClearText(clearView: View, onCleared: ((Any?) -> Any?)? = null) {
    // Sets the starting state, because the watcher only fires on later changes.
    clearView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            clearView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    })
    clearView.setOnClickListener {
        // This triggers afterTextChanged, which hides the clear button again.
        setText("")
        clearFocus()
        // The cast is nullable, so a missing service just skips hiding the keyboard.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
        // Runs last, after the box is empty and the keyboard is hidden.
        onCleared?.invoke(this)
    }
}

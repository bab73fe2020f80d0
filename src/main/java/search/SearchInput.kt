package search

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Wires a search box: the search button and the keyboard's search action hand the trimmed text to
 * the handler, and run the search it hands back (a Runnable).
 */
object SearchInputHelper {
    @JvmStatic
    fun bind(input: EditText, action: View, onSearch: (Any?) -> Any?) {
        // The handler gets trimmed text, never null. Its result runs only if it is a Runnable.
        action.setOnClickListener { (onSearch(input.text?.toString()?.trim() ?: "") as? Runnable)?.run() }
        input.setOnEditorActionListener(searchActionListener { (onSearch(it) as? Runnable)?.run() })
    }
}

/**
 * Wires a search box with a clear icon: the icon shows only while there is text and clears it;
 * the keyboard's search action and clearing both hand the current text to [onSearch].
 */
fun EditText.bindSearchWithClear(clearIcon: View, onSearch: (String?) -> Unit) {
    // Set once up front, because the watcher fires only on later changes.
    clearIcon.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    doAfterTextChanged {
        clearIcon.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    clearIcon.setOnClickListener {
        // setText also fires the watcher, which hides the icon. onSearch then gets the empty text.
        setText("")
        onSearch("")
    }
    setOnEditorActionListener(searchActionListener { onSearch(it) })
}

/**
 * Covers the keyboard's search key and a hardware Enter. Enter counts only on key up, so one press
 * searches once.
 */
private fun searchActionListener(onSearch: (String) -> Unit) = TextView.OnEditorActionListener { v, actionId, event ->
    val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
    if (isSearch) onSearch(v.text?.toString()?.trim() ?: "")
    // Returns true only for a search, so other editor actions keep their default handling.
    isSearch
}

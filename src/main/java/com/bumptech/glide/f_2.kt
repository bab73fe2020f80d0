package com.bumptech.glide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ext.DebouncedClickListener
import com.yq0101.android.R

/**
 * View helpers of the app (kept under Glide's package by the build): debounced clicks, text
 * change callbacks, clipboard copy and the small status/label styling used by list rows.
 */
object f_2 {

    /** Time of the last accepted click, shared by every debounced listener (0 = none yet). */
    @JvmField
    var b_2: Long = 0L

    /** Minimum time between two accepted clicks, in milliseconds. */
    private const val CLICK_INTERVAL_MS = 500L

    /**
     * Sets a click listener on [view] that runs [action] with the clicked view, ignoring clicks
     * that come within 500 ms of the previous accepted one.
     */
    @JvmStatic
    fun e(view: View, action: (View) -> Any?) {
        // Each view gets its own listener with a 500 ms window. The return value of [action] is
        // discarded.
        view.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL_MS) { action(it) })
    }

    /** Calls [onChange] with [editText]'s whole text after every change. */
    @JvmStatic
    fun b(editText: EditText, onChange: (String) -> Any?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable arrives as an empty string, so [onChange] never sees null.
                onChange(s?.toString() ?: "")
            }
        })
    }

    /** Copies [text] to the clipboard. */
    @JvmStatic
    fun g(context: Context, text: String?) {
        h(context, text)
    }

    /** Copies [text] to the clipboard; false when [text] is null or no clipboard is available. */
    @JvmStatic
    fun h(context: Context, text: String?): Boolean {
        // A null text leaves the clipboard untouched.
        if (text == null) return false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            ?: return false
        // The clip carries no label and replaces the clipboard's current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }

    /**
     * Marks a creation-status label: status 1 (still being created) gets the "under creation"
     * icon, any other status the "finished" icon, both before the text.
     */
    @JvmStatic
    fun z(status: Int, view: TextView) {
        // Only 1 counts as under creation. 0, negatives and unknown codes all show the finished
        // icon.
        val icon = if (status == 1) R.drawable.ic_under_creation_white else R.drawable.ic_book_wanjie
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        // A 2 dp gap between icon and text, converted with system display metrics.
        view.compoundDrawablePadding = com.bumptech.glide.h.k(2)
    }

    /** Same marking as [z], with the arguments of the detail popup. */
    @JvmStatic
    fun A(status: Int, view: TextView) = z(status, view)

    /** Sets the rating label; every category shows the plain "rating" caption. */
    @JvmStatic
    fun c(view: TextView, categoryFirstId: Int) {
        view.text = com.bumptech.glide.g.z(R.string.rating)
    }

    /**
     * Shows the comment input popup for [entityId] (a chapter, a work); the text the user sends
     * goes to [onSend].
     */
    @JvmStatic
    fun B(context: Context, entityId: String?, onSend: (String) -> Any?) {
        // The popup's second argument is always null from here.
        com.yq0101.android.ui.popup.CommentPop(context, null, entityId, onSend).show()
    }
}

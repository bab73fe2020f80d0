/*
 * Extension helpers for reading text from EditText and TextView, switching password visibility,
 * opening the soft keyboard and padding views above the navigation bar. applyNavigationBarPadding
 * builds on setOnApplyWindowInsetsListenerCompat, which wraps the ViewCompat insets listener and
 * re-posts a layout request on API 26–29. View.activity walks context wrappers to find the hosting
 * AppCompatActivity.
 */
package com.yq0101.android.ui.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.yq0101.android.R
import com.yq0101.android.ireader.utils.ScreenUtils

/**
 * view扩展文件
 */
fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher, so calling this twice runs both callbacks; the caller's
    // callback runs before the background is switched.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
            // 输入文本时设置背景
            if (isFocused && s.toString().isNotEmpty()) {
                setBackgroundResource(R.drawable.ed_txt_style_p)
            } else {
                // 未聚焦或无文本时使用默认背景
                setBackgroundResource(R.drawable.ed_txt_style_n)
            }
        }
    })
}

/**
 * 对EditText的操作
 */
fun EditText.textString() = text.toString()

fun EditText.textStringTrim() = textString().trim()

fun EditText.isEmpty() = textString().isEmpty()

fun EditText.isTrimEmpty() = textStringTrim().isEmpty()

/**
 * TextView
 */
fun TextView.textString() = text.toString()

fun TextView.textStringTrim() = textString().trim()

fun TextView.isEmpty() = textString().isEmpty()

fun TextView.isTrimEmpty() = textStringTrim().isEmpty()

/**
 * 显示EditText里面的密文
 */
fun EditText.showPwd(isChecked: Boolean) {
    // Assigns the whole inputType, so any flags set earlier, such as multi-line, are replaced.
    inputType =
        (if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    // Puts the cursor at the end of the text after the type change.
    setSelection(textString().length)
}

fun EditText.showSoftKeyboard(act: Activity) {
    // requestFocus returns false when the view cannot take focus, and then no keyboard is
    // requested.
    if (requestFocus()) {
        act.getSystemService(InputMethodManager::class.java).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

////view适配全面屏手势识别Start
/**
 * 全面屏导航栏底部识别需要预留位置到APP内
 */
fun View.applyNavigationBarPadding(withInitialPadding: Boolean = false) {
    // The base is read once at call time, so repeated inset dispatches do not pile up:
    // paddingBottom 16 plus a nav bar of 48 gives 64 each time.
    val padding = if (withInitialPadding) paddingBottom else 0
    setOnApplyWindowInsetsListenerCompat { _, windowInsets ->
        val newBottomPadding =
            ScreenUtils.navigationBarHeight + padding//与初始底部padding叠加
        setPadding(paddingLeft, paddingTop, paddingRight, newBottomPadding)
        // Insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
}

/**
 * Evaluated once, when the file's class is first loaded.
 */
private val requestLayoutBroken = Build.VERSION.SDK_INT in 26..29

fun View.setOnApplyWindowInsetsListenerCompat(
    listener: (View, WindowInsetsCompat) -> WindowInsetsCompat
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        listener(v, insets).also {
            // On API 26..29, re-post requestLayout when a layout is already pending
            if (requestLayoutBroken && isLayoutRequested) {
                // post defers the request until after the current pass, so it is not lost.
                post { requestLayout() }
            }
        }
    }
}

/**
 * Unwraps theme wrappers level by level and gives null for any other context, such as the
 * application context.
 */
private tailrec fun Context.getCompatActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextThemeWrapper -> baseContext.getCompatActivity()
        is android.view.ContextThemeWrapper -> baseContext.getCompatActivity()
        else -> null
    }
}
////view适配全面屏手势识别End

/**
 * 获取context所属的AppCompatActivity
 */
val View.activity: AppCompatActivity?
    get() = context.getCompatActivity()

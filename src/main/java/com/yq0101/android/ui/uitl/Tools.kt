/*
 * Provides a Chinese zodiac lookup from a birthday string or a year, plus three toast helpers that
 * differ only in the custom layout used to show the text. A birthday is parsed as yyyy-MM-dd,
 * reduced to its calendar year and mapped through ZODIAC by offset from 1900. Any failure yields
 * "--".
 */
package com.yq0101.android.ui.uitl

import toast.ToastParams
import toast.ToastCenter as Toaster
import toast.CustomToastStyle
import com.yq0101.android.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The order is fixed so that index 0 is 1900 and each later index is the next year.
 */
val ZODIAC = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
val DATAFORM: String = "yyyy-MM-dd"

// “2005-02-01”----->"鸡"
fun zodiacByBirthday(birthday: String?): String {
    if (birthday != null) {
        // SimpleDateFormat is lenient by default, so a part out of range such as month 13 rolls
        // into the next year instead of failing.
        val sdf = SimpleDateFormat(DATAFORM)
        try {
            val birthdayDate = sdf.parse(birthday)
            val calendar = Calendar.getInstance()
            birthdayDate?.let {
                calendar.time = birthdayDate!!
                val year = calendar[Calendar.YEAR]
                return zodiacByYear(year)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
    // A null input and an unparseable string both end up at this placeholder.
    return "--"
}

fun zodiacByYear(year: Int):String {
    // Kotlin's % keeps the dividend's sign: 2005 gives 105 % 12 = 9 (鸡), while 1899 gives -1 and
    // is shifted by 12 to 11 (猪).
    var key = (year-1900) % 12
    if(key<0){
        key += 12
    }
    return ZODIAC[key]
}

/**
 * 显示一个带有等待图标的自定义Toast提示。
 *
 * 此函数用于显示带有等待图标的Toast提示信息它使用[Toaster]类来显示Toast，并通过[CustomToastStyle]类来设置自定义的Toast样式
 * 样式中包括了等待图标使用此函数能够向用户展示当前系统正在处理某个操作的提示信息
 *
 * @receiver Toast提示的文本内容
 */
fun String?.toastWaitIcon() {
    // The nullable receiver goes straight into the toast text; the layout id is the only
    // difference between the three helpers.
    val params = ToastParams()
    params.text = this
    val layoutId = R.layout.wait_icon_toast
    params.style = CustomToastStyle(layoutId)
    Toaster.show(params)
}

/**
 * 显示带有错误图标的Toast消息
 * 此函数用于通过自定义的Toast样式来展示错误信息它会创建一个ToastParams对象，设置Toast的文本内容和自定义样式，然后显示这个Toast
 * 这里使用了自定义的布局文件R.layout.error_icon_toast来实现错误图标的显示
 *
 * @receiver Toast要显示的文本内容
 */
fun String?.toastErrorIcon() {
    val params = ToastParams()
    params.text = this
    val layoutId = R.layout.error_icon_toast
    params.style = CustomToastStyle(layoutId)
    Toaster.show(params)
}

/**
 * 显示带有成功图标的Toast消息
 * 此函数用于通过自定义的Toast样式来展示成功的消息它会创建一个ToastParams对象，设置Toast的文本内容和自定义样式，
 * 然后显示这个Toast
 *
 * @receiver Toast要显示的文本内容
 */
fun String?.toastSuccessIcon() {
    val params = ToastParams()
    params.text = this
    val layoutId = R.layout.success_icon_toast
    params.style = CustomToastStyle(layoutId)
    Toaster.show(params)
}

package com.tencent.bugly.proguard

import android.widget.ProgressBar
import android.widget.TextView

/**
 * Upload progress update posted to the UI thread (kept under this package by the build): a
 * progress bar [target] takes [percent] as its progress, a text [target] shows it as "N%".
 */
class g1_2(@JvmField val percent: Long, @JvmField val target: Any?) : Runnable {

    override fun run() {
        // Any other target, null included, is ignored. The value is passed on without a range
        // check.
        when (target) {
            is ProgressBar -> target.progress = percent.toInt()
            is TextView -> target.text = "$percent%"
        }
    }
}

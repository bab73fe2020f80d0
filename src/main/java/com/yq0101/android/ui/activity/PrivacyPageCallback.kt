/*
 * A file-private ViewPager2 page-change callback whose work starts when a page becomes the
 * selected one.
 */
package com.yq0101.android.ui.activity

import androidx.viewpager2.widget.ViewPager2

/** SPLASH VIEW PAGER CALLBACK */
private class PrivacyPageCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        throw NullPointerException()
    }
}

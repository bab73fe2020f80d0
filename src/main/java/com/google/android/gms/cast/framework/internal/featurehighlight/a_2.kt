package com.google.android.gms.cast.framework.internal.featurehighlight

import android.view.GestureDetector
import android.view.MotionEvent
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment.Companion.toggleMenuVisibility

/**
 * Gesture listener of the manga reader (kept under this package by the build). Kind 2: a
 * confirmed single tap on the pages shows or hides the reader menu.
 */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming the down event keeps the rest of the gesture, and so the confirmed tap, coming to
     * this detector.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Every other kind leaves taps unhandled.
        if (kind == 2) {
            val fragment = target as ReadMangaFragment
            // A tap arriving after the fragment has detached is ignored and reported as unhandled.
            if (!fragment.isAdded) return false
            fragment.toggleMenuVisibility()
            return true
        }
        return false
    }
}

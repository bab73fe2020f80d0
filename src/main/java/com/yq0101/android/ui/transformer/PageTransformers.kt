package com.yq0101.android.ui.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The page transformers of the reader's page modes (see [PageTransformerFactory]). The pager keeps
 * the page views when the transformer is swapped, so every transformer sets all the properties any
 * of them touches.
 *
 * position is the page's offset from the centre in page widths: 0 shown, -1 one page to the left,
 * 1 one page to the right.
 */
private fun View.resetPage() {
    translationX = 0f
    translationY = 0f
    translationZ = 0f
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
    rotationY = 0f
    pivotX = width / 2f
    pivotY = height / 2f
}

/** 仿真: the leaving page turns over around its left edge and uncovers the next page lying still. */
class SimulationPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.resetPage()
        when {
            position <= -1f || position >= 1f -> page.alpha = 0f
            position <= 0f -> {
                page.translationZ = 1f
                page.pivotX = 0f
                page.rotationY = 90f * position
                page.translationX = -position * page.width
            }
            else -> page.translationX = -position * page.width
        }
    }
}

/** 覆盖: the leaving page slides off to the left over the next page, which stays in place. */
class CoverPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.resetPage()
        when {
            position <= -1f || position >= 1f -> page.alpha = 0f
            position <= 0f -> page.translationZ = 1f
            else -> page.translationX = -position * page.width
        }
    }
}

/** 平移: the pager's own side-by-side slide. */
class SlidePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.resetPage()
    }
}

/** 滚动: the pages move up and down instead of sideways. */
class ScrollPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.resetPage()
        page.translationX = -position * page.width
        page.translationY = position * page.height
    }
}

/** 无: no animation, the page changes at half way. */
class NonePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.resetPage()
        page.translationX = -position * page.width
        page.alpha = if (position > -0.5f && position <= 0.5f) 1f else 0f
    }
}

/*
 * Sends one string payload to one of twenty single-argument request blocks, chosen by mode. The
 * blocks cover assets, comments, IP series, chapters, login and WeChat binding. Most branches set
 * action and state, some also set a title, and mode 11 fills a LoadHolder instead.
 */
package com.yq0101.android.data.vm

import com.bumptech.glide.g
import com.yq0101.android.R
import app.ui.observe.LoadHolder
import app.ui.observe.ViewStateHolder

class RequestDispatcher2(private val payload: String, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Modes 0 to 18 each have their own branch. Any other value, such as 19 or -1, falls
        // through to WeChat binding.
        when (mode) {
            1 -> (target as ViewStateHolder).apply {
                action = assetsDownUrlBlock(payload)
                state = 1
            }

            2 -> (target as ViewStateHolder).apply {
                action = batchCancelLikeOrFavoriteBlock(payload)
                state = 1
                // Titles are set only in modes 0, 2, 6, 7, 14, 18 and the fallback.
                title = g.z(R.string.loading)
            }

            // Modes 3, 4 and 16 use state 2, and modes 8 and 17 use state 0. The remaining modes
            // that set state use 1.
            3 -> (target as ViewStateHolder).apply {
                action = getIpSeriesDetailByIdBlock(payload)
                state = 2
            }

            4 -> (target as ViewStateHolder).apply {
                action = getIpSeriesThemeBlock(payload)
                state = 2
            }

            5 -> (target as ViewStateHolder).apply {
                // Mode 5 sets only action, so state and title keep whatever the holder already
                // had.
                action = getNovelMangaChapterContentBlock(payload)
            }

            6 -> (target as ViewStateHolder).apply {
                action = getNovelVideoChapterContentBlock(payload)
                state = 1
                title = g.z(R.string.loading)
            }

            7 -> (target as ViewStateHolder).apply {
                action = getBookDetialBlock(payload)
                state = 1
                title = g.z(R.string.loading)
            }

            8 -> (target as ViewStateHolder).apply {
                action = getMemberStatsStatsBlock(payload)
                state = 0
            }

            9 -> (target as ViewStateHolder).apply {
                action = commentLikeBlock(payload)
                state = 1
            }

            10 -> (target as ViewStateHolder).apply {
                action = checkIpSeriesOnShelfBlock(payload)
                state = 1
            }

            // Mode 11 expects a LoadHolder, not a ViewStateHolder, and the cast throws for any
            // other type. It sets job, retryCount 1 and key instead of action, state and title.
            11 -> (target as LoadHolder).apply {
                job = mobileByOneKeyBlock(payload)
                retryCount = 1
                key = g.z(R.string.loading_login)
            }

            12 -> (target as ViewStateHolder).apply {
                action = batchCancelCollectBlock(payload)
                state = 1
            }

            13 -> (target as ViewStateHolder).run {
                action = commentLocateBlock(payload)
                state = 1
            }

            14 -> (target as ViewStateHolder).run {
                action = loginByWechatBlock(payload)
                state = 1
                title = g.z(R.string.loading)
            }

            15 -> (target as ViewStateHolder).run {
                action = commentDeleteBlock(payload)
                state = 1
            }

            16 -> (target as ViewStateHolder).run {
                action = getTabMenusBlock(payload)
                state = 2
            }

            17 -> (target as ViewStateHolder).run {
                action = followRelationBlock(payload)
                state = 0
            }

            18 -> (target as ViewStateHolder).run {
                action = unBindWxBlock(payload)
                state = 1
                title = g.z(R.string.loading_bind_wechat)
            }

            0 -> (target as ViewStateHolder).run {
                action = createCollectionBlock(payload)
                state = 1
                title = g.z(R.string.loading)
            }

            else -> (target as ViewStateHolder).run {
                action = bindWechatBlock(payload)
                state = 1
                title = g.z(R.string.loading_bind_wechat)
            }
        }
        return Unit
    }
}

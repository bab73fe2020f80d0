/*
 * Configures a holder for one of seven requests, chosen by the integer sls, and each one passes
 * the two strings spock and data to a different call. Modes 0 to 3 and 5 expect a ViewStateHolder
 * and set its action, plus a state and sometimes a title. Mode 4, and any value outside 0 to 5,
 * expects a LoadHolder and sets its job and retryCount, and the fallback also sets key. invoke
 * accepts Any, so a holder of the wrong type for the mode throws ClassCastException at the cast.
 */
package com.yq0101.android.data.vm

import app.ui.observe.LoadHolder
import app.ui.observe.ViewStateHolder
import com.yq0101.android.R
import com.yq0101.android.data.repository.request.NovelRepository
import kotlinx.coroutines.flow.first

class ChapterLoginRequest(
    private val spock: String,
    private val data: String,
    private val sls: Int,
) : (Any) -> Unit {
    // The login modes receive a LoadHolder, every other mode a ViewStateHolder.
    override operator fun invoke(p1: Any): Unit {
        when (sls) {
            1 -> {
                val holder = p1 as ViewStateHolder
                holder.action = { StatelessRequests.creative.downloadConfirm(spock, data) }
                holder.state = 1
                return Unit
            }

            2 -> {
                val holder = p1 as ViewStateHolder
                // Mode 2 sets only the action and leaves the holder's state and title as they
                // were.
                holder.action = { NovelRepository.novelReadChapterUpdata(spock, data).await() }
                return Unit
            }

            3 -> {
                val holder = p1 as ViewStateHolder
                holder.action = { StatelessRequests.base.getChapterRating(spock, data) }
                holder.state = 0
                return Unit
            }

            4 -> {
                (p1 as LoadHolder).run {
                    // first() suspends until the returned flow emits, then takes only that first
                    // value.
                    job = { StatelessRequests.base.loginByOneKey(spock, data).first() }
                    retryCount = 0
                }
                return Unit
            }

            5 -> {
                val holder = p1 as ViewStateHolder
                holder.action = { StatelessRequests.base.selAccoutnLogin(spock, data) }
                holder.state = 1
                holder.title = com.bumptech.glide.g.z(R.string.loading_login)
                return Unit
            }

            0 -> {
                val holder = p1 as ViewStateHolder
                holder.action = { updateCollectionName(spock, data) }
                holder.state = 1
                holder.title = com.bumptech.glide.g.z(R.string.loading)
                return Unit
            }

            else -> {
                (p1 as LoadHolder).run {
                    // Fallback: any sls other than 0 to 5 logs in by phone with retryCount 1,
                    // whereas the one-key login in mode 4 uses 0.
                    job = { StatelessRequests.user.loginByPhone(spock, data).first() }
                    key = com.bumptech.glide.g.z(R.string.loading_login)
                    retryCount = 1
                }
                return Unit
            }
        }
    }
}

/*
 * Maps an integer type to a request that takes no arguments, and to the state to use while it
 * runs: each of 0 to 8 selects one call, and any other value falls through to logout. Only type 7
 * and the fallback set a title, and type 6 leaves the state unchanged.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R

class RequestDispatcher(private val type: Int) : (ViewStateHolder) -> Unit {
    override operator fun invoke(p1: ViewStateHolder): Unit {
        when (type) {
            0 -> {
                p1.action = { stsToken() }
                p1.state = 0
                return Unit
            }

            1 -> {
                p1.action = { StatelessRequests.creative.getAuditStatistics() }
                p1.state = 0
                return Unit
            }

            2 -> {
                p1.action = { msgListRequest() }
                p1.state = 2
                return Unit
            }

            3 -> {
                p1.action = { StatelessRequests.base.reportCategories().await() }
                p1.state = 2
                return Unit
            }

            4 -> {
                p1.action = { versionCheck() }
                p1.state = 1
                return Unit
            }

            5 -> {
                p1.action = { unreadCount() }
                p1.state = 0
                return Unit
            }

            6 -> {
                // appInitParame requests the config/get path and awaits an AppInitParameResponse.
                p1.action = { appInitParame() }
                return Unit
            }

            7 -> {
                p1.action = { StatelessRequests.user.associatedAccounts() }
                p1.state = 1
                p1.title = com.bumptech.glide.g.z(R.string.loading)
                return Unit
            }

            8 -> {
                p1.action = { StatelessRequests.user.getIsBindDetail() }
                p1.state = 0
                return Unit
            }

            else -> {
                // Any type outside 0 to 8, negatives included, logs out with state 1.
                p1.action = { StatelessRequests.user.logout() }
                p1.state = 1
                p1.title = com.bumptech.glide.g.z(R.string.loading_logout)
                return Unit
            }
        }
    }
}

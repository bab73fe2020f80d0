/*
 * Sends the same profile fields (nick, avatar, gender and bio) through a ViewStateHolder. Mode 0
 * goes to phone binding, and any other mode goes to a profile save.
 */
package com.yq0101.android.data.vm

import com.bumptech.glide.g
import com.yq0101.android.R
import app.ui.observe.ViewStateHolder

class UserBindRequest(
    private val nick: String,
    private val avatar: String,
    private val gender: String,
    private val bio: String,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Both branches use state 1 and differ only in the block they call and the title resource.
        when (mode) {
            0 -> {
                (target as ViewStateHolder).apply {
                    action = bindPhoneBlock(nick, avatar, gender, bio)
                    state = 1
                    title = g.z(R.string.loading_bind_phone)
                }
            }

            else -> {
                (target as ViewStateHolder).apply {
                    action = submitUserInfoBlock(nick, avatar, gender, bio)
                    state = 1
                    title = g.z(R.string.loading_save)
                }
            }
        }
    }
}

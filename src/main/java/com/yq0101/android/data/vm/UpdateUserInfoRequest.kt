/*
 * Wraps a profile update: invoke sets postUpdateUserInfo as the holder's action, with state 1 and
 * a save title.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.SubmitPrivacySettingBean

class UpdateUserInfoRequest(
    private val nickname: String,
    private val avatar: String,
    private val signature: String,
    private val birthday: String,
    private val gender: String,
    private val region: String,
    private val privacySetting: SubmitPrivacySettingBean
) : (ViewStateHolder) -> Unit {
    override operator fun invoke(p1: ViewStateHolder): Unit {
        // signature is sent as bio, and uniqueCode is always passed as null.
        p1.action = {
            StatelessRequests.user.postUpdateUserInfo(
                nickname, avatar, bio = signature, uniqueCode = null, gender = gender, birthday = birthday,
                privacySetting = privacySetting, region = region,
            )
        }
        p1.state = 1
        p1.title = com.bumptech.glide.g.z(R.string.loading_save)
        return Unit
    }
}

package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Sets up a login request on a phone number and a code for requestInViewModel; [kind] selects
 * the request. Kind 4 logs in with the one-tap [phone] number and its access [code]; the result
 * is the logged-in UserInfo.
 */
class CodeRequestBlock(
    private val phone: String,
    private val code: String,
    private val kind: Int,
) : (ViewStateHolder) -> Unit {
    override fun invoke(holder: ViewStateHolder) {
        when (kind) {
            // Kind 4 is the only kind here; any other kind throws when requestInViewModel applies
            // this block.
            4 -> {
                // The action is stored on the holder and runs later, when requestInViewModel runs
                // it.
                holder.action = {
                    RxHttp.get("auth/numberAuth/login")
                        .add("phoneNumber", phone)
                        .add("accessCode", code)
                        .toAwaitResponse<UserInfo>()
                        .await()
                }
                // State 1 is the loading dialog, and the title below is its text.
                holder.state = 1
                holder.title = g.z(R.string.loading_login)
            }
            else -> throw IllegalArgumentException("CodeRequestBlock: unknown kind $kind")
        }
    }
}

package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Sets up a request on a single token for requestInViewModel; [kind] selects the request.
 * Kind 11 exchanges the one-tap login [token] for the phone number it stands for (the result is a
 * CommResponse carrying `mobile`), with the login loading dialog.
 */
class TokenRequestBlock(
    private val token: String,
    private val kind: Int,
) : (ViewStateHolder) -> Unit {
    /**
     * Only fills in the holder. The request itself runs later, when the holder runs its action.
     */
    override fun invoke(holder: ViewStateHolder) {
        // Any kind other than 11 throws, so each new kind needs its own branch here.
        when (kind) {
            11 -> {
                holder.action = {
                    RxHttp.postForm("auth/numberAuth/getMobile")
                        .add("token", token)
                        .toAwaitResponse<CommResponse>()
                        .await()
                }
                holder.state = 1
                holder.title = g.z(R.string.loading_login)
            }
            else -> throw IllegalArgumentException("TokenRequestBlock: unknown kind $kind")
        }
    }
}

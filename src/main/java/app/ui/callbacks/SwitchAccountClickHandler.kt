/*
 * Starts an account switch when a row of SwitAccountActivity's account list is clicked. The row's
 * AccountBean supplies accountId, and userInfo supplies authTicket, which is an empty string when
 * either is null. A ChapterLoginRequest with the fixed value 5 then runs through
 * requestInViewModel. Its result is observed with the activity as owner, through a CallbackHolder
 * whose onSuccess is an a_2 built from the activity and 19.
 */
package app.ui.callbacks

import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import functions.BinaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.AccountBean
import com.yq0101.android.data.vm.ChapterLoginRequest
import com.yq0101.android.ui.activity.SwitAccountActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

class SwitchAccountClickHandler(
    private val activity: SwitAccountActivity
) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?) {
        val vh = p1 as BindingAdapter.BindingViewHolder
        val position = p2 as Int
        val accountInfo = vh.d() as AccountBean
        val adapterPosition = vh.layoutPosition
        val loginResult = activity.viewModel.requestInViewModel(
            ChapterLoginRequest(
                activity.userInfo?.authTicket ?: "",
                accountInfo.accountId,
                5
            )
        )
        // 观察切换账号请求的结果
        val userinfoCallback = CallbackHolder()
        userinfoCallback.onSuccess = androidx.compose.runtime.composer.gapbuffer.a_2(activity, 19)
        val observerCallback = androidx.compose.runtime.composer.gapbuffer.a_2(userinfoCallback, 7)
        loginResult.observe(activity, LiveDataObserver(0, observerCallback))
    }
}

/*
 * Dispatches callbacks for the text edit screen by kind. Clicks either clear the input (kind 0) or
 * validate and save it (kind 1). A successful update result (kind 2) requests the user profile
 * again. The success of that request goes to a new instance with kind 3, which stores the returned
 * user, closes the screen and toasts. Kind 3 therefore acts on the refetched profile, not on the
 * update result itself.
 */
package app.ui.callbacks

import android.view.View
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ui.activity.CommonEditActivity
import app.account.AccountManager
import app.toast.ToastUtils
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class CommonEditHandler(
    private val activity: CommonEditActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val kind = this.kind
        val activity = this.activity
        when (kind) {
    0 -> {
                val it = p1 as View
                activity.getBinding().etInput.setText("")
            }
    1 -> {
                val it = p1 as View
                activity.getBinding().etInput.text?.let {
                    when {
                        // An empty input never reaches save(). The hint depends on editType: 1
                        // shows the nickname hint and 2 shows the bio hint. Any other editType
                        // shows nothing at all.
                        it.length == 0 -> {
                            when (activity.editType) {
                                1 -> {
                                    ToastUtils.show(activity.getString(R.string.hint_input_nickname))
                                }
                                2 -> {
                                    ToastUtils.show(com.bumptech.glide.g.z(R.string.hint_input_bio))
                                }
                            }
                        }
                        else -> {
                            activity.save()
                        }
                    }
                }
            }
    2 -> {
                val it = p1 as UserInfo?
                // 更新成功，重新获取用户信息
                val data = activity.getViewModel().getUserProfile(
                    AccountManager.getCurrentUser()?.id ?: ""
                )
                val holder = CallbackHolder()
                holder.onSuccess = CommonEditHandler(activity, 3)
                data.observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
            }
    else -> {
                val it = p1 as UserInfo?
                // 更新成功，保存用户信息
                AccountManager.saveUser(it)
                activity.finish()
                ToastUtils.show(com.bumptech.glide.g.z(R.string.save_success))
            }
}
    }
}

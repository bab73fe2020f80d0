/*
 * Runs three chained steps of a gender edit, with kind selecting the step. Kind 0 submits the
 * selected gender and its public flag. Kind 1 reloads the current user's profile. Kind 2 saves
 * that profile, closes the activity and shows a success toast. Each step observes LiveData with
 * the activity as lifecycle owner and sets a new EditGenderHandler with the next kind as the
 * observer's callback, which fixes the order of the steps.
 */
package app.ui.callbacks

import android.view.View
import app.account.AccountManager
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.SubmitPrivacySettingBean
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.ui.activity.EditGenderActivity

class EditGenderHandler(
    val target: EditGenderActivity,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(payload: Any?): Any? {
        val container = Unit
        when (kind) {
            0 -> {
                // The clicked view is not used; gender and visibility come from the activity's
                // current fields.
                val view = payload as View
                val bean = SubmitPrivacySettingBean(
                    target.selectedGender,
                    target.selectedGenderPublic
                )
                (target.getViewModel() as UserViewModel).updateUserInfo(
                    gender = target.selectedGender,
                    privacySetting = bean
                ).observe(
                    target,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().also {
                        it.callback = EditGenderHandler(target, 1)
                        it.mapper = androidx.savedstate.serialization.a_2(21)
                    }, 7))
                )
                return container
            }

            1 -> {
                // The UserInfo returned by the update is not read; only the profile fetched here
                // is saved. With no current user, an empty id is sent.
                val userInfo = payload as UserInfo
                (target.getViewModel() as ReqBaseViewModel).getUserProfile(
                    targetUserId = AccountManager.getCurrentUser()?.id ?: ""
                ).observe(
                    target,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().also {
                        it.callback = EditGenderHandler(target, 2)
                    }, 7))
                )
                return container
            }

            else -> {
                // The user is saved before the activity finishes and the toast appears.
                val userInfo = payload as UserInfo
                AccountManager.saveUser(userInfo)
                target.finish()
                ToastUtils.show(com.bumptech.glide.g.z(R.string.save_success))
                return container
            }
        }
    }
}

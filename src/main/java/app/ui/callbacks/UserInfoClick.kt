/*
 * Handles input and submission on the profile form of UserInfoActivity, chosen by type. Types 0 to
 * 5 update the activity's state (nickname text, date picker, location value "1" or "2") and
 * refresh the submit button where needed. Type 6 validates the nickname, birthday and location,
 * then sends a bind request whose success comes back into a new instance with type 7. That else
 * branch saves the user, closes the login-flow screens and opens MainActivity, so it must only
 * receive a UserInfo.
 */
package app.ui.callbacks

import app.account.AccountManager
import android.content.Intent
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.UserBindRequest
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.activity.UserInfoActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel
import functions.UnaryCallback
import app.ext.ActivityStack
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import text.StringUtils

/**
 * 用户信息点击事件处理（包括昵称、生日、性别和提交）
 */
internal class UserInfoClick(private val activity: UserInfoActivity, private val type: Int): UnaryCallback {

    override fun invoke(arg: Any?) {
        when(type){
            0 -> {//昵称输入
                // arg must be the current nickname String. The counter shows its length, so a
                // five-character name puts 5 into nick_total.
                activity.nickname = arg as String
                val nickname = arg
                activity.binding.tvNicknameCount.text = activity.getString(R.string.nick_total, nickname.length)
                activity.updateSubmitButton()
                UserInfoActivity.isValidNickname(nickname)
            }
            1 -> {
                activity.showDatePicker()
            }
            2 -> {
                activity.showDatePicker()
            }
            3 -> {
                activity.showDatePicker()
            }
            4 -> {
                activity.selectedLocation = "1"
                activity.updateSubmitButton()
            }
            5 -> {
                activity.selectedLocation = "2"
                activity.updateSubmitButton()
            }
            6 -> {
                if (!UserInfoActivity.isValidNickname(activity.nickname)) {
                    com.bumptech.glide.d.K(activity,activity.getString(R.string.please_enter_valid_nickname))
                    return
                }

                // A birthday part that is still 0 counts as not chosen, and submission stops here
                // with a prompt.
                if (activity.birthYear == 0 || activity.birthMonth == 0 || activity.birthDay == 0) {
                    com.bumptech.glide.d.K(activity,activity.getString(R.string.please_select_birthday))
                    return
                }

                // Types 4 and 5 set this value; while it is empty, the gender prompt is shown
                // instead of submitting.
                if (activity.selectedLocation.isEmpty()) {
                    com.bumptech.glide.d.K(activity,activity.getString(R.string.please_select_gender))
                    return
                }

                // Month and day go through padLeft with width 2 and are joined with hyphens, so
                // year 2001, month 11 and day 25 become 2001-11-25.
                val birthday = "${activity.birthYear}-${
                    StringUtils.padLeft(2, activity.birthMonth.toString())
                }-${
                    StringUtils.padLeft(2, activity.birthDay.toString())
                }"

                //提交用户信息
                val data = requestInViewModel(
                    activity.viewModel,
                    UserBindRequest(activity.nickname, activity.submitToken.orEmpty(), activity.selectedLocation, birthday, 1)
                )
                // Success is routed back into this class with type 7, and errors go to
                // ActionDispatcher(4). The holder is wrapped before the observer is attached, with
                // the activity as lifecycle owner.
                val callbacks = CallbackHolder()
                callbacks.onSuccess = UserInfoClick(activity, 7)
                callbacks.onError = ActionDispatcher(4)
                val wrapped = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
                data.observe(activity, LiveDataObserver(0, wrapped))
            }
            else -> {//用户绑定成功回调
                // The user is saved first. Then the SMS code, phone login and splash screens and
                // this screen are finished before MainActivity starts, so none of the login flow
                // remains behind it.
                AccountManager.saveUser(arg as UserInfo)

                ActivityStack.finishActivity(SmsCodeActivity::class.java)
                ActivityStack.finishActivity(PhoneLoginActivity::class.java)
                ActivityStack.finishActivity(SplashActivity::class.java)
                activity.finish()
                val pairs = arrayOf<Pair<String, Any?>>()
                val intent = Intent(activity, MainActivity::class.java)
                com.bumptech.glide.g.K(intent, *pairs)
                activity.startActivity(intent)
            }
        }
    }

}

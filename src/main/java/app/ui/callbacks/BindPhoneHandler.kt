/*
 * Handles the bind-phone screen's input, code and bind callbacks, with the constructor index
 * choosing the branch. Text changes for the phone (0) and code (4) fields store the value on the
 * activity and toggle their clear buttons. Code requests (2 and 7) route success to index 9, which
 * restarts the resend countdown, and failure to the else branch, whose dialog can re-enter index
 * 2. Binding (8) leads to index 1, which fetches the profile, and then to index 3, which saves it
 * and closes the screen.
 */
package app.ui.callbacks

import android.view.View
import app.ui.observe.ApiResult
import app.account.AccountManager
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestOperation
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityBindPhoneBinding
import com.yq0101.android.ui.activity.BindPhoneActiivity
import com.yq0101.yqmvvm.core.data.requestInViewModel
import kotlin.text.Regex
import toast.showToast
import viewext.setVisible

class BindPhoneHandler(private val activity: BindPhoneActiivity, private val index: Int) :
	(Any?) -> Unit {

	override fun invoke(arg: Any?) {
		when (index) {
			0 -> {
				val phone = arg as String
				activity.phone = phone
				(activity.binding as ActivityBindPhoneBinding).btnClear.setVisible(phone.isNotEmpty())
				// The check runs only at exactly 11 characters, so partial input shows no toast;
				// the pattern needs a leading 1, then a digit from 3 to 9 and nine more digits, so
				// a number starting 13 passes and one starting 12 fails.
				if (phone.length == 11 && !Regex("^1[3-9]\\d{9}$").matches(phone)) {
					showToast(g.z(R.string.phone_legitimate_tips))
					activity.updateSubmitState()
				} else {
					(activity.binding as ActivityBindPhoneBinding).tvReSms.visibility =
						if (phone.length == 11 && Regex("^1[3-9]\\d{9}$").matches(phone))
							View.VISIBLE else View.GONE
				}
			}

			1 -> {
				val profile = arg as UserInfo
				// The bound UserInfo is not used; the profile is fetched again and that result is
				// what index 3 saves.
				val data = (activity.viewModel as ReqBaseViewModel).getUserProfile()
				val holder = CallbackHolder()
				holder.onSuccess = BindPhoneHandler(activity, 3)
				data.observe(
					activity,
					LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
				)
			}

			2 -> {
				val code = arg as String
				// Storing the value in pendingCode means branch 7 later sends the same value in
				// its request.
				activity.pendingCode = code
				val data = (activity.viewModel as UserViewModel).requestInViewModel(
					RequestOperation(activity.phone, "BIND_PHONE", activity.pendingCode, 2)
				)
				val holder = CallbackHolder()
				holder.onSuccess = BindPhoneHandler(activity, 9)
				holder.onError = BindPhoneHandler(activity, 10)
				data.observe(
					activity,
					LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
				)
			}

			3 -> {
				val userInfo = arg as UserInfo
				AccountManager.saveUser(userInfo)
				showToast(activity.getString(R.string.bind_success))
				activity.finish()
			}

			4 -> {
				val sms = arg as String
				activity.code = sms
				(activity.binding as ActivityBindPhoneBinding).btnSmsClear.setVisible(sms.isNotEmpty())
				if (sms.length == 11 && !Regex("^1[3-9]\\d{9}$").matches(sms)) {
					showToast(g.z(R.string.phone_legitimate_tips))
					(activity.binding as ActivityBindPhoneBinding).tvReSms.visibility = View.GONE
				} else {
					activity.updateSubmitState();
				}
			}

			5 -> {
				val v = arg as View
				(activity.binding as ActivityBindPhoneBinding).etPhone.setText("")
			}

			6 -> {
				val v = arg as View
				(activity.binding as ActivityBindPhoneBinding).etSms.setText("")
			}

			7 -> {
				val v = arg as View
				if (activity.phone.length == 11 && !Regex("^1[3-9]\\d{9}$").matches(activity.phone)) {
					showToast(g.z(R.string.phone_legitimate_tips))
					activity.updateSubmitState();
				}
				// 发送验证码到手机
				val data = (activity.viewModel as UserViewModel).requestInViewModel(
					RequestOperation(activity.phone, "BIND_PHONE", activity.pendingCode, 2)
				)
				val holder = CallbackHolder()
				holder.onSuccess = BindPhoneHandler(activity, 9)
				holder.onError = BindPhoneHandler(activity, 10)
				data.observe(
					activity,
					LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
				)
			}

			8 -> {
				val v = arg as View
				val data = (activity.viewModel as ReqBaseViewModel).bindPhone(activity.phone, activity.code)
				val holder = CallbackHolder()
				holder.onSuccess = BindPhoneHandler(activity, 1)
				holder.onError = androidx.savedstate.serialization.a_2(15)
				data.observe(
					activity,
					LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
				)
			}

			9 -> {
				val deliveryToken = arg as String
				// Cancelling first keeps a single countdown running when several code requests
				// succeed in a row.
				activity.countDownTimer?.cancel()
				activity.countDownTimer = ResendCountDownTimer(activity, 0).start()
			}

			else -> {
				val apiResult = arg as ApiResult
				// On failure the countdown is stopped and the dialog is given a handler with index
				// 2, so its action sends the request again.
				activity.countDownTimer?.cancel()
				activity.showDialog(
					BindPhoneHandler(activity, 2),
					androidx.compose.runtime.snapshots.g(activity, 14)
				)
			}
		}
	}

}

package callbacks

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.SmsCodeCallback
import app.util.ToastUtils
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.android.ui.widget.SplitEditTextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Submits the SMS code as soon as all digits are typed: in the unbind flow it unbinds WeChat
 * (then reloads the profile), in the bind flow it binds the phone to the account of the submit
 * token and signs in, otherwise it logs in with phone and code. A failure clears the input so
 * the code can be typed again.
 */
class SmsInputListener(private val activity: SmsCodeActivity) : SplitEditTextView.OnInputListener {

    override fun onInputFinished(content: String) {
        val intent = activity.intent
        val phone = intent.getStringExtra("phone").orEmpty()
        val unbind = intent.getBooleanExtra("unBind", false)
        // The keyboard is hidden before the request starts, whatever the outcome.
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(activity.binding.edSms.windowToken, 0)
        val viewModel = activity.mViewModel
        // lifecycleScope cancels the request when the activity is destroyed.
        activity.lifecycleScope.launch {
            try {
                // unBind wins over isBind when both extras are set.
                if (unbind) {
                    val result = viewModel.unBindWx(content)
                    SmsCodeCallback(activity, 8).invoke(result ?: "")
                } else if (intent.getBooleanExtra("isBind", false)) {
                    // submitToken is null when the extra is absent and is passed on as is.
                    val userInfo = viewModel.bindPhoneBody(phone, content, intent.getStringExtra("submitToken"), "")
                    SmsCodeCallback(activity, 5).invoke(userInfo)
                } else {
                    // Only the first emitted value is used.
                    val userInfo = viewModel.loginByPhone(phone, content).first()
                    SmsCodeCallback(activity, 9).invoke(userInfo)
                }
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                // Clearing the boxes lets the full code be typed again.
                activity.binding.edSms.setText("")
            }
        }
    }
}

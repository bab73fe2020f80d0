/*
 * Handles every step of editing a birthday, with the step chosen by mode. Mode 0 opens a date
 * picker seeded from the activity's stored birthday. Modes 1 to 3 flip the show-age, zodiac and
 * constellation flags. Mode 4 submits the birthday and privacy flags, and its success runs a new
 * handler in mode 5 to reload the profile. That reload's success runs mode 6, the else branch,
 * which caches the user and closes the screen. All state lives on the activity, so the steps only
 * work in the order 4, 5, then else.
 */
package app.ui.callbacks

import app.account.AccountManager
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.SubmitPrivacySettingBean
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.ui.activity.EditBirthdayActivity
import formatters.DateTextFormatter
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import toast.ToastUtils
import java.util.Calendar

/**
 * The same class serves both as a click handler and as a chained network callback; p0 is read only
 * in the else branch, where it must be a UserInfo or null.
 */
class EditBirthdayHandler(@JvmField val activity: EditBirthdayActivity, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val datePicker = DatePicker(activity)
                val wheelLayout = datePicker.wheelLayout

                // 设置日期选择器属性
                wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
                wheelLayout.setDateFormatter(DateTextFormatter(2))

                // 获取birthday的年月日，如果没有就用当前的年月日
                var year = Calendar.getInstance().get(Calendar.YEAR)
                var month = Calendar.getInstance().get(Calendar.MONTH) + 1 // Calendar的月份从0开始
                var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

                // The birthday is expected as year-month-day, so "1990-05-12" gives year 1990,
                // month 5 and day 12. A value with fewer than three parts keeps the defaults.
                activity.birthday?.let { bday ->
                    if (bday.isNotEmpty()) {
                        // A non-numeric part throws, but the parts already parsed are kept:
                        // "1990-xx-12" leaves year 1990 with today's month and day.
                        try {
                            val dateParts = bday.split("-")
                            if (dateParts.size >= 3) {
                                year = dateParts[0].toInt()
                                month = dateParts[1].toInt()
                                day = dateParts[2].toInt()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The selectable range runs from 1950-01-01 up to today, and the parsed or default
                // date is the initial selection.
                wheelLayout.setRange(
                    DateEntity.target(1950, 1, 1),
                    DateEntity.today(),
                    DateEntity.target(year, month, day)
                )

                wheelLayout.setCurtainColor(activity.getColor(R.color.white))
                wheelLayout.setIndicatorColor(activity.getColor(R.color._999))
                wheelLayout.setIndicatorSize(com.bumptech.glide.h.k(1))
                wheelLayout.setTextColor(activity.getColor(R.color._333))
                wheelLayout.setSelectedTextColor(activity.getColor(R.color._333))
                wheelLayout.getYearLabelView().setTextColor(activity.getColor(R.color._333))
                wheelLayout.getMonthLabelView().setTextColor(activity.getColor(R.color._333))
                wheelLayout.getDayWheelView().setTextColor(activity.getColor(R.color._333))
                // The listener is attached before show(), so the chosen date goes to
                // DatePickedHandler in mode 0 for this activity.
                datePicker.setOnDatePickedListener(DatePickedHandler(activity, 0))
                datePicker.show()
            }
            1 -> {
                // Flipping a flag changes only the activity's fields and its icons; nothing is
                // sent until mode 4.
                activity.savedShowAge = !activity.savedShowAge
                activity.updateToggleIcons()
                activity.updateSaveButton()
            }
            2 -> {
                activity.savedShowZodiac = !activity.savedShowZodiac
                activity.updateToggleIcons()
                activity.updateSaveButton()
            }
            3 -> {
                activity.savedShowConstellation = !activity.savedShowConstellation
                activity.updateToggleIcons()
                activity.updateSaveButton()
            }
            4 -> {
                // Without a birthday a prompt is shown and the method returns before any request
                // is built.
                if (activity.birthday.isNullOrEmpty()) {
                    ToastUtils.showToast(com.bumptech.glide.g.z(R.string.please_select_birthday))
                    return
                }

                // The privacy bean repeats the birthday as its value, alongside the public flag
                // and the three display flags.
                val submitPrivacySettingBean = SubmitPrivacySettingBean(
                    value = activity.birthday,
                    showPublic = activity.savedBirthdayPublic,
                    showAge = activity.savedShowAge,
                    showConstellation = activity.savedShowConstellation,
                    showZodiac = activity.savedShowZodiac
                )

                // The returned LiveData is observed with the activity as its lifecycle owner, so
                // the callbacks stop when the activity ends.
                val liveData = (activity.getViewModel() as UserViewModel).updateUserInfo(
                    birthday = activity.birthday,
                    privacySetting = submitPrivacySettingBean
                )
                val callbacks = CallbackHolder()
                // Success moves on to mode 5, which reloads the profile before anything is saved
                // locally.
                callbacks.onSuccess = EditBirthdayHandler(activity, 5)
                callbacks.onError = androidx.savedstate.serialization.a_2(20)
                liveData.observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
            }
            5 -> {
                // With no current user, an empty id is sent.
                val liveData = (activity.getViewModel() as ReqBaseViewModel).getUserProfile(
                    targetUserId = AccountManager.getCurrentUser()?.id ?: ""
                )
                val callbacks = CallbackHolder()
                // No error callback is set here, so a failed reload neither saves the user nor
                // closes the screen.
                callbacks.onSuccess = EditBirthdayHandler(activity, 6)
                liveData.observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
            }
            else -> {
                // 真正保存用户的地方
                val userInfo = p0 as UserInfo?
                userInfo?.let {
                    // The cached profile keeps the birthday only when it is marked public;
                    // otherwise the birthday is an empty string.
                    it.birthday = if (activity.savedBirthdayPublic) {
                        activity.birthday
                    } else {
                        ""
                    }
                }
                // userInfo is passed on even when the reload returned null.
                AccountManager.saveUser(userInfo)
                activity.finish()
                ToastUtils.showToast(com.bumptech.glide.g.z(R.string.save_success))
            }
        }
    }
}

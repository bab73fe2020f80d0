/*
 * Edits the signed-in user's birthday and whether the birthday, age, zodiac and constellation are
 * shown publicly. initData copies the stored account values into the saved* fields and into the
 * working fields. Each control changes a working field, then redraws the check icons and re-runs
 * updateSaveButton, which enables Save only when a birthday is set and at least one working value
 * differs from its saved value. On success, Save copies the sent values into saved*, updates and
 * stores the local account, saves the returned user, posts REFRESH_USER_INFO and closes the
 * screen.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityEditBirthdayBinding
import com.yq0101.android.ui.uitl.EventBus
import app.account.AccountManager
import app.tabs.setToolbarTitle
import app.ui.callbacks.EditBirthdayHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.data.model.entity.PrivacySettingBean
import com.yq0101.android.data.model.entity.SubmitPrivacySettingBean
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.yqmvvm.ext.view.visibleOrGone
import toast.ToastUtils

/**
 * 编辑生日
 */
class EditBirthdayActivity : BaseActivity<UserViewModel, ActivityEditBirthdayBinding>() {

    override fun afterInitView() {
        binding.apply {


            // 打开日期选择器; the picked date sets birthday, the text and the save button.
            f_2.e(clBirthdaySelection, EditBirthdayHandler(this@EditBirthdayActivity, 0))

            // Hiding the sub-options does not reset showAge, showZodiac or showConstellation; they
            // are still sent on save.
            switchPublic.setOnCheckedChangeListener { _, isChecked ->
                birthdayPublic = isChecked
                llSubOptions.visibleOrGone(isChecked)
                updateSaveButton()
            }

            f_2.e(clAgeOption) {
                // Each row flips its own flag. Icons are redrawn before the button state is
                // checked again.
                showAge = !showAge
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(clZodiacOption) {
                showZodiac = !showZodiac
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(clConstellationOption) {
                showConstellation = !showConstellation
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(btnSave) {
                // All five values are sent together, even if only one changed.
                val privacySetting = SubmitPrivacySettingBean(value = birthday, showPublic = birthdayPublic, showAge = showAge, showConstellation = showConstellation, showZodiac = showZodiac)
                val callbacks = CallbackHolder()
                // The saved* fields are set to the values just sent, so they match what the server
                // accepted.
                callbacks.onSuccess = { user ->
                    ToastUtils.showToast("修改成功")
                    savedBirthdayPublic = birthdayPublic
                    savedShowAge = showAge
                    savedShowZodiac = showZodiac
                    savedShowConstellation = showConstellation
                    // The local account copy is changed so other screens see the new
                    // values, then the returned profile is merged into it.
                    AccountManager.getCurrentUser()?.let { current ->
                        current.birthday = birthday
                        // A user with no settings object gets a new one filled with this screen's
                        // values.
                        current.setting = (current.setting ?: PrivacySettingBean()).also {
                            it.birthdayPublic = birthdayPublic
                            it.showAge = showAge
                            it.showZodiac = showZodiac
                            it.showConstellation = showConstellation
                        }
                        AccountManager.storeUser(current)
                    }
                    AccountManager.saveUser(user as UserInfo?)
                    EventBus.postEvent(EventBus.EventType.REFRESH_USER_INFO)
                    finish()
                }
                // On failure every edited value stays in place and the screen stays open, so Save
                // can be tried again.
                callbacks.onError = { error -> ToastUtils.show(error.message) }
                mViewModel.updateUserInfo(birthday = birthday, privacySetting = privacySetting)
                    .observe(this@EditBirthdayActivity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
            }


        }
    }


    /**
     * Null or empty means no date chosen, both in showBirthdayText and in updateSaveButton.
     */
    internal var birthday: String? = null // 选择的生日
    private var birthdayPublic = false // 是否公开
    private var showAge = true // 是否显示年龄
    private var showZodiac = true // 是否显示生肖
    private var showConstellation = true // 是否显示星座

    /**
     * Baseline taken from the account in initData; a successful save does not update it.
     */
    private var originalBirthday: String? = null
    /**
     * Last privacy values the server accepted; updateSaveButton compares the working fields
     * against these.
     */
    internal var savedBirthdayPublic = false // 是否公开
    internal var savedShowAge = true // 是否显示年龄
    internal var savedShowZodiac = true // 是否显示生肖
    internal var savedShowConstellation = true // 是否显示星座

    internal fun showBirthdayText() {
        if (birthday.isNullOrEmpty()) {
            binding.tvBirthday.text = g.z(R.string.choose_your_birthday)
            binding.tvBirthday.setTextColor(getColor(R.color._999))
        } else {
            binding.tvBirthday.text = birthday
            binding.tvBirthday.setTextColor(getColor(R.color._333))
        }
    }

    internal fun updateToggleIcons() {
        binding.ivAgeCheck.setImageResource(if (showAge) R.drawable.ic_check_p else R.drawable.ic_check_n)
        binding.ivZodiacCheck.setImageResource(if (showZodiac) R.drawable.ic_check_p else R.drawable.ic_check_n)
        binding.ivConstellationCheck.setImageResource(
            if (showConstellation) R.drawable.ic_check_p else R.drawable.ic_check_n)
    }

    internal fun updateSaveButton() {
        // For example, opening with a birthday set and only turning the public switch on makes the
        // second test true; turning it off again makes every value match, and Save is disabled.
        val enabled = birthday != originalBirthday
                || savedBirthdayPublic != birthdayPublic
                || savedShowAge != showAge
                || savedShowZodiac != showZodiac
                || savedShowConstellation != showConstellation
        // Without a birthday, Save stays off even if privacy flags changed.
        binding.btnSave.isEnabled = !birthday.isNullOrEmpty() && enabled
    }


    override fun onInitExtra() {
    }


    override fun initData(savedInstanceState: Bundle?) {
        setToolbarTitle(toolbar, g.z(R.string.edit_birthday))

        val user = AccountManager.getCurrentUser()

        // With no user or no setting, the defaults are not public and all three options shown.
        originalBirthday = user?.birthday ?: null
        savedBirthdayPublic = user?.setting?.birthdayPublic?: false
        savedShowAge = user?.setting?.showAge?: true
        savedShowZodiac = user?.setting?.showZodiac?: true
        savedShowConstellation = user?.setting?.showConstellation?: true

        birthday = originalBirthday
        birthdayPublic = savedBirthdayPublic
        showAge = savedShowAge
        showZodiac = savedShowZodiac
        showConstellation = savedShowConstellation


        showBirthdayText()
        binding.switchPublic.isChecked = birthdayPublic
        // The sub-option list is shown only when the birthday is public, matching what the switch
        // listener does.
        binding.llSubOptions.visibility = if(birthdayPublic) View.VISIBLE else View.GONE

        updateToggleIcons()
        // Runs last; since every working field equals its saved value here, Save starts disabled.
        updateSaveButton()
    }
    companion object {
        const val NO_FLAG = 0
    }
}

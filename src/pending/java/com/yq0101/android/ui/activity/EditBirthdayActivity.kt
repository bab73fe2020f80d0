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
import app.tabs.UiUtils

/**
 * 编辑生日
 */
class EditBirthdayActivity : BaseActivity<UserViewModel, ActivityEditBirthdayBinding>() {

    override fun afterInitView() {
        binding.apply {


            f_2.e(birthdaySelectionLayout) { // 打开日期选择器
                TabsPlugin.gotoBirthdaySelectActivity(this@EditBirthdayActivity,
                    birthday
                ) { pickerresult ->
                    birthday = requireNotNull(pickerresult).times
                    showBirthdayText()
                    updateSaveButton()
                }
            }

            publicSwitch.setOnCheckedChangeListener { _, isChecked ->
                birthdayPublic = isChecked
                subOptionsLayout.visible(isChecked)
                updateSaveButton()
            }

            f_2.e(ageOptionLayout) {
                showAge = !showAge
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(zodiacOptionLayout) {
                showZodiac = !showZodiac
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(constellationOptionLayout) {
                showConstellation = !showConstellation
                updateToggleIcons()
                updateSaveButton()
            }

            f_2.e(saveButton) {
                mViewModel.modifyMystarInfo(params = ModifyMystarInfoParams(birthday = birthday, birthdayPublic = birthdayPublic, showAge = showAge, showZodiac = showZodiac, showConstellation = showConstellation)).observe(this@EditBirthdayActivity) { result ->
                    when(result.errCode) {
                        0 -> {
                            toastSuccess("修改成功")
                            // The saved copies are updated first, so the change check below
                            // matches the new server state until finish().
                            savedBirthdayPublic = birthdayPublic
                            savedShowAge = showAge
                            savedShowZodiac = showZodiac
                            savedShowConstellation = showConstellation
                            // The local account copy is changed so other screens see the new
                            // values before refreshMyInfo returns.
                            AccountManager.getInstance().modifyMystarInfo(params = ModifyMystarInfoParams(birthday = birthday, birthdayPublic = birthdayPublic, showAge = showAge, showZodiac = showZodiac, showConstellation = showConstellation))
                            AccountManager.getInstance().refreshMyInfo()
                            EventBus.postEvent(EventBus.EventType.REFRESH_USER_INFO)
                            finish()
                        }
                        else -> {
                            toastError(result.message)
                        }
                    }
                }
            }


        }
    }


    internal var birthday: String? = null // 选择的生日
    private var birthdayPublic = false // 是否公开
    private var showAge = true // 是否显示年龄
    private var showZodiac = true // 是否显示生肖
    private var showConstellation = true // 是否显示星座

    private var originalBirthday: String? = null
    internal var savedBirthdayPublic = false // 是否公开
    internal var savedShowAge = true // 是否显示年龄
    internal var savedShowZodiac = true // 是否显示生肖
    internal var savedShowConstellation = true // 是否显示星座

    internal fun showBirthdayText() {
        if (birthday.isNullOrEmpty()) {
            binding.birthdayText.text = g.z(R.string.choose_your_birthday)
            binding.birthdayText.setTextColor(getColor(R.color._999))
        } else {
            binding.birthdayText.text = birthday
            binding.birthdayText.setTextColor(getColor(R.color._333))
        }
    }

    internal fun updateToggleIcons() {
        binding.ageCheckImage.setImageResource(if (showAge) R.drawable.ic_check_p else R.drawable.ic_check_n)
        binding.zodiacCheckImage.setImageResource(if (showZodiac) R.drawable.ic_check_p else R.drawable.ic_check_n)
        binding.constellationCheckImage.setImageResource(
            if (showConstellation) R.drawable.ic_check_p else R.drawable.ic_check_n)
    }

    internal fun updateSaveButton() {
        // Save turns on only when something differs from the stored values; toggling an option
        // back to where it was turns it off again.
        val enabled = birthday != originalBirthday
                || savedBirthdayPublic != birthdayPublic
                || savedShowAge != showAge
                || savedShowZodiac != showZodiac
                || savedShowConstellation != showConstellation
        // Save stays disabled whenever no birthday is chosen, even if other settings changed.
        binding.saveButton.isEnabled = !birthday.isNullOrEmpty() && enabled
    }


    override fun createObserver() {
    }


    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setToolbarTitle(toolbarBinding, g.z(R.string.edit_birthday))

        val user = AccountManager.getInstance().getCurrentUser()

        // Loads the stored values first; the editable fields are copied from them, so nothing
        // starts out as changed.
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
        binding.publicSwitch.isChecked = birthdayPublic
        // Sub-options are shown only while the birthday is public, matching the switch listener.
        binding.subOptionsLayout.visibility = if(birthdayPublic) View.VISIBLE else View.GONE

        updateToggleIcons()
        updateSaveButton()
    }
    companion object {
        const val NO_FLAG = 0
    }
}

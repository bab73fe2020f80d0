/*
 * Lets the user change their gender and whether it is shown publicly, starting from the current
 * account's values. initData copies the stored gender and public flag into both the original and
 * selected fields, then reflects them in the radio group and the switch. The switch listener
 * updates the selected public flag, and updateSaveState enables Save only while a selected value
 * differs from its original.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.account.AccountManager
import app.ui.callbacks.EditGenderHandler
import app.tabs.setToolbarTitle
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityEditGenderBinding
import com.yq0101.android.ireader.widget.dialog.RadioGroupCheckListener

class EditGenderActivity : BaseActivity<UserViewModel, ActivityEditGenderBinding>() {
    companion object {
        const val defaultCode = 0
    }

    var selectedGender: String = "0"
    var selectedGenderPublic: Boolean = true
    var originalGender: String = "0"
    var originalGenderPublic: Boolean = true

    override fun onInitExtra() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarTitle(toolbar, g.z(R.string.edit_gender))
        val userInfo = AccountManager.getCurrentUser()
        // A missing user or gender falls back to "0", and a missing setting falls back to public.
        originalGender = userInfo?.gender ?: "0"
        originalGenderPublic = userInfo?.setting?.genderPublic ?: true

        selectedGender = originalGender
        selectedGenderPublic = originalGenderPublic

        // Gender "0" checks neither option; "1" checks male, and any other value, e.g. "2", checks
        // female.
        if (selectedGender != "0") {
            if (selectedGender == "1") {
                mBinding.clGenderSelection.check(R.id.clMale)
            } else {
                mBinding.clGenderSelection.check(R.id.clFemale)
            }
        }

        mBinding.switchPublic.isChecked = selectedGenderPublic

        // Selected still equals original at this point, so Save is disabled here.
        updateSaveState()
    }

    override fun afterInitView() {
        mBinding.clGenderSelection.setOnCheckedChangeListener(RadioGroupCheckListener(this, 1))
        // The public flag follows the switch; Save is re-evaluated on every change.
        mBinding.switchPublic.setOnCheckedChangeListener { _, isChecked ->
            selectedGenderPublic = isChecked
            updateSaveState()
        }

        f_2.e(mBinding.btnSave, EditGenderHandler(this, 0))
    }

    fun updateSaveState() {
        // If the user turns public off and back on, both comparisons are equal again and Save goes
        // back to disabled.
        val changed = selectedGender != originalGender || selectedGenderPublic != originalGenderPublic
        mBinding.btnSave.isEnabled = changed
    }


}

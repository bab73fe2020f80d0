/*
 * Shows the current account's profile (avatar, nickname, unique code, bio, gender and birthday)
 * and wires each row to an edit handler. bindProfile reads the user from AccountManager, stages
 * the values in the view model and then pushes them into the views. Observers registered on
 * AccountManager.userLiveData pass changes to EditProfileClickHandler instances. afterInitView
 * attaches one EditProfileClickHandler per row, told apart by its numeric argument.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.account.AccountManager
import app.ext.AppLogger
import app.ext.JsonUtils
import app.ui.callbacks.EditProfileClickHandler
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.ProfileViewModel
import com.yq0101.android.databinding.ActivityEditProfileBinding
import com.yq0101.android.ui.popup.ImgPrePop
import app.ui.observe.LiveDataObserver as LambdaObserver
import image.ImageLoader
import text.StringUtils

class EditProfileActivity : BaseActivity<ProfileViewModel, ActivityEditProfileBinding>() {
    companion object {
        const val defaultCode = 0
    }

    var imagePreviewPopup: ImgPrePop? = null
    override val toolbarTitle: String = g.z(R.string.edit_profile)

    override fun onInitExtra() {
        AccountManager.userLiveData.observe(this, LambdaObserver(2, EditProfileClickHandler(this, 9)))
    }

    override fun initData(savedInstanceState: Bundle?) {
        AccountManager.userLiveData.observe(this, LambdaObserver(2, EditProfileClickHandler(this, 8)))
        bindProfile()
    }

    override fun afterInitView() {
        f_2.e(mBinding.ivAvatar, EditProfileClickHandler(this, 0))
        f_2.e(mBinding.ivCamera, EditProfileClickHandler(this, 2))
        f_2.e(mBinding.tvNickname, EditProfileClickHandler(this, 3))
        f_2.e(mBinding.tvYuanqiNumber, EditProfileClickHandler(this, 4))
        f_2.e(mBinding.llBio, EditProfileClickHandler(this, 5))
        f_2.e(mBinding.tvGender, EditProfileClickHandler(this, 6))
        f_2.e(mBinding.tvBirthday, EditProfileClickHandler(this, 7))
    }

    fun bindProfile() {
        val user = AccountManager.getCurrentUser()
        // Logs the whole user object as JSON under a Chinese tag for user info.
        AppLogger.log(JsonUtils.toJson2(user), "用户信息", 2)

        // The view model's fields act as plain slots: title carries the avatar, subtitle the
        // nickname, description the unique code, userName the bio, userId the birthday and
        // userSign the gender label.
        mViewModel.title = AccountManager.getCurrentUser()?.avatar ?: ""
        mViewModel.subtitle = AccountManager.getCurrentUser()?.nickname ?: ""
        mViewModel.description = AccountManager.getCurrentUser()?.uniqueCode ?: ""
        // Unlike the other fields, the bio keeps a null instead of defaulting to "".
        mViewModel.userName = AccountManager.getCurrentUser()?.bio
        mViewModel.userId = AccountManager.getCurrentUser()?.birthday ?: ""
        // Gender "1" and "2" map to localized male and female labels; "0", null or any other value
        // leaves the label empty.
        when (AccountManager.getCurrentUser()?.gender) {
            "1" -> {
                mViewModel.userSign = g.z(R.string.male)
            }
            "2" -> {
                mViewModel.userSign = g.z(R.string.female)
            }
            else -> {
                mViewModel.userSign = ""
            }
        }

        ImageLoader.loadImage(
            mBinding.ivAvatar,
            mViewModel.title,
            null,
            R.drawable.def_head
        )
        mBinding.tvNickname.setText(mViewModel.subtitle)
        mBinding.tvYuanqiNumber.setText(mViewModel.description)
        val bio = mViewModel.userName
        // A null bio, or one that StringUtils.isBlank rejects, clears the text and shows the
        // tap-to-edit hint instead.
        if (bio != null && !StringUtils.isBlank(bio)) {
            mBinding.tvBio.setText(mViewModel.userName)
        } else {
            mBinding.tvBio.setText("")
            mBinding.tvBio.setHint(g.z(R.string.click_bio_edit))
        }
        mBinding.tvGender.setText(mViewModel.userSign)
        mBinding.tvBirthday.setText(mViewModel.userId)
    }

}

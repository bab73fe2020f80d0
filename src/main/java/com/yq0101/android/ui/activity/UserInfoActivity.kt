/*
 * Collects a nickname, a birth date and a gender, and enables the confirm button only when all
 * three pass their checks. Nickname edits and date picks write into this activity's fields. Gender
 * taps and the confirm button go through UserInfoClick, which is built with this activity and a
 * number. submitToken is read from the launching intent.
 */
package com.yq0101.android.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.ui.callbacks.UserInfoClick
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityUserInfoBinding
import formatters.DateTextFormatter

@SuppressLint("SetTextI18n")
class UserInfoActivity : BaseActivity<UserViewModel, ActivityUserInfoBinding>() {

    override val enableToolbar: Boolean
        get() = true

    companion object {
        /**
         * Used as the count shown before anything has been typed.
         */
        const val NO_VALUE = 0
        private val INVALID_CHARS = charArrayOf('#', '@', '%', '&')

        /**
         * Accepts lengths from 2 to 12 inclusive, counted by String.length, and only if none of
         * INVALID_CHARS appear. For example, "ab" passes, while "a", "a@b" and a 13-character name
         * fail.
         */
        @JvmStatic
        fun isValidNickname(nickname: String): Boolean {
            if (nickname.length < 2 || nickname.length > 12) return false
            return nickname.none { it in INVALID_CHARS }
        }
    }

    internal var nickname: String = ""
    /**
     * The defaults of 2020, 1 and 1 are all positive, so the birth-date check passes even before
     * the picker is used.
     */
    internal var birthYear: Int = 2020
    internal var birthMonth: Int = 1
    internal var birthDay: Int = 1
    /** The chosen gender ("1" or "2"), set by the gender taps; empty until one is chosen. */
    internal var selectedLocation: String = ""
    /**
     * Null if the intent has no "submitToken" extra. The empty initial value is replaced in
     * initData.
     */
    internal var submitToken: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        submitToken = intent.getStringExtra("submitToken")

        // 初始化字数统计
        binding.tvNicknameCount.text = getString(R.string.nick_total, NO_VALUE)

        // The block keeps nickname in step with the text, shows its length in the counter, and
        // rechecks the button.
        f_2.b(binding.etNickname) {
            nickname = it.toString()
            binding.tvNicknameCount.text = getString(R.string.nick_total, it.length)
            updateSubmitButton()
        }
    }

    override fun afterInitView() {
        f_2.e(binding.tvYear) {
            showDatePicker()
        }
        f_2.e(binding.tvMonth) {
            showDatePicker()
        }
        f_2.e(binding.tvDay) {
            showDatePicker()
        }

        // Each tap clears only the other option and records the gender ("1" male, "2" female);
        // this handler does not set the tapped view's own selected state.
        f_2.e(binding.tvMale) {
            binding.tvFemale.isSelected = false
            UserInfoClick(this, 4).invoke(it)
        }
        f_2.e(binding.tvFemale) {
            binding.tvMale.isSelected = false
            UserInfoClick(this, 5).invoke(it)
        }
        // The confirm button's enabled state is decided only by updateSubmitButton.
        f_2.e(binding.btnConfirm, UserInfoClick(this, 6))
    }

    /**
     * A new picker is built on every call, and the current birth fields are passed in alongside
     * the two other DateEntity values.
     */
    internal fun showDatePicker() {
        DatePicker(this).apply {
            // 配置滚轮布局
            wheelLayout.apply {
                // 设置日期模式
                setDateMode(0)

                // 设置日期格式化
                setDateFormatter(DateTextFormatter(2))

                // 设置数据范围
                n(
                    DateEntity.a(1950, 1, 1),
                    DateEntity.c(),
                    DateEntity.a(birthYear, birthMonth, birthDay)
                )

                // 配置布帘
                setCurtainEnabled(true)
                setCurtainColor(this@UserInfoActivity.getColor(R.color.white))

                // 配置指示器
                setIndicatorEnabled(true)
                setIndicatorColor(this@UserInfoActivity.getColor(R.color._999))
                setIndicatorSize(h.k(1))

                // 设置文字样式
                setTextColor(this@UserInfoActivity.getColor(R.color._333))
                setSelectedTextColor(this@UserInfoActivity.getColor(R.color._333))
                yearLabelView.apply {
                    setTextColor(this@UserInfoActivity.getColor(R.color._333))
                }
                monthLabelView.apply {
                    setTextColor(this@UserInfoActivity.getColor(R.color._333))
                }
                dayWheelView.apply {
                    setTextColor(this@UserInfoActivity.getColor(R.color._333))
                }
                // 禁止联动
                setResetWhenLinkage(false)
            }
            // 设置选择监听
            n = object : (Any?) -> Unit {
                override fun invoke(data: Any?) {
                    // The first three entries are taken as year, month and day. They are shown as
                    // plain numbers, so March shows as 3.
                    val dateArray = data as Array<Int>
                    birthYear = dateArray[0] ?: 0
                    birthMonth = dateArray[1] ?: 0
                    birthDay = dateArray[2] ?: 0
                    binding.tvYear.text = birthYear.toString()
                    binding.tvMonth.text = birthMonth.toString()
                    binding.tvDay.text = birthDay.toString()
                }
            }
        }.show()
    }

    /**
     * For example, nickname "ab", the default date and an empty selectedLocation give false. Once
     * a gender sets "1", the result becomes true.
     */
    internal fun updateSubmitButton() {
        val isNicknameValid = isValidNickname(nickname)
        val isBirthdateValid = birthYear > 0 && birthMonth > 0 && birthDay > 0
        val isLocationValid = selectedLocation.isNotEmpty()

        binding.btnConfirm.isEnabled = isNicknameValid && isBirthdateValid && isLocationValid
    }
}

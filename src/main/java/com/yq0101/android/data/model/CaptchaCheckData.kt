package com.yq0101.android.data.model

/**
 * 行为验证码校验返回的数据
 */
data class CaptchaCheckData(
    /** 校验结果 */
    val result: Boolean,
    /** 验证码类型（blockPuzzle / clickWord） */
    val captchaType: String?,
)

package com.yq0101.android.data.model

/**
 * 行为验证码校验请求
 */
data class CaptchaCheckRequest(
    /** 验证码类型（blockPuzzle / clickWord） */
    val captchaType: String,
    /**
     * 行为验证码表单的json字符串，可为空
     */
    val pointJson: String?,
    /**
     * 验证码token
     */
    val token: String,
)

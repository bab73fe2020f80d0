package com.yq0101.android.data.model

/**
 * 行为验证码接口统一响应。
 */
data class CaptchaResponse<T>(
    /** 状态码 */
    val repCode: String,
    /** 业务数据 */
    val repData: T?,
    /** 描述信息 */
    val repMsg: String?,
    /** 服务调用是否成功 */
    val success: Boolean
)

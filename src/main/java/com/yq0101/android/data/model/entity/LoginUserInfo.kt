package com.yq0101.android.data.model.entity

/**
 * Base type of the signed-in user's profile ([UserInfo]); it carries no state of its own.
 */
open class LoginUserInfo

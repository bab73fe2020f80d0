/*
 * Builds the account requests: several login routes, registration and its follow-up profile step,
 * token refresh, phone and WeChat binding, profile reads and edits, file uploads and logout. Most
 * methods return an Await that is sent only when awaited. loginFlow and loginByPhone return a
 * CallFlow instead, for callers that collect results as a Flow. Bodies are posted as JSON, except
 * uploads, which go as multipart forms carrying a file part and a folder prefix.
 */
package com.yq0101.android.data.repository.request

import com.yq0101.android.app.core.net.RxHttpUtils
import com.yq0101.android.data.model.entity.UserInfo
import java.io.File
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow

object UserRepository {

    /**
     * Logout posts no fields at all.
     */
    fun loadOut(): Await<String> {
        return RxHttpUtils.postJson("me/logout")
            .toAwaitOnResponse()
    }

    /**
     * 使用账号密码在线登录
     */
    fun loginLivedata(userName: String, password: String): Await<UserInfo> {
        // Sends the same body to the same path as loginFlow. The two differ only in returning
        // Await versus CallFlow.
        return RxHttpUtils.postJson("user/login")
            .add("username", userName)
            .add("password", password)
            .toAwaitOnResponse()
    }

    /**
     * 获取自己的用户信息
     */
    fun userInfo(): Await<UserInfo> {
        return RxHttpUtils.postJson("me/info")
            .toAwaitOnResponse()
    }

    /**
     * 获取用户信息
     */
    fun userInfo(targetUserId: String): Await<UserInfo> {
        // An empty id falls back to the no-argument overload, so "" returns the caller's own
        // profile from me/info. Any other id, for example "42", is sent to me/publicInfo.
        return if (targetUserId.isEmpty()) {
            userInfo()
        } else {
            // 这里默认是给别人看的信息
            RxHttpUtils.postJson("me/publicInfo")
                .add("id", targetUserId)
                .toAwaitOnResponse()
        }
    }

    /**
     * 刷新用户登录验证
     */
    fun refUserToken(refToken: String): Await<UserInfo> {
        // Exchanges the refresh token for a new UserInfo, the same type the login calls return.
        return RxHttpUtils.postJson("/auth/refreshToken")
            .add("refreshToken", refToken)
            .toAwaitOnResponse()
    }

    /**
     * 绑定手机号码
     */
    fun bindPhone(phone: String, smsCode: String): Await<String> {
        return RxHttpUtils.postJson("me/bindPhone")
            .add("phone", phone)
            .add("code", smsCode)
            .toAwaitOnResponse()
    }

    /**
     * 绑定微信
     */
    fun bindWx(wxCode: String?): Await<String> {
        return RxHttpUtils.postJson("/me/bindWx")
            .add("code", wxCode)
            .toAwaitOnResponse()
    }

    /**
     * 微信登录
     */
    fun loginByWechat(wxCode: String): Await<UserInfo> {
        // Posts the WeChat code as "code", the same key bindWx uses, but receives a UserInfo where
        // bindWx receives a String.
        return RxHttpUtils.postJson("auth/wechatLogin")
            .add("code", wxCode)
            .toAwaitOnResponse()
    }

    /**
     * 上传文件
     */
    fun uploadFile(file: File, foldersPrefix: String): Await<String> {
        // Multipart form upload. uploadAvatarFile below is this same call with foldersPrefix fixed
        // to "avatar".
        return RxHttpUtils.postForm("file/upload")
            .addFile("file", file)
            .add("foldersPrefix", foldersPrefix)
            .toAwaitOnResponse()
    }

    /**
     * 头像文件上传
     */
    fun uploadAvatarFile(file: File): Await<String> {
        return RxHttpUtils.postForm("file/upload")
            .addFile("file", file)
            .add("foldersPrefix", "avatar")
            .toAwaitOnResponse()
    }

    fun loginFlow(userName: String, password: String): CallFlow<UserInfo> {
        return RxHttpUtils.postJson("user/login")
            .add("username", userName)
            .add("password", password)
            .toFlowOnResponse<UserInfo>()
    }

    fun register(userName: String, password: String): Await<Any> {
        // repassword is filled from the same password argument, so the two fields the server
        // receives always match.
        return RxHttpUtils.postJson("user/register")
            .add("username", userName)
            .add("password", password)
            .add("repassword", password)
            .toAwaitOnResponse()
    }

    /**
     * 手机号登录
     */
    fun loginByPhone(phone: String?, code: String?): CallFlow<UserInfo> {
        // Returns a CallFlow like loginFlow, and forwards the nullable phone and code without
        // checking them.
        return RxHttpUtils.postJson("auth/smsLogin")
            .add("phone", phone)
            .add("code", code)
            .toFlowOnResponse<UserInfo>()
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(phone: String?, codeFlag: String?, captchaToken: String?): Await<String> {
        return RxHttpUtils.postJson("auth/sms/sendCode")
            .apply {
                // The captcha token is added only when it is non-null and non-empty, so a null or
                // "" token leaves the key out entirely.
                if (captchaToken.isNullOrEmpty().not()) {
                    add("captchaToken", captchaToken)
                }
            }
            .add("phone", phone)
            .add("codeFlag", codeFlag)
            .toAwaitOnResponse()
    }

    /**
     * 注册补充用户信息
     */
    fun submitUserInfo(
        nickname: String?,
        submitToken: String?,
        gender: String?,
        birthday: String?
    ): Await<UserInfo> {
        // The nullable fields are passed to add without the emptiness checks that sendSmsCode and
        // updateUserInfo apply.
        return RxHttpUtils.postJson("auth/userinfo/submit")
            .add("nickname", nickname)
            .add("submitToken", submitToken)
            .add("gender", gender)
            .add("birthday", birthday)
            .toAwaitOnResponse<UserInfo>()
    }

    fun updateUserInfo(nickname: String?, avatar: String?, bio: String?): Await<UserInfo> {
        return RxHttpUtils.postJson("me/update")
            .apply {
                // The else-if chain sends only the first non-empty field in the order nickname,
                // avatar, bio. For example, nickname "A" with bio "B" sends only nickname. When
                // all three are null or empty, the request is posted with no fields.
                if (!nickname.isNullOrEmpty()) {
                    add("nickname", nickname)
                } else if (!avatar.isNullOrEmpty()) {
                    add("avatar", avatar)
                } else if (!bio.isNullOrEmpty()) {
                    add("bio", bio)
                }
            }.toAwaitOnResponse<UserInfo>()
    }
}

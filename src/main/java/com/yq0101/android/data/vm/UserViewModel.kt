/*
 * Wraps the user account endpoints (SMS codes, phone and WeChat login, profile updates, account
 * binding, logout and file upload) as suspend calls built with RxHttp. Most calls post a form or
 * issue a GET, then await the parsed response. The exception is the phone login, which returns a
 * Flow. The last three functions run one of these calls through requestInViewModel so a page can
 * observe the result.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.AccountBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.SubmitPrivacySettingBean
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.repository.request.UserRepository
import app.ext.toJson2
import com.yq0101.yqmvvm.core.data.requestInViewModel
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toFlowResponse
import java.io.File

/**
 * Declared open so other view models can subclass it and reuse these calls.
 */
open class UserViewModel : ReqBaseViewModel() {

    /**
     * The endpoint depends on codeFlag: "UNBIND_WECHAT" goes to auth/sms/sendUnBindCode, and any
     * other flag, such as "LOGIN", goes to auth/sms/sendCode. The captcha token and phone are
     * added only when non-empty, while codeFlag is always sent.
     */
    suspend fun sendSmsCode(phone: String?, codeFlag: String, captchaToken: String?) = RxHttp.postForm(if (codeFlag == "UNBIND_WECHAT") "auth/sms/sendUnBindCode" else "auth/sms/sendCode")
        .add("captchaToken", captchaToken, !captchaToken.isNullOrEmpty())
        .add("phone", phone, !phone.isNullOrEmpty())
        .add("codeFlag", codeFlag)
        .toAwaitResponse<String>()
        .await()

    /**
     * No await here, so the caller gets the response as a Flow, and the request is made only when
     * that Flow is collected.
     */
    suspend fun loginByPhone(phone: String, code: String) = RxHttp.postForm("auth/smsLogin")
        .add("phone", phone)
        .add("code", code)
        .toFlowResponse<UserInfo>()

    /**
     * Nickname and avatar are sent only when non-empty. Bio, uniqueCode, gender, birthday and
     * region are sent whenever non-null, so an empty string still goes to the server for those;
     * a privacy setting goes as JSON.
     */
    suspend fun postUpdateUserInfo(
        nickname: String?,
        avatar: String?,
        bio: String?,
        uniqueCode: String?,
        gender: String?,
        birthday: String?,
        privacySetting: SubmitPrivacySettingBean?,
        region: String? = null,
    ) = RxHttp.postForm("me/update")
        .add("nickname", nickname, !nickname.isNullOrEmpty())
        .add("avatar", avatar, !avatar.isNullOrEmpty())
        .add("bio", bio, bio != null)
        .add("uniqueCode", uniqueCode, uniqueCode != null)
        .add("gender", gender, gender != null)
        .add("birthday", birthday, birthday != null)
        .add("region", region, region != null)
        .add("privacySetting", privacySetting.toJson2(), privacySetting != null)
        .toAwaitResponse<UserInfo>()
        .await()

    suspend fun bindWechat(code: String) = RxHttp.postForm("me/bindWx")
        .add("code", code)
        .toAwaitResponse<String>()
        .await()

    suspend fun associatedAccounts() = RxHttp.get("me/associatedAccounts")
        .toAwaitResponse<List<AccountBean>>()
        .await()

    suspend fun logout() = RxHttp.postForm("me/logout")
        .toAwaitResponse<String>()
        .await()

    suspend fun getIsBindDetail() = RxHttp.get("me/getIsBindDetail")
        .toAwaitResponse<CommResponse>()
        .await()

    /**
     * The type field is fixed at "0" and goes with the code supplied by the caller.
     */
    suspend fun unBindWx(code: String) = RxHttp.postForm("me/unBind")
        .add("type", "0")
        .add("code", code)
        .toAwaitResponse<String>()
        .await()

    /**
     * All four fields are non-null and always sent, unlike postUpdateUserInfo, which skips missing
     * values.
     */
    suspend fun submitUserInfo(
        nickname: String,
        submitToken: String,
        gender: String,
        birthday: String,
    ) = RxHttp.postForm("auth/userinfo/submit")
        .add("nickname", nickname)
        .add("submitToken", submitToken)
        .add("gender", gender)
        .add("birthday", birthday)
        .toAwaitResponse<UserInfo>()
        .await()

    /**
     * The file goes in the multipart field "file", and the folder prefix is always "avatar". The
     * call resolves to a String.
     */
    suspend fun uploadFile(file: File) = RxHttp.postForm("file/upload")
        .addFile("file", file)
        .add("foldersPrefix", "avatar")
        .toAwaitResponse<String>()
        .await()

    /** Sends the SMS code for [codeFlag] ("LOGIN" or "BIND_PHONE") to [phone]; observed by the phone login page. */
    fun authAction(phone: String, codeFlag: String, captchaToken: String?) = requestInViewModel(this) {
        // sendSmsCode already awaits its response, so this block returns the String result
        // directly.
        sendSmsCode(phone, codeFlag, captchaToken)
    }

    /** Logs in with the WeChat authorization [code]; the result is the logged-in user. */
    fun wxLogin(code: String) = requestInViewModel(this) {
        // Unlike the other requests, this login goes through UserRepository and is awaited here.
        UserRepository.loginByWechat(code).await()
    }

    /**
     * Every argument defaults to null, so only the fields a caller names are considered; for
     * example, updateUserInfo(bio = "") sends just an empty bio.
     */
    fun updateUserInfo(
        nickname: String? = null,
        avatar: String? = null,
        bio: String? = null,
        uniqueCode: String? = null,
        gender: String? = null,
        birthday: String? = null,
        privacySetting: SubmitPrivacySettingBean? = null,
    ) = requestInViewModel(this) {
        // Region is not passed, so it stays null and is never sent through this path.
        postUpdateUserInfo(nickname, avatar, bio, uniqueCode, gender, birthday, privacySetting)
    }

}

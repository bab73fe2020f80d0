/*
 * Holds the app's startup settings (legal page URLs, contact details, a collection limit and
 * module display switches) and passes them between Android components as a Parcelable. The
 * appModuleDisplay field holds a JSON string. showComment and showMessae parse it into
 * AppModuleDisplyBean with the shared Gson instance each time they are read. writeToParcel and
 * Creator.createFromParcel depend on the same field order.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import app.ext.JsonUtils

data class AppInitParameResponse (
    /**
     * 隐私政策url
     */
    var privacyPolicyUrl: String? = "https://h5.example/#/pages/appPrivacyPolicy/index",

    /**
     * 用户协议url
     */
    var userAgreementUrl: String? = "https://h5.example/#/pages/appUserServiceAgreement/index",


    /**
     * 创作中心Web URL
     */
    var creationWebUrl: String? = "",

    /**
     * 创作者协议
     */
    var creatorAgreementUrl: String? = "https://h5.example/#/pages/creatorServiceAgreement/index",


    /**
     * 未成年人（个人信息保护指引）web地址
     */
    var minorsPersonalInfoProtectionUrl: String? = "",


    /**
     * 客服电话
     */
    var customerServicePhone: String? = "",

    /**
     * 客户邮箱
     */
    var customerServiceEmail: String? = "",


    /**
     * 官方网址
     */
    var officialWebsite: String? = "",


    /**
     * 微信open id
     */
    var wxOpenAppId: String? = "",


    /**
     * 收藏数量限制
     */
    var collectionAssetsLimit: Int = 50,

    /**
     * app模块显示
     */
    var appModuleDisplay: String? = "",

    /**
     * 小程序分享路径
     */
    var miniProgramShareUrl: String? = "pages/worksDetails/index?id=",

    /**
     * 小程序id
     */
    var miniProgramId: String = "YOUR_MINI_PROGRAM_ID",

) : Parcelable {

    /**
     * True only when appModuleDisplay parses and its comment key equals 1. For example,
     * {"comment":1} gives true, while {"comment":0}, a null string or text that cannot be parsed
     * give false.
     */
    val showComment: Boolean
        get() {
            var appModuleDisplyBean: AppModuleDisplyBean? = null
            if (appModuleDisplay != null) {
                try {
                    // If parsing throws, the exception is swallowed and the bean stays null, so
                    // the getter returns false instead of crashing.
                    val tf = object : TypeToken<AppModuleDisplyBean>() {}.type
                    appModuleDisplyBean = JsonUtils.gson.fromJson(appModuleDisplay, tf)
                } catch (e: Exception) {
                }
            }
            return if (appModuleDisplyBean != null && appModuleDisplyBean.comment != null && appModuleDisplyBean.comment == 1) true else false
        }


    /**
     * Parses the same string as showComment but checks the message key, so each switch works on
     * its own.
     */
    val showMessae: Boolean
        get() {
            var appModuleDisplyBean: AppModuleDisplyBean? = null
            if (appModuleDisplay != null) {
                try {
                    val tf = object : TypeToken<AppModuleDisplyBean>() {}.type
                    appModuleDisplyBean = JsonUtils.gson.fromJson(appModuleDisplay, tf)
                } catch (e: Exception) {
                }
            }
            return if (appModuleDisplyBean != null && appModuleDisplyBean.message != null && appModuleDisplyBean.message == 1) true else false
        }


    /**
     * The write order is the parcel layout, because createFromParcel reads values by position.
     * Adding or moving a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(privacyPolicyUrl)
        dest.writeString(userAgreementUrl)
        dest.writeString(creationWebUrl)
        dest.writeString(creatorAgreementUrl)
        dest.writeString(minorsPersonalInfoProtectionUrl)
        dest.writeString(customerServicePhone)
        dest.writeString(customerServiceEmail)
        dest.writeString(officialWebsite)
        dest.writeString(wxOpenAppId)
        // This is the only Int, written tenth, and it must be read back with readInt at the same
        // position.
        dest.writeInt(collectionAssetsLimit)
        dest.writeString(appModuleDisplay)
        dest.writeString(miniProgramShareUrl)
        dest.writeString(miniProgramId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppInitParameResponse> {
        override fun createFromParcel(parcel: Parcel): AppInitParameResponse {
            // The last value is forced non-null for the non-nullable miniProgramId, so a null
            // written there throws when the parcel is read.
            return AppInitParameResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppInitParameResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInitParameResponse> = Creator()
    }

}

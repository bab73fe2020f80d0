/*
 * Holds a user's profile, account tokens and settings as mutable properties, and lets Android pass
 * it between components as a Parcel. writeToParcel writes every constructor property in
 * declaration order. The private Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order, so the two sequences must always change together. Nullable
 * Boolean, Int and nested-object fields use a leading 0/1 marker. Strings rely on Parcel's own
 * null handling, and the account list is written as a count followed by each element.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so UserInfo() builds an empty profile. accessToken, refreshToken,
 * submitToken and authTicket are non-null, so the reader takes them with !!. That holds only for
 * parcels produced by writeToParcel.
 */
data class UserInfo(
    var admin: Boolean? = false,
    var avatar: String? = "",
    var bio: String? = "",
    var email: String? = "",
    var icon: String? = "",
    var id: String? = "",
    var uniqueCode: String? = "",
    var nickname: String? = "",
    var zodiac: String? = null,
    var constellation: String? = null, //星座
    var age: String? = null, //年龄
    var phone: String? = "",
    var level: Int = 0,
    var type: Int = 0,
    var username: String? = "",
    var isNewUser: Boolean? = false,
    var toBindPhone: Boolean? = false,//是否需要绑定手机号
    var birthday: String? = "",
    var gender: String? = "",
    var accessToken: String = "",
    var refreshToken: String = "",
    var submitToken: String = "",
    var wechatBindStatus: Int? = 0,
    var wechatUnionId: String? = "",
    var wechatNickname: String? = "",
    var wechatAvatar: String? = "",
    var expiresIn: Int = 0,
    var authTicket: String = "",
    var backgroundUrl: String? = "",
    var bannerUrl: String? = "",
    var seriesId: String? = "",
    var canUpdateNickname: Boolean? = true,
    var nextNicknameUpdateTime: String? = "",
    var canUpdateUniqueCode: Boolean? = true,//是否可以修改唯一识别号
    var seriesName: String? = "",
    var accountList: List<AccountBean> = emptyList(),
    var setting: PrivacySettingBean? = null,
    var followed: Boolean? = false
) : LoginUserInfo(), Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        parcel.readString(),
        parcel.readString(),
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
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        parcel.readString(),
        ArrayList<AccountBean>().apply {
            // A count of 0 gives an empty ArrayList. Each element is read by AccountBean's
            // creator, which must consume exactly what AccountBean.writeToParcel wrote, or every
            // later field shifts.
            val size = parcel.readInt()
            for(i in 0 until size){
                add(AccountBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if(it==0) null else PrivacySettingBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
        )

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: admin = true writes 1 then 1, admin = false writes 1 then 0, and admin = null
        // writes a single 0. The reader takes the second int only when the first is non-zero.
        if(admin == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // admin is a var, so Kotlin cannot smart-cast it after the null check; the ?: supplies
            // the non-null Boolean that writeBoolean needs.
            dest.writeBoolean(admin ?: false)
        }
        dest.writeString(avatar)
        dest.writeString(bio)
        dest.writeString(email)
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(uniqueCode)
        dest.writeString(nickname)
        dest.writeString(zodiac)
        dest.writeString(constellation)
        dest.writeString(age)
        dest.writeString(phone)
        dest.writeInt(level)
        dest.writeInt(type)
        dest.writeString(username)
        if(isNewUser == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeBoolean(isNewUser ?: false)
        }
        if(toBindPhone == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeBoolean(toBindPhone ?: false)
        }
        dest.writeString(birthday)
        dest.writeString(gender)
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(submitToken)
        // Same marker scheme, but the value is an Int, so a stored 0 and a null stay distinct
        // after a round trip.
        if(wechatBindStatus == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(wechatBindStatus ?: 0)
        }
        dest.writeString(wechatUnionId)
        dest.writeString(wechatNickname)
        dest.writeString(wechatAvatar)
        dest.writeInt(expiresIn)
        dest.writeString(authTicket)
        dest.writeString(backgroundUrl)
        dest.writeString(bannerUrl)
        dest.writeString(seriesId)
        if(canUpdateNickname == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeBoolean(canUpdateNickname ?: false)
        }
        dest.writeString(nextNicknameUpdateTime)
        if(canUpdateUniqueCode == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeBoolean(canUpdateUniqueCode ?: false)
        }
        dest.writeString(seriesName)
        // The count comes first so the reader knows how many AccountBean records follow.
        dest.writeInt(accountList.size)
        accountList.forEach {
            it.writeToParcel(dest,flags)
        }
        // When present, setting's own fields follow the marker. They are written by
        // PrivacySettingBean and read back by its CREATOR.
        if(setting == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            setting!!.writeToParcel(dest,flags)
        }

        // followed is written last, matching the final read in the Parcel constructor.
        if(followed == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeBoolean(followed ?: false)
        }
    }

    /**
     * Android rebuilds Parcelable objects through a static field named CREATOR; naming the
     * companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

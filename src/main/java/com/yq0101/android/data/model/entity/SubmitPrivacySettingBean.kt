/*
 * Privacy settings to submit, packed into a Parcel by hand. writeToParcel writes the value string
 * and then the four flags, and Creator.createFromParcel reads them back in that same order, so any
 * field added or moved in one must be changed in the other. The flags go through writeValue and
 * readValue, which keep a null flag null instead of turning it into a default.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcelable

import android.os.Parcel

/**
 * 提交隐私设置
 **/
data class SubmitPrivacySettingBean(
    val value: String? = "", // 公开设置的值
    val showPublic: Boolean? = true, // 公开性别
    val showAge: Boolean? = true, // 公开年龄
    val showConstellation: Boolean? = true, // 公开星座
    val showZodiac: Boolean? = true // 公开生肖
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeValue(showPublic)
        dest.writeValue(showAge)
        dest.writeValue(showConstellation)
        dest.writeValue(showZodiac)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubmitPrivacySettingBean> {
        override fun createFromParcel(parcel: Parcel): SubmitPrivacySettingBean {
            val loader = Boolean::class.java.classLoader
            return SubmitPrivacySettingBean(
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
            )
        }

        override fun newArray(size: Int): Array<SubmitPrivacySettingBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitPrivacySettingBean> = Creator()
    }
}

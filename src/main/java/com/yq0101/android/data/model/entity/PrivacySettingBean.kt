/*
 * Seven nullable privacy flags, defaulting to true, parcelled by hand: writeToParcel writes them
 * in declaration order and Creator reads them back positionally, so both orders must change
 * together.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcelable

import android.os.Parcel

data class PrivacySettingBean(
    var birthdayPublic: Boolean? = true,
    var genderPublic: Boolean? = true,
    var showAge: Boolean? = true,
    val showAssets: Boolean? = true,
    var showConstellation: Boolean? = true,
    val showCreation: Boolean? = true,
    var showZodiac: Boolean? = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag per entry, so a null flag reads back as null, not false.
        dest.writeValue(birthdayPublic)
        dest.writeValue(genderPublic)
        dest.writeValue(showAge)
        dest.writeValue(showAssets)
        dest.writeValue(showConstellation)
        dest.writeValue(showCreation)
        dest.writeValue(showZodiac)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrivacySettingBean> {
        override fun createFromParcel(parcel: Parcel): PrivacySettingBean {
            // readValue yields null where a null flag was written, which the Boolean? casts keep.
            val loader = Boolean::class.java.classLoader
            return PrivacySettingBean(
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
            )
        }

        override fun newArray(size: Int): Array<PrivacySettingBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Parcelable unmarshalling looks up
         * by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacySettingBean> = Creator()
    }
}

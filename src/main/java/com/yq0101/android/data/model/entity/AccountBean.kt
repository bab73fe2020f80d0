/*
 * Holds one account record. Gson fills it from JSON that names the id either "accountId" or "id".
 * A hand-written Parcelable implementation lets the record be passed between Android components.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order. The
 * nullable Boolean current is written as a presence flag followed by its value.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountBean(
    @field:SerializedName(value = "accountId", alternate = ["id"])
    var accountId: String = "",
    var nickname: String = "",
    var uniqueCode: String = "",
    var avatar: String = "",
    var level: Int = 0,
    var seriesId: String? = null,
    var seriesName: String? = null,
    var current: Boolean? = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(nickname)
        parcel.writeString(uniqueCode)
        parcel.writeString(avatar)
        parcel.writeInt(level)
        parcel.writeString(seriesId)
        parcel.writeString(seriesName)
        // Encoding examples: null is written as a single 0, true as 1 then 1, and false as 1 then
        // 0.
        if (current == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then the value
            parcel.writeInt(1)
            parcel.writeInt(if (current!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AccountBean> {
        override fun createFromParcel(parcel: Parcel): AccountBean {
            // Reads must follow the write order exactly. The !! calls on the first four strings
            // hold because those properties are non-null, so writeToParcel never writes null for
            // them.
            return AccountBean(
                parcel.readString()!!, // accountId
                parcel.readString()!!, // nickname
                parcel.readString()!!, // uniqueCode
                parcel.readString()!!, // avatar
                parcel.readInt(), // level
                parcel.readString(), // seriesId
                parcel.readString(), // seriesName
                if (parcel.readInt() == 0) null else parcel.readInt() != 0 // current
            )
        }

        override fun newArray(size: Int): Array<AccountBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountBean> = Creator()
    }
}

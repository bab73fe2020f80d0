package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Rating data of a chapter: the overall score, how many readers rated, the current user's own
 * rating and whether it has been submitted, plus the tip text shown beside the rating widget.
 */
data class RatingBean(
    var averageRating: String? = "",
    var ratingCount: Long = 0,
    var myRating: Int = 0,
    var ratingSubmitted: Boolean = false,
    var tips: String? = "",
) : Parcelable {

    /** Same flag as [ratingSubmitted], under its Java-bean name. */
    var isRatingSubmitted: Boolean
        /**
         * Without the JvmName the getter and setter would clash on the JVM with those of
         * ratingSubmitted.
         */
        @JvmName("isRatingSubmittedValue") get() = ratingSubmitted
        @JvmName("setRatingSubmittedValue") set(value) {
            ratingSubmitted = value
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null strings stay null through the parcel; they are not turned into "".
        parcel.writeString(averageRating)
        parcel.writeLong(ratingCount)
        parcel.writeInt(myRating)
        // The Boolean goes as 1 or 0 and is read back as != 0.
        parcel.writeInt(if (ratingSubmitted) 1 else 0)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<RatingBean> {
        override fun createFromParcel(parcel: Parcel): RatingBean = RatingBean(
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RatingBean?> = arrayOfNulls(size)
    }
}

package com.yq0101.android.app.core.util

import android.os.Parcel
import android.os.Parcelable
import app.account.MediaTypeCreator

/**
 * Upload rules of the creative upload screens. [MediaType] names what is being uploaded; its
 * [MediaType.kind] is the asset kind code sent with the upload pre-check.
 */
object UploadValidator {

    /** Kinds of creative uploads; parcelled by name (see MediaTypeCreator). */
    enum class MediaType(val kind: Int) : Parcelable {
        /**
         * kind is the code sent with the upload pre-check, so these numbers must stay. Parcels
         * carry the name, so reordering doesn't change them.
         */
        EMOJI(1),
        AVATAR(2),
        BACKGROUND(3),
        WALLPAPER(4);

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaType> = MediaTypeCreator()
        }
    }
}

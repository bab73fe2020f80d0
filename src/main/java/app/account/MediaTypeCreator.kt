package app.account

import android.os.Parcel
import android.os.Parcelable
import com.yq0101.android.app.core.util.UploadValidator.MediaType

class MediaTypeCreator: Parcelable.Creator<MediaType> {
    /**
     * Expects a string written as the enum constant's name. Null throws, and an unknown name makes
     * valueOf throw IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): MediaType =
        MediaType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<MediaType?> = arrayOfNulls(size)
}

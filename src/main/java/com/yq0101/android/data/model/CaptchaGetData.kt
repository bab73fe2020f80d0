/*
 * Carries the data a captcha fetch returns and lets it pass through a Parcel: writeToParcel writes
 * the six fields in declaration order and CREATOR reads them back in that same order, so both must
 * change together.
 */
package com.yq0101.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 验证码获取接口返回的数据
 */
data class CaptchaGetData(
    /** 原始背景图 base64 串 */
    val originalImageBase64: String,
    /** 抠图后的滑块图 base64 串 */
    val jigsawImageBase64: String?,
    /** 待点击的词条列表（文字验证码） */
    val wordList: List<String>?,
    /** 验证码token */
    val token: String,
    /** 秘钥 */
    val secretKey: String?,
    /** 结果，默认为false */
    val result: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalImageBase64)
        dest.writeString(jigsawImageBase64)
        // A null wordList comes back as null; a non-null one comes back as an ArrayList.
        dest.writeStringList(wordList)
        dest.writeString(token)
        dest.writeString(secretKey)
        // The Boolean is stored as an Int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (result) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptchaGetData> =
            object : Parcelable.Creator<CaptchaGetData> {
                override fun createFromParcel(parcel: Parcel): CaptchaGetData {
                    // originalImageBase64 and token are non-null, so reading null for either
                    // throws here.
                    return CaptchaGetData(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CaptchaGetData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

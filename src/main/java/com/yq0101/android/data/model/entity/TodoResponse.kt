/*
 * To-do item that can cross a Parcel and can tell whether it counts as done. writeToParcel and
 * Creator.createFromParcel handle eleven fields in one fixed order, and any change must be
 * mirrored in both. isDone returns true when status is 1, and otherwise only when the time from
 * MediaUtils.getToday is later than dateStr parsed as yyyy-MM-dd.
 */
package com.yq0101.android.data.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import android.os.Parcel

import app.account.MediaUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 待办
 **/
@SuppressLint("ParcelCreator")
data class TodoResponse (
    var completeDate: Long,
    var completeDateStr: String,
    var content: String,
    var date: Long,
    var dateStr: String,
    var id: Int,
    var priority: Int,
    var status: Int,
    var title: String,
    var type: Int,
    var userId: Int
) : Parcelable {
	fun isDone(): Boolean {
		if (status == 1) {
			return true
		}
		val now = MediaUtils.getToday().time
		val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
		// If dateStr cannot be parsed, getToday() is used as the date, so isDone still returns a
		// result instead of throwing.
		val date = try {
			Date().apply { time = sdf.parse(dateStr).time }
		} catch (e: Exception) {
			println(e.message)
			MediaUtils.getToday()
		}
		// The check is strictly greater, so a date equal to now gives false.
		return now > date.time
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(completeDate)
		dest.writeString(completeDateStr)
		dest.writeString(content)
		dest.writeLong(date)
		dest.writeString(dateStr)
		dest.writeInt(id)
		dest.writeInt(priority)
		dest.writeInt(status)
		dest.writeString(title)
		dest.writeInt(type)
		dest.writeInt(userId)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<TodoResponse> {
		override fun createFromParcel(parcel: Parcel): TodoResponse = TodoResponse(
			parcel.readLong(),
			parcel.readString() ?: "",
			parcel.readString() ?: "",
			parcel.readLong(),
			parcel.readString() ?: "",
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString() ?: "",
			parcel.readInt(),
			parcel.readInt(),
		)

		override fun newArray(size: Int): Array<TodoResponse?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TodoResponse> = Creator()
	}
}

// Part of the phone stand-in: the system's media store (MediaStore's provider, authority "media"), which a
// Robolectric-hosted phone lacks. An app's insert makes a gallery row (kept in memory) and opening the row's URI
// for writing writes its file into the phone's shared storage, under the row's RELATIVE_PATH and DISPLAY_NAME
// (or at its DATA path), as the gallery keeps saved pictures.
package com.yq0101.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()
    private var nextId = 0L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(rows) {
        val id = ++nextId
        rows[id] = ContentValues(values ?: ContentValues())
        ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = synchronized(rows) { rows[idOf(uri)] } ?: throw FileNotFoundException(uri.toString())
        val file = fileOf(row).apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    // The app only inserts a row and writes its file; the provider's other members answer nothing.
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    /**
     * update changes no row and returns 0 in this stub; the system's media store applies the
     * values to the matching row and returns the count.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    /** The row a URI names. */
    private fun idOf(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    /** Where a row's file lives: its DATA path, or its DISPLAY_NAME under RELATIVE_PATH in shared storage. */
    private fun fileOf(row: ContentValues): File = row.getAsString(MediaStore.MediaColumns.DATA)?.let { File(it) }
        ?: File(File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty()),
            row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "media_" + row.hashCode())
}

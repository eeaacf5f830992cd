/*
 * Stands in for a device's media store in tests. It records every insert and keeps the bytes
 * written to each inserted row as a file in the cache, so a test can read back exactly what the
 * code under test saved. insert hands out the row uri, and openFile and bytes both map that uri's
 * last segment to the same file. Queries give null, and updates and deletes change nothing.
 */
package com.wedding.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** The media provider a device has: keeps each inserted row and the bytes written to it. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Each inserted uri with a copy of its values, in insert order; its size also numbers the next
     * row.
     */
    val rows = mutableListOf<Pair<Uri, ContentValues>>()
    /**
     * Lazy, since a provider's context is null until it is attached; the folder is made if it is
     * missing.
     */
    private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

    /**
     * Reads what openFile wrote for that row; it throws when nothing was written.
     */
    fun bytes(uri: Uri) = File(dir, uri.lastPathSegment!!).readBytes()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids count from 1 across all inserts: a first insert on .../images gives .../images/1 and
        // a second gives .../images/2, so each row gets its own file.
        val row = ContentUris.withAppendedId(uri, rows.size + 1L)
        rows += row to ContentValues(values)
        return row
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

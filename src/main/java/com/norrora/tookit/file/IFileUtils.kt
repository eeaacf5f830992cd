/*
 * Writes files into an app-specific folder and inserts pictures or videos into the shared media
 * collections through MediaStore. A single lazily created instance holds the application context
 * and folder path that init sets and that every other method reads. App-folder saves go through
 * newFile or a named File, then write, and return the absolute path. Gallery saves build a display
 * name and MIME type, then go through insert, and return whether the bytes were written.
 */
package com.norrora.tookit.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Saves files into the app's own folder, and pictures or videos into the gallery (MediaStore).
 * init(context) must run first.
 */
class IFileUtils private constructor() {
    private lateinit var context: Context

    /** The app's folder for saved files; null until init. */
    var appDir: String? = null
        private set

    fun init(context: Context) {
        // Keeping the application context, not the one passed in, means this long-lived singleton
        // does not hold on to an Activity.
        this.context = context.applicationContext
        // Falls back to internal storage when getExternalFilesDir returns null, as it does when
        // external storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        dir.mkdirs()
        appDir = dir.absolutePath
    }

    /** Writes the stream to a new .txt file in appDir and returns its path. */
    fun saveTxtFile(input: InputStream): String = write(newFile(".txt"), input)

    /** Writes the bitmap as a new .jpg file in appDir and returns its path. */
    fun saveBitmap2Jpg(bitmap: Bitmap): String {
        val file = newFile(".jpg")
        // JPEG quality is 100. The use block closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    /** Writes the stream to appDir/name, replacing a file of that name, and returns its path. */
    fun saveFileForce(name: String, input: InputStream): String = write(File(appDir, name), input)

    fun saveBitmap2Gallery(bitmap: Bitmap, type: IImageType): Boolean =
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_${System.currentTimeMillis()}${type.suffix}",
            type.mimeType, Environment.DIRECTORY_PICTURES) { bitmap.compress(type.format, 100, it) }

    fun saveImage2GalleryByPath(path: String): Boolean =
        saveFile2Gallery(path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/", Environment.DIRECTORY_PICTURES)

    fun saveVideo2Gallery(path: String): Boolean =
        saveFile2Gallery(path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/", Environment.DIRECTORY_MOVIES)

    /**
     * createTempFile inserts a generated unique part between the prefix and the suffix, so these
     * saves do not overwrite earlier ones.
     */
    private fun newFile(suffix: String): File = File.createTempFile("file_", suffix, File(appDir))

    private fun write(file: File, input: InputStream): String {
        file.outputStream().use { input.copyTo(it) }
        return file.absolutePath
    }

    private fun saveFile2Gallery(path: String, collection: Uri, mimePrefix: String, relativeDir: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        val extension = file.extension.lowercase()
        // The MIME subtype is jpeg, not jpg. For example, a.JPG gives image/jpeg and clip.mp4
        // gives video/mp4.
        val mimeType = mimePrefix + if (extension == "jpg") "jpeg" else extension
        return insert(collection, file.name, mimeType, relativeDir) { out -> file.inputStream().use { it.copyTo(out) } }
    }

    /** Adds a MediaStore entry and writes its bytes; a failed write removes the entry again. */
    private fun insert(collection: Uri, name: String, mimeType: String, relativeDir: String, write: (OutputStream) -> Unit): Boolean {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH exists only from Android 10 (Q); earlier versions insert the entry
            // without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir)
        }
        val uri = resolver.insert(collection, values) ?: return false
        return try {
            // A null stream makes !! throw, which lands in the catch like any other write failure
            // and deletes the half-made entry.
            resolver.openOutputStream(uri)!!.use(write)
            true
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            false
        }
    }

    companion object {
        /**
         * Built on the first getInstance. lazy's default mode synchronizes that first creation, so
         * only one instance is ever made.
         */
        private val INSTANCE by lazy { IFileUtils() }

        @JvmStatic
        fun getInstance(): IFileUtils = INSTANCE
    }
}

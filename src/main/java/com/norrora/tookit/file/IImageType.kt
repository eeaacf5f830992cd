/*
 * Pairs each Bitmap compression format with the MIME type and file suffix that saveBitmap2Gallery
 * gives the MediaStore entry.
 */
package com.norrora.tookit.file

import android.graphics.Bitmap

/** The picture formats IFileUtils can write a Bitmap in. */
enum class IImageType(val format: Bitmap.CompressFormat, val mimeType: String, val suffix: String) {
    PNG(Bitmap.CompressFormat.PNG, "image/png", ".png"),
    JPG(Bitmap.CompressFormat.JPEG, "image/jpeg", ".jpg")
}

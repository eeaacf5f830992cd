// Stand-in for com.fenghuajueli.lib_pictureselect (see PhotoSelectorBuilder).
package com.fenghuajueli.lib_pictureselect.mimetype

import android.webkit.MimeTypeMap

object MimeUtils {
    private val IMAGE_TYPES = mapOf("png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "webp" to "image/webp")

    /** The MIME type for a file extension such as "png"; null when it is not known. */
    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String): String? =
        IMAGE_TYPES[extension.lowercase()] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

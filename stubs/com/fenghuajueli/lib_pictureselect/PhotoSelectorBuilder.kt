// Stand-in for com.fenghuajueli.lib_pictureselect, which no registry serves: a small working replacement
// written from its callers, with only the members they use. The picking is handed on to PictureSelector.
package com.fenghuajueli.lib_pictureselect

import android.app.Activity
import android.net.Uri
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torvato.lib_base.utils.GlideEngine
import java.io.File

class PhotoSelectorBuilder private constructor(private val activity: Activity) {
    /** A picked photo: its uri as a string (content:// or file://). */
    data class Photo(val uri: String)

    private var copyToPrivate = false
    private var maxCount = 1
    private var minCount = 1

    /** PHOTO is the only mode. */
    fun mode(mode: PhotoConfig.Mode) = this

    /** With true, each picked photo is first copied into the app's own folder. */
    fun isCopyToPrivate(copy: Boolean) = apply { copyToPrivate = copy }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    /** Opens the picker; when the user is done, listener gets the picked photos. */
    fun listener(listener: (List<Photo>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxCount)
            .setMinSelectNum(minCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    listener(result.map { Photo(uriOf(it)) })
                }

                override fun onCancel() {}
            })
    }

    private fun uriOf(media: LocalMedia): String {
        val uri = if (media.path.startsWith("content://")) Uri.parse(media.path) else Uri.fromFile(File(media.realPath))
        if (!copyToPrivate) return uri.toString()
        val copy = File(activity.filesDir, "picked_${System.currentTimeMillis()}_${media.fileName ?: "photo"}")
        activity.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(copy).toString()
    }

    companion object {
        @JvmStatic
        fun builder(activity: Activity) = PhotoSelectorBuilder(activity)
    }
}

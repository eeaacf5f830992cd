package com.sy.module_invitation_card

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.fenghuajueli.lib_pictureselect.mimetype.MimeUtils

import java.io.File

/**
 * Returns false if a plain file already holds this path.
 */
private fun File.createOrExistsDir(): Boolean =
    if (exists()) isDirectory else mkdirs()

/**
 * Falls back to internal filesDir when getExternalFilesDir returns null. The path is returned
 * without checking whether the directory was created.
 */
internal fun getInvitationCard(context: Context): File {
    // 获取/data或/Android/data目录
    val dir = File(
        context.getExternalFilesDir(null)?.let {
            it
        } ?: context.filesDir, "InvitationCard"
    )
    // 创建或存在
    dir.createOrExistsDir()
    return dir
}

/**
 * Returns true only if no exception was thrown. PNG is lossless, so the quality value of 100 has
 * no effect.
 */
internal fun Bitmap.saveToFile(outputFile: File) = try {
    outputFile.outputStream().use { outputStream ->
        compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
    }
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

//分享
internal fun share(file: File, context: Context, packageName: String) {
    // The authority must match the FileProvider authority declared for this app.
    val uri = ShareFileProvider.getUriForFile(
        context,
        context.packageName + ".fileProvider",
        file
    )
    val type = MimeUtils.guessMimeTypeFromExtension(file.extension)
    val intent = Intent(Intent.ACTION_SEND)
    intent.setPackage(packageName)
    intent.type = type
    // Assignment replaces any earlier flags. NEW_TASK is then added so a non-Activity context can
    // start the chooser.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    context.startActivity(Intent.createChooser(intent, file.nameWithoutExtension))
}

/*
 * Turns a confirmed crop into a file passed to cropResult, cutting the image at uri along the
 * drawn path or the shown rectangle, depending on the current crop type.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.AndroidPath
import java.io.File

internal class CropConfirmHandler(
    private val cropType: State<CropType>,
    private val cropResult: (File) -> Unit,
    private val uri: Uri,
    private val context: Context,
    private val cropViewState: CropViewState,
) {
    // Crops the image once confirmation is emitted, using the path for AUTO or the rectangle for RECTANGLE.
    suspend operator fun invoke(sure: Boolean) {
        if (sure) {
            // AUTO requires an AndroidPath; any other path type throws, and a null result from
            // createPathBitmap returns without calling cropResult.
            if (cropType.value == CropType.AUTO) {
                (cropViewState.path as? AndroidPath)
                    ?.let { path ->
                        cropResult.invoke(
                            uri.createPathBitmap(context, path.internalPath, cropViewState.showRect) ?: return,
                        )
                    }
                    ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            } else if (cropType.value == CropType.RECTANGLE) {
                // A null result here also returns silently, and any other crop type does nothing.
                cropResult.invoke(uri.createRectBitmap(context, cropViewState.showRect, cropViewState.cropRectF) ?: return)
            }
        }
    }
}

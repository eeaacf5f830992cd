/*
 * A file callback that ignores its argument and does nothing.
 */
package com.sy.module_invitation_card

import java.io.File

internal object CropDialogPreviewFileIgnorer : (File) -> Unit {
    override fun invoke(file: File) {}
}

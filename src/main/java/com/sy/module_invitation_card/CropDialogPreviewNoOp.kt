/*
 * A no-argument callback that does nothing when invoked.
 */
package com.sy.module_invitation_card

internal object CropDialogPreviewNoOp : () -> Unit {
    override fun invoke() {}
}

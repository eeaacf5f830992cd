/*
 * Binds onCropTypeChange to AUTO, giving a no-argument callback for that choice.
 */
package com.sy.module_invitation_card

internal class SelectAutoCropType(
    private val onCropTypeChange: (CropType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCropTypeChange(CropType.AUTO)
    }
}

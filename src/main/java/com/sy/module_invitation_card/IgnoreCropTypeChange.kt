/*
 * A crop-type callback that ignores every change it receives.
 */
package com.sy.module_invitation_card

internal object IgnoreCropTypeChange : (CropType) -> Unit {
    override fun invoke(type: CropType) {}
}

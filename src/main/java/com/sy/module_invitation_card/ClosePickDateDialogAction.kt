/*
 * Hides the pick-date dialog by setting its shared visibility flag to false.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class ClosePickDateDialogAction(
    private val showPickDateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showPickDateDialog.value = false
    }
}

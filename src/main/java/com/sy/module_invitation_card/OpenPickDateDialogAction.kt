/*
 * Shows the pick-date dialog by setting its shared visibility flag to true.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class OpenPickDateDialogAction(
    private val showPickDateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showPickDateDialog.value = true
    }
}

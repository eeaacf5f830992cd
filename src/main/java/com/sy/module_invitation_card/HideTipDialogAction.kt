/*
 * Sets the shared tip dialog flag to false each time it is invoked.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class HideTipDialogAction(
    private val showTipDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showTipDialog.value = false
    }
}

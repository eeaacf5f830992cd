/*
 * Closes the tip dialog and raises the share flag in one invocation, tip flag first.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class HideTipDialogAndShareAction(
    private val showTipDialog: MutableState<Boolean>,
    private val shareState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showTipDialog.value = false
        shareState.value = true
    }
}

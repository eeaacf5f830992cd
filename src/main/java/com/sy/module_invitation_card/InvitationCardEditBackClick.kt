/*
 * Back handler: when values changed and the save flag is not set, it raises showTipDialog instead
 * of leaving; otherwise it calls onBack.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

internal class InvitationCardEditBackClick(
    private val valueChange: MutableState<Boolean>,
    private val saveResultTag: MutableState<Boolean>,
    private val showTipDialog: MutableState<Boolean>,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }

    private fun onBackClick() {
        if (valueChange.value && !saveResultTag.value) {
            showTipDialog.value = true
        } else {
            onBack()
        }
    }
}

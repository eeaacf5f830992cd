/*
 * Enters edit mode by clearing the completion flag, then turning the editing flag on.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class StartEditingAction(
    private val completeState: MutableState<Boolean>,
    private val editing: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        completeState.value = false
        editing.value = true
    }
}

/*
 * Switches the shared editing flag on each time it is invoked.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class SetEditingAction(
    private val editing: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        editing.value = true
    }
}

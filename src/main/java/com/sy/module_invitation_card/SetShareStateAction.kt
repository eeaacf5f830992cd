/*
 * Raises the shared share flag to true whenever it is invoked.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class SetShareStateAction(
    private val shareState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        shareState.value = true
    }
}

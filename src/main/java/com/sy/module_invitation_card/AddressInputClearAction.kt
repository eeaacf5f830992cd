/*
 * Clears the shared address state, blanking whatever reads it when invoked.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

class AddressInputClearAction(
    private val address: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        address.value = ""
    }
}

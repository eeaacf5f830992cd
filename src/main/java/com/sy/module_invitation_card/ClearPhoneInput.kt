/*
 * Callable for any () -> Unit handler slot; each invoke resets the bound phone state to an empty
 * string.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

internal class ClearPhoneInput(
    private val phone: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        clearPhone()
    }

    /**
     * Empties the bound phone number state.
     */
    private fun clearPhone() {
        phone.value = ""
    }
}

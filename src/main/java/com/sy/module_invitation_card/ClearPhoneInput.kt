package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

internal class ClearPhoneInput(
    private val name: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        clearName()
    }

    /**
     * Empties whichever state was passed in; the field is called name here too.
     */
    private fun clearName() {
        name.value = ""
    }
}

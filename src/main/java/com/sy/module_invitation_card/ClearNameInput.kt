/*
 * Callable that empties the bound name state each time it is invoked.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

internal class ClearNameInput(
    private val name: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        clearName()
    }

    private fun clearName() {
        name.value = ""
    }
}

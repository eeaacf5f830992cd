/*
 * Returns the complete button's offset, read from the shared state on every call, so it reflects
 * the latest drag; the density argument is not used.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class CompleteButtonOffsetProvider(
    private val completeButtonOffset: MutableState<IntOffset>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return completeButtonOffset.value
    }
}

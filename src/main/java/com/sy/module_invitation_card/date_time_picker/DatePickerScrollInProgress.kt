/*
 * Reads the wrapped scrolling state anew on each call, returning its current value, not a
 * snapshot.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.runtime.State

internal class DatePickerScrollInProgress(
    private val isScrollInProgress: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return isScrollInProgress.value
    }
}

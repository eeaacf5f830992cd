/*
 * Applies the picked date: closes the dialog, marks the card changed, stores the picked value in
 * the edit data and rebuilds the displayed wedding date text.
 */
package com.sy.module_invitation_card

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class SelectWeddingDateAction(
    private val valueChange: MutableState<Boolean>,
    private val dateTimePick: MutableLongState,
    private val weddingDate: MutableState<String>,
    private val showPickDateDialog: MutableState<Boolean>,
    private val currentEditData: MutableState<InvitationCardData>
) : () -> Unit {

    override fun invoke() {
        showPickDateDialog.value = false
        valueChange.value = true
        // Assigns a new data object rather than mutating it, so readers of the state see the
        // change; only its date is rebuilt.
        currentEditData.value = currentEditData.value.copy(
            date = currentEditData.value.date.copy(dateTimePick.longValue)
        )
        // Solar date on the first line, lunar date on the second
        weddingDate.value = LunarUtil.date2SolarStr(dateTimePick.longValue) + "\n" + LunarUtil.getLunarString(
            dateTimePick.longValue
        )
    }
}

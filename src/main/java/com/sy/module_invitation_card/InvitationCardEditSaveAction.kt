/*
 * Saves the current edit data through the view model, handing it the loading flag and a
 * save-result handler.
 */
package com.sy.module_invitation_card

import android.content.Context
import androidx.compose.runtime.MutableState

class InvitationCardEditSaveAction(
    private val vm: InvitationViewModel,
    private val context: Context,
    private val showLoading: MutableState<Boolean>,
    private val currentEditData: MutableState<InvitationCardData>,
    private val saveResultTag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The edit data is read at invocation, so each save sends the latest edits, and a fresh
        // handler sets saveResultTag whatever result arrives.
        vm.save(
            context,
            currentEditData.value,
            showLoading,
            saveCallback = SaveResultHandler(saveResultTag)
        )
    }
}

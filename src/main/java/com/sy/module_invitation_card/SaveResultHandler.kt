package com.sy.module_invitation_card

import androidx.compose.runtime.MutableState

/**
 * The tag only ever goes true here, whatever the save outcome.
 */
class SaveResultHandler(
    private val saveResultTag: MutableState<Boolean>
) : (Boolean) -> Unit {

    // The result flag is ignored; any completed save marks the tag.
    override fun invoke(isSave: Boolean) {
        saveResultTag.value = true
    }
}

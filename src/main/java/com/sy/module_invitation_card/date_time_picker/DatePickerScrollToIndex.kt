/*
 * Animates the list to the index fixed at construction whenever invoked.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DatePickerScrollToIndex(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // A launch is needed since animateScrollToItem suspends; invoke returns before the scroll
        // ends.
        scope.launch {
            listState.animateScrollToItem(index)
        }
    }
}

package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The first emission jumps to the currently selected value; later ones select
// the value under the first visible index and snap the list onto it.
internal class DatePickerScrollCollector(
    private val dataList: List<Pair<Int, String>>,
    private val selectItemIndex: MutableIntState,
    private val scope: CoroutineScope,
    private val firstInit: MutableState<Boolean>,
    private val listState: LazyListState,
    private val firstVisibleItemIndex: State<Int>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (firstInit.value) {
            // Cleared before launching the scroll, so only the first emission takes this branch.
            firstInit.value = false
            // Falls back to index 0 when no entry's first matches the selected value.
            var initIndex = 0
            for (i in dataList.indices) {
                if (selectItemIndex.intValue == dataList[i].first) {
                    initIndex = i
                    break
                }
            }
            scope.launch {
                listState.scrollToItem(initIndex)
            }
        } else {
            // Throws if the first visible index falls outside dataList.
            selectItemIndex.intValue = dataList[firstVisibleItemIndex.value].first
            // A list already resting on an item is not snapped again: that scroll would end in
            // another stop, and so on without end.
            if (listState.firstVisibleItemScrollOffset != 0) scope.launch {
                // The index is read again inside the launch and may differ from the one used for
                // the selection.
                listState.animateScrollToItem(firstVisibleItemIndex.value)
            }
        }
    }
}

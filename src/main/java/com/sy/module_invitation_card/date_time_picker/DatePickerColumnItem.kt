/*
 * Renders one row of a date picker's lazy column: a box of fixed height showing the pair's string
 * label, optionally held to a set width. A tap passes coroutineScope, listState and this row's
 * index to DatePickerScrollToIndex to build the click handler. The label takes focusColor only
 * when this index equals the observed first visible index.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

/**
 * DatePickerColumn item
 */
@Composable
fun LazyItemScope.DatePickerColumnItem(
    index: Int,
    items: List<Pair<*, String>>,
    itemWidth: Dp?,
    itemHeight: Dp,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    focusColor: Color,
    unFocusColor: Color,
    firstVisibleItemIndex: State<Int>,
) {
    // Throws if index is outside items; only the pair's second value is shown, and its first is
    // never read here.
    val item = items[index]
    Box(
        modifier = Modifier
            .height(itemHeight)
            .then(
                if (null != itemWidth) {
                    Modifier.width(itemWidth)
                } else {
                    // A null itemWidth adds this empty Modifier, so the width follows the content
                    // and padding.
                    Modifier
                }
            )
            .clickable(
                onClick = DatePickerScrollToIndex(coroutineScope, listState, index)
            )
            .padding(start = 5.dp, end = 5.dp),
        Alignment.Center,
    ) {
        // Reading firstVisibleItemIndex.value here recomposes the row on each change, so row 3
        // turns focusColor once the value becomes 3.
        Text(
            item.second,
            color = if (firstVisibleItemIndex.value == index) focusColor else unFocusColor,
        )
    }
}

/*
 * Emits a blank Surface of the given item height as a lazy-list row, so it takes the same space as
 * one item.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyItemScope.DatePickerColumnSpacer(itemHeight: Dp) {
    Surface(
        modifier = Modifier.height(itemHeight),
    ) { }
}

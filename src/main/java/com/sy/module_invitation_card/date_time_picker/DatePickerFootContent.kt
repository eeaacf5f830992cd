/*
 * Supplies the first of the two blank rows after a picker column's data items. Together they let
 * the last value scroll up to the centre row.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Built with the same itemHeight as the data rows, so this blank row fills exactly one slot of the
 * wheel.
 */
internal class DatePickerFootContent(
    private val itemHeight: Dp
) {
    /**
     * Same blank row as DatePickerHeadContent: a Surface of itemHeight with no content.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Surface(
            modifier = Modifier.height(itemHeight),
            content = {}
        )
    }
}

/*
 * Supplies the second of the two rows placed ahead of a picker column's data, so the first value
 * can rest in the centre row.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Takes the column's itemHeight so the leading slots are exactly as tall as the data rows.
 */
internal class DatePickerHeadContent(
    private val itemHeight: Dp
) {
    /**
     * An empty Surface exactly itemHeight tall; it shows nothing but takes up one row.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Surface(
            modifier = Modifier.height(itemHeight),
            content = {}
        )
    }
}

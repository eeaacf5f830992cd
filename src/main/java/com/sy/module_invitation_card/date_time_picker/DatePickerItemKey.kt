/*
 * Keys each picker row by its pair's first value, ignoring the index.
 */
package com.sy.module_invitation_card.date_time_picker

internal object DatePickerItemKey : (Int, Pair<Int, String>) -> Any {
    override fun invoke(index: Int, item: Pair<Int, String>): Int {
        return item.first
    }
}

/*
 * Gives every item of a picker column's lazy list the same content type, null.
 */
package com.sy.module_invitation_card.date_time_picker

import kotlin.Pair

// Content type of every item: always null.
class DatePickerColumnNoContentType(
    private val items: List<Pair<*, String>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}

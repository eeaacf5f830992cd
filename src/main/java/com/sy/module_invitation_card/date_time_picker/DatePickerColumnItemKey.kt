/*
 * Turns a two-argument key function into a per-index lookup returning key(i, items[i]).
 */
package com.sy.module_invitation_card.date_time_picker

class DatePickerColumnItemKey(private val key: (Int, Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

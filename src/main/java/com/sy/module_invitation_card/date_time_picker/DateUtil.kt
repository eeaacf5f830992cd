/*
 * Returns how many days a month has in a given year, using Gregorian leap-year rules for February.
 */
package com.sy.module_invitation_card.date_time_picker

class DateUtil {
    companion object {
        /**
         * 判断一个月的天数
         * @param year 年
         * @param month 月
         */
        fun getDayCountOfMonth(year: Int, month: Int): Int {
            // Any month outside 1–12 falls through to 31.
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                2 -> {
                    // && binds tighter than ||, so 2024 and 2000 give 29 but 1900 gives 28.
                    if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                }
                4, 6, 9, 11 -> 30
                else -> 31
            }
        }
    }
}

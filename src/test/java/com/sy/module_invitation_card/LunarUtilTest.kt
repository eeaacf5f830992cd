/*
 * Pins the lunar-calendar conversion and the Gregorian days-per-month rule to known dates. It
 * covers leap months, a 29-day and a 30-day twelfth month, and both ends of the lunar table. Dates
 * past either end of the table must throw IllegalArgumentException.
 */
package com.sy.module_invitation_card

import com.sy.module_invitation_card.date_time_picker.DateUtil
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LunarUtilTest {
    /**
     * Months are one-based here and converted to Calendar's zero-based month. For example,
     * day(2025, 1, 7) sets month 0. clear() zeroes seconds and milliseconds, and noon keeps the
     * instant well inside the day.
     */
    private fun day(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis

    @Test
    fun lunarDatesOfKnownDays() {
        // The solar string zero-pads month and day, so 7 January prints as 01月07日.
        assertEquals("2025年01月07日", LunarUtil.date2SolarStr(day(2025, 1, 7)))
        assertEquals("腊月初八", LunarUtil.getLunarString(day(2025, 1, 7)))
        // leap months
        assertEquals("闰二月初一", LunarUtil.getLunarString(day(2023, 3, 22)))
        assertEquals("闰四月初一", LunarUtil.getLunarString(day(2020, 5, 23)))
        // new year's eves: a 30-day and a 29-day last month
        assertEquals("腊月三十", LunarUtil.getLunarString(day(2024, 2, 9)))
        assertEquals("腊月廿九", LunarUtil.getLunarString(day(2025, 1, 28)))
        assertEquals("六月十五", LunarUtil.getLunarString(day(2030, 7, 15)))
    }

    @Test
    fun theTableRunsFromLunar1900ToLunar2100() {
        // The table starts on 1900-01-31. One day earlier, the conversion throws.
        assertEquals("正月初一", LunarUtil.getLunarString(day(1900, 1, 31)))
        assertThrows(IllegalArgumentException::class.java) { LunarUtil.getLunarString(day(1900, 1, 30)) }
        // The last day converted is 2101-01-28, and 2101-01-29 already throws.
        assertEquals("腊月廿九", LunarUtil.getLunarString(day(2101, 1, 28)))
        assertThrows(IllegalArgumentException::class.java) { LunarUtil.getLunarString(day(2101, 1, 29)) }
    }

    @Test
    fun daysOfTheMonthFollowTheLeapYearRule() {
        assertEquals(listOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31), (1..12).map { DateUtil.getDayCountOfMonth(2023, it) })
        assertEquals(29, DateUtil.getDayCountOfMonth(2024, 2))
        // 1900 is divisible by 100 but not by 400, so February has 28 days. 2000 is divisible by
        // 400, so it has 29.
        assertEquals(28, DateUtil.getDayCountOfMonth(1900, 2))
        assertEquals(29, DateUtil.getDayCountOfMonth(2000, 2))
    }
}

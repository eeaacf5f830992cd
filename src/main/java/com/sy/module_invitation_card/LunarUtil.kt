/*
 * Formats a time as a Gregorian date string or as a Chinese lunar month and day. getLunarString
 * counts whole days from the lunar new year of 1900 to the local calendar date. It then walks the
 * per-year month table, subtracting each month's length, and a leap month's length right after the
 * month it follows, until the remainder falls inside a month. monthName and dayName turn the month
 * number and day into Chinese text. Dates outside the table throw IllegalArgumentException.
 */
package com.sy.module_invitation_card

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Gregorian (solar) and Chinese lunar dates of a time, in the default time zone. */
object LunarUtil {
    /**
     * The lunar years 1900 to 2100, one value each: bits 15 to 4 tell whether months 1 to 12 have
     * 30 days (else 29), bits 3 to 0 are the leap month (0: none) and bit 16 whether it has 30 days.
     */
    private val LUNAR_INFO = intArrayOf(
        0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
        0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
        0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
        0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
        0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
        0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
        0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
        0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
        0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
        0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
        0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
        0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
        0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
        0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
        0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
        0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
        0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
        0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
        0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
        0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
        0x0d520
    )
    private const val FIRST_YEAR = 1900
    /** Lunar new year of FIRST_YEAR: 31 January 1900, in days since 1 January 1970. */
    private const val FIRST_NEW_YEAR_EPOCH_DAY = -25537L
    /**
     * Names for lunar months 1 to 12, indexed by month minus 1.
     */
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** The Gregorian date, e.g. 2025年01月07日. */
    @JvmStatic
    fun date2SolarStr(timeInMillis: Long): String =
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(timeInMillis))

    /** The lunar month and day, e.g. 腊月初八 or 闰六月十五; from 1900 to the end of lunar 2100. */
    @JvmStatic
    fun getLunarString(timeInMillis: Long): String {
        // The date is read in the default time zone. The same year, month and day are then set at
        // midnight UTC, so dividing by a day's milliseconds gives an exact day number, free of
        // offset or daylight-saving error.
        val local = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }
        // Days since the lunar new year of 1900. For example, 31 January 1900 gives 0 and 1
        // February 1900 gives 1.
        var days = utc.timeInMillis / 86_400_000L - FIRST_NEW_YEAR_EPOCH_DAY
        require(days >= 0) { "before the lunar year $FIRST_YEAR" }
        for (info in LUNAR_INFO) {
            for (month in 1..12) {
                // 0x10000 shr month picks bit 16 minus month: month 1 reads bit 15 (0x8000) and
                // month 12 reads bit 4 (0x10).
                val length = if (info and (0x10000 shr month) != 0) 30 else 29
                // days counts from 0 within the month, so 0 is day 1.
                if (days < length) return monthName(month, false) + dayName(days.toInt() + 1)
                days -= length
                // The leap month follows the regular month with the same number, so it is checked
                // right after that month is passed. A value of 0 in the low bits never equals 1 to
                // 12, so such a year adds no leap month.
                if (info and 0xf == month) {
                    val leapLength = if (info and 0x10000 != 0) 30 else 29
                    if (days < leapLength) return monthName(month, true) + dayName(days.toInt() + 1)
                    days -= leapLength
                }
            }
        }
        // Reached only when days runs past the last year in the table.
        throw IllegalArgumentException("after the lunar year ${FIRST_YEAR + LUNAR_INFO.size - 1}")
    }

    private fun monthName(month: Int, leap: Boolean) = (if (leap) "闰" else "") + MONTHS[month - 1] + "月"

    /**
     * Handles day numbers 1 to 30. For example, 8 gives 初八, 15 gives 十五, 20 gives 二十, 23 gives 廿三
     * and 30 gives 三十.
     */
    private fun dayName(day: Int): String = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }
}

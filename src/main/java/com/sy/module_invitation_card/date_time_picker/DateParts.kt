/*
 * Reads single calendar fields from a Date. Each call builds a fresh Calendar in the default time
 * zone and locale.
 */
package com.sy.module_invitation_card.date_time_picker

import java.util.Calendar
import java.util.Date

/** The fields of a date in the default time zone; the month counts from 1. */
private fun Date.field(field: Int): Int = Calendar.getInstance().also { it.time = this }.get(field)

fun getYear(date: Date): Int = date.field(Calendar.YEAR)

/**
 * Calendar.MONTH is zero-based: March gives 2, and the +1 returns 3.
 */
fun getMonth(date: Date): Int = date.field(Calendar.MONTH) + 1

fun getDayOfMonth(date: Date): Int = date.field(Calendar.DAY_OF_MONTH)

/**
 * HOUR_OF_DAY is the 24-hour field, so 3 pm gives 15.
 */
fun getHour(date: Date): Int = date.field(Calendar.HOUR_OF_DAY)

fun getMinute(date: Date): Int = date.field(Calendar.MINUTE)

fun getSecond(date: Date): Int = date.field(Calendar.SECOND)

/*
 * Composes a wheel picker for a date and time. Each wheel is a DatePickerColumn bound to its own
 * MutableIntState. A LaunchedEffect keyed on all the selections rebuilds the instant and writes it
 * into dateTimePick. The day wheel's list is recomputed from the chosen year and month through
 * getDayOfMonList. Each column is a fixed-height LazyColumn with blank rows at both ends, and two
 * dividers drawn over the wheels frame the selected row.
 */
package com.sy.module_invitation_card.date_time_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * dateTimePick defaults to a state owned here and seeded with dateTime. A caller passes its own
 * state to read the chosen instant in epoch milliseconds.
 */
@Composable
fun DateTimePicker(
    dateTime: Long = Date().time,
    dateTimePick: MutableLongState = remember { mutableLongStateOf(dateTime) }
) {
    // Only the initial value is read: every selection below is seeded once in remember, so a later
    // dateTime does not move the wheels.
    val dateState = rememberUpdatedState(Date(dateTime))

    // 年
    val selectYear = remember { mutableIntStateOf(getYear(dateState.value)) }
    // The year range is fixed at first composition: the starting year plus the next ten, 11
    // entries in all.
    val yearList = remember {
        (selectYear.intValue..selectYear.intValue + 10).map { Pair(it, "${it}年") }
    }

    // 月
    val selectMonth = remember { mutableIntStateOf(getMonth(dateState.value)) }
    // This list is not remembered, so it is rebuilt on each recomposition, though its 12 entries
    // never change.
    val monthList = (1..12).map { Pair(it, "${it}月") }

    // 天
    val selectDay = remember { mutableIntStateOf(getDayOfMonth(dateState.value)) }
    // This is rebuilt on every recomposition from the current year and month, so the day column is
    // 28 to 31 long.
    val dayList = rememberUpdatedState(getDayOfMonList(selectYear, selectMonth))

    // 时
    val selectHour = remember { mutableIntStateOf(getHour(dateState.value)) }
    // Hours use 0..23 to match HOUR_OF_DAY, which getHour reads and the effect below sets.
    val hourList = remember { (0..23).map { Pair(it, "${it}时") } }

    // 分
    val selectMinute = remember { mutableIntStateOf(getMinute(dateState.value)) }
    val minuteList = remember { (0..59).map { Pair(it, "${it}分") } }


    // 秒
    val selectSecond = remember { mutableIntStateOf(getSecond(dateState.value)) }
    val secondList = remember { (0..59).map { Pair(it, "${it}秒") } }


    // The keys are all six selected values, so any wheel change restarts the effect and
    // republishes the time.
    val selectedValues = arrayOf(
        selectYear.intValue,
        selectMonth.intValue,
        selectDay.intValue,
        selectHour.intValue,
        selectMinute.intValue,
        selectSecond.intValue
    )
    // The spread passes six separate keys, so changing any one wheel cancels the running effect
    // and starts a new one with the latest values.
    LaunchedEffect(*selectedValues) {
        // The calendar starts at the current instant, so milliseconds are not set from the wheels
        // and carry over from now.
        val calendar = GregorianCalendar()
        calendar.set(Calendar.YEAR, selectYear.intValue)
        // Calendar.MONTH is zero-based while the wheel holds 1..12.
        calendar.set(Calendar.MONTH, selectMonth.intValue - 1)
        // GregorianCalendar is lenient by default, so an out-of-range day rolls over into the next
        // month: day 31 with month 4, which has 30 days, yields day 1 of month 5.
        calendar.set(Calendar.DAY_OF_MONTH, selectDay.intValue)
        calendar.set(Calendar.HOUR_OF_DAY, selectHour.intValue)
        calendar.set(Calendar.MINUTE, selectMinute.intValue)
        calendar.set(Calendar.SECOND, selectSecond.intValue)
        // Writing longValue notifies every reader of dateTimePick. The value comes from
        // timeInMillis in the default time zone.
        dateTimePick.longValue = calendar.timeInMillis
    }

    // Plain numbers in dp, turned into Dp with .dp where used. One itemHeight therefore sets both
    // the column rows and the gap between the dividers.
    val itemHeight = 50f
    val dividerPadding = 15f
    val dividerThickness = 1f
    // The Box stacks the row of wheels and the divider column in the same space, both centred.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The year column is 70dp wide; the others use itemHeight.dp, 50dp.
            DatePickerColumn(
                dataList = yearList,
                itemHeight = itemHeight,
                itemWidth = 70.dp,
                selectItemIndex = selectYear
            )
            DatePickerColumn(
                dataList = monthList,
                itemHeight = itemHeight,
                itemWidth = itemHeight.dp,
                selectItemIndex = selectMonth
            )
            DatePickerColumn(
                dataList = dayList.value,
                itemHeight = itemHeight,
                itemWidth = itemHeight.dp,
                selectItemIndex = selectDay
            )
            DatePickerColumn(
                dataList = hourList,
                itemHeight = itemHeight,
                itemWidth = itemHeight.dp,
                selectItemIndex = selectHour
            )
            DatePickerColumn(
                dataList = minuteList,
                itemHeight = itemHeight,
                itemWidth = itemHeight.dp,
                selectItemIndex = selectMinute
            )
        }

        // The Box centres this column, and the first divider's bottom padding puts the two lines
        // one item height apart, framing the middle row.
        Column {
            // Start and end padding of 15dp keep both lines clear of the Row's edges.
            Divider(
                modifier = Modifier.padding(
                    start = dividerPadding.dp,
                    end = dividerPadding.dp,
                    bottom = itemHeight.dp
                ),
                thickness = dividerThickness.dp
            )
            Divider(
                modifier = Modifier.padding(
                    start = dividerPadding.dp,
                    end = dividerPadding.dp
                ),
                thickness = dividerThickness.dp
            )
        }
    }
}

/**
 * Any count other than 28, 29 or 30 falls back to the 31-day list.
 */
@Composable
private fun getDayOfMonList(
    selectYear: MutableIntState,
    selectMonth: MutableIntState
): List<Pair<Int, String>> {
    val dayCountOfMonth = DateUtil.getDayCountOfMonth(selectYear.intValue, selectMonth.intValue)
    val dayOfAll = (1..31).map { Pair(it, "${it}日") }
    val dayOfAll30 = (1..30).map { Pair(it, "${it}日") }
    val dayOfAll29 = (1..29).map { Pair(it, "${it}日") }
    val dayOfAll28 = (1..28).map { Pair(it, "${it}日") }
    // Maps the count from DateUtil to a list: 29 returns dayOfAll29, entries 1..29. All four lists
    // are built on every call.
    return when (dayCountOfMonth) {
        28 -> dayOfAll28
        29 -> dayOfAll29
        30 -> dayOfAll30
        else -> dayOfAll
    }
}

/**
 *
 * 这个选择器列，整体高度6个item
 *   |  头部全空白item
 *   |  头部显示item
 *   |  内容item
 *   |  尾部显示item
 *   |  尾部全空白item
 */
@Composable
fun DatePickerColumn(
    dataList: List<Pair<Int, String>>,
    itemHeight: Float,
    itemWidth: Dp? = null,
    selectItemIndex: MutableIntState, // 外层要的结果
    focusColor: Color = MaterialTheme.colorScheme.primary,
    unFocusColor: Color = Color(0xFFC5C7CF),
) {
    // The scope and list state are shared by the collector and every row, so all of them act on
    // the same scroll position.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Remembered across recompositions and handed by reference to DatePickerScrollCollector.
    val firstInit = remember {
        mutableStateOf(true)
    }
    // derivedStateOf notifies readers only when the index itself changes, not on every pixel of
    // scroll offset.
    val firstVisibleItemIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // snapshotFlow below reads this value, so the flow sees each change of the flag.
    val isScrollInProgress = remember { derivedStateOf { listState.isScrollInProgress } }
    // dataList.size is a key so the collector restarts with the new list when the day count
    // changes, e.g. 31 to 28.
    LaunchedEffect(key1 = listState, key2 = dataList.size) {
        // This emits only when scrolling starts or stops. distinctUntilChanged drops repeated
        // values.
        FilterFalseFlow(snapshotFlow { isScrollInProgress.value }
            .distinctUntilChanged())
            .collect(
                DatePickerScrollCollector(
                    dataList,
                    selectItemIndex,
                    coroutineScope,
                    firstInit,
                    listState,
                    firstVisibleItemIndex
                )
            )
    }
    // With itemHeight 50: height 300dp minus 25dp top and bottom leaves 250dp, five rows. Two
    // leading items put data item 0 in the middle row, and item k is centred when list item k is
    // at the top.
    val paddingItemHeight = itemHeight / 2
    LazyColumn(
        modifier = Modifier
            .height((itemHeight * 6).dp)
            .padding(
                top = paddingItemHeight.dp,
                bottom = paddingItemHeight.dp
            ),
        state = listState
    ) {
        // Takes list index 0. With the head item at index 1, data item k sits at list index k+2.
        item { DatePickerColumnSpacer(itemHeight = itemHeight.dp) }
        item(content = DatePickerHeadContent(itemHeight.dp).content)

        // Keys are the pair's first value, which must be unique within a column.
        itemsIndexed(dataList, key = { _, datePair -> datePair.first }) { index, datePair ->
            DatePickerColumnItem(
                index,
                dataList,
                itemWidth,
                itemHeight.dp,
                coroutineScope,
                listState,
                focusColor,
                unFocusColor,
                firstVisibleItemIndex
            )
        }

        // For n data items, these two take list indexes n+2 and n+3. Five visible rows starting at
        // index n-1 then end on the last item, with data item n-1 in the middle.
        item(content = DatePickerFootContent(itemHeight.dp).content)
        item(content = DatePickerFootPadding(itemHeight.dp).content)

    }
}

/*
 * Body of the wedding-date picker dialog: a DateTimePicker above a row with a cancel button and a
 * confirm button. Both the picker and the confirm button work on the same dateTimePick state, and
 * the confirm button uses its current value to decide whether it is enabled. Cancel hands
 * showPickDateDialog to ClosePickDateDialogAction, and confirm hands the edit states to
 * SelectWeddingDateAction.
 */
package com.sy.module_invitation_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sy.module_invitation_card.date_time_picker.DateTimePicker

@Composable
internal fun InvitationCardEditColumnContent(
    dateTimePick: MutableLongState,
    invitationCardData: InvitationCardData,
    showPickDateDialog: MutableState<Boolean>,
    valueChange: MutableState<Boolean>,
    weddingDate: MutableState<String>,
    currentEditData: MutableState<InvitationCardData>
) {
    //下面是结婚倒计时选择组件
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The picker gets dateTimePick both as its initial value and as the state it is bound to,
        // and confirm reads that same state below.
        DateTimePicker(dateTime = dateTimePick.longValue, dateTimePick = dateTimePick)

        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp, top = 0.dp, end = 0.dp, bottom = 31.dp
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember { ClosePickDateDialogAction(showPickDateDialog) })
                    .background(colorDEDEDE)
                    .padding(horizontal = 50.dp, vertical = 14.dp),
                text = "取消",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = color999999
            )
            // Confirm is enabled only for times not earlier than the card's date value: with
            // date.date at T, picking T works, while T - 1 disables the click.
            val canPickDate =
                dateTimePick.longValue >= invitationCardData.date.date
            // The fill and the text color follow the same flag, so a disabled confirm looks like
            // cancel, with grey fill and grey text.
            Text(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        enabled = canPickDate,
                        onClick = remember {
                            SelectWeddingDateAction(
                                valueChange = valueChange,
                                dateTimePick = dateTimePick,
                                weddingDate = weddingDate,
                                showPickDateDialog = showPickDateDialog,
                                currentEditData = currentEditData
                            )
                        }
                    )
                    .background(if (canPickDate) colorFF658E else colorDEDEDE)
                    .padding(horizontal = 50.dp, vertical = 14.dp),
                text = "确定",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = if (canPickDate) Color.White else color999999
            )
        }
    }
}

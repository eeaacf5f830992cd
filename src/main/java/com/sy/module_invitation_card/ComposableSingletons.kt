package com.sy.module_invitation_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each lambda is stored once in an object, so every caller shares the same instance.
 */
internal object ComposableSingletons {
  internal object CommonExtKt {
    // Placeholder text of the folder name input
    internal val folderNamePlaceholder: @Composable () -> Unit = {
      Text(
        text = "请输入文件夹名称",
        color = color999999,
        fontSize = 14.sp
      )
    }
  }

  /**
   * backButtonContent has a RowScope receiver, so it can only be called inside a Row, which places the 18dp
   * icon beside the 18sp label. These placeholders use black at 50% alpha rather than Color999999.
   */
  internal object InvitationCardEditKt {
    // Content of the back button: icon followed by label
    internal val backButtonContent: @Composable RowScope.() -> Unit = {
      val modifier: Modifier = Modifier.size(18.dp)
      Image(
        painter = painterResource(R.drawable.invitation_icon_back),
        contentDescription = "",
        modifier = modifier
      )
      Text(
        text = "返回",
        color = color333333,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium
      )
    }

    // Placeholder text of the contact input
    internal val phonePlaceholder: @Composable () -> Unit = {
      Text(
        text = "请输入联系方式",
        color = Color.Black.copy(alpha = 0.5f),
        fontSize = 14.sp
      )
    }

    // Placeholder text of the address input
    internal val addressPlaceholder: @Composable () -> Unit = {
      Text(
        text = "请填写地址",
        color = Color.Black.copy(alpha = 0.5f),
        fontSize = 14.sp
      )
    }
  }
}

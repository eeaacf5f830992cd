/*
 * Shows a blocking progress dialog. Back and taps outside are disabled and onDismissRequest does
 * nothing, so the dialog stays until its caller stops composing LoadingDialog.
 */
package com.sy.module_invitation_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog with a spinner and text that the user cannot dismiss; it goes when its caller stops showing it. */
@Composable
fun LoadingDialog(text: String) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // A white rounded card with 24 dp padding, holding the spinner centred above the text,
        // with 12 dp between them.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = colorFF658E)
            Text(text = text, modifier = Modifier.padding(top = 12.dp), color = color333333, fontSize = 14.sp)
        }
    }
}

/*
 * Wraps BasicTextField in a decoration box that places optional leading and trailing composables
 * around the text. State lives with the caller: the field shows value and reports edits through
 * onValueChange. The placeholder therefore depends on the value the caller passes back, not on
 * keystrokes directly.
 */
package com.sy.module_invitation_card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A BasicTextField laid out in a row: the leading icon, then the text inside contentPadding (with
 * the placeholder shown while it is empty), then the trailing icon.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                leadingIcon?.invoke()
                // weight(1f) gives the text box all the width the icons leave. contentPadding
                // applies only inside that box, not around the icons.
                Box(Modifier.weight(1f).padding(contentPadding)) {
                    if (value.isEmpty()) placeholder?.invoke()
                    // innerTextField is drawn after the placeholder, so the text and cursor sit on
                    // top of it in the Box.
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        }
    )
}

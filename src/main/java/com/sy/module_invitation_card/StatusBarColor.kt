/*
 * Sets the status bar colour from inside a composition. It reaches the host activity's window
 * through the view's context and picks the icon style from how bright the colour is.
 */
package com.sy.module_invitation_card

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Colours the status bar of the activity that shows this composition, with dark icons on a light colour. */
@Composable
fun StatusBarColor(color: Color) {
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the window follows each new color.
    SideEffect {
        var context = view.context
        // Peels ContextWrapper layers until an Activity appears; a plain context ends the loop and
        // the effect returns.
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val window = (context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        // White has luminance 1.0 and sets the flag; black has 0.0 and clears it.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = color.luminance() > 0.5f
    }
}

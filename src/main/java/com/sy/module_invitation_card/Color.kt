package com.sy.module_invitation_card

import androidx.compose.ui.graphics.Color

/**
 * Each name is its color's RGB hex, always fully opaque (alpha FF).
 */
val Color624949 = Color(0xFF624949)

val ColorFF124A = Color(0xFFFF124A)

val Color333333 = Color(0xFF333333)

val ColorFF658E = Color(0xFFFF658E)

val ColorCDB7B7 = Color(0xFFCDB7B7)

val ColorDEDEDE = Color(0xFFDEDEDE)

val ColorE7E7E7 = Color(0xFFE7E7E7)

val Color999999 = Color(0xFF999999)

val ColorDADADA = Color(0xFFDADADA)

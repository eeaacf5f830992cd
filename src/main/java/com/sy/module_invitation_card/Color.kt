/*
 * Opaque Compose colors for the invitation card module, each named after its RGB hex value with
 * full alpha FF.
 */
package com.sy.module_invitation_card

import androidx.compose.ui.graphics.Color

val color624949 = Color(0xFF624949)

val colorFF124A = Color(0xFFFF124A)

val color333333 = Color(0xFF333333)

val colorFF658E = Color(0xFFFF658E)

val colorCDB7B7 = Color(0xFFCDB7B7)

val colorDEDEDE = Color(0xFFDEDEDE)

val colorE7E7E7 = Color(0xFFE7E7E7)

val color999999 = Color(0xFF999999)

val colorDADADA = Color(0xFFDADADA)

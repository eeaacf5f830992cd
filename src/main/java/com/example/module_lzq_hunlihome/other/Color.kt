/*
 * Opaque Compose colours, each named after its RGB hex value.
 */
package com.example.module_lzq_hunlihome.other

import androidx.compose.ui.graphics.Color

/**
 * The leading FF in each literal is full alpha.
 */
val Color333333 = Color(0xFF333333)

val ColorFF658E = Color(0xFFFF658E)

val ColorFFB4DF = Color(0xFFFFB4DF)

val Color999999 = Color(0xFF999999)

val ColorFFF5F8 = Color(0xFFFFF5F8)

val ColorEF3C6C = Color(0xFFEF3C6C)

val Color666666 = Color(0xFF666666)

val ColorD8D8D8 = Color(0xFFD8D8D8)

/*
 * Column rule for a lazy grid: calculateCrossAxisCellSizes decides how many columns fit and splits
 * the width among them, and equals and hashCode make two rules with the same count and minSize
 * compare equal.
 */
package com.example.module_lzq_hunlihome.other

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * count columns of equal width, or as many as fit when the width cannot hold count columns of at
 * least minSize (one at the least).
 */
class FixedAndAdaptive(private val count: Int, private val minSize: Dp) : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        val fitting = (availableSize + spacing) / (minSize.roundToPx() + spacing)
        val columns = fitting.coerceIn(1, count)
        val cells = availableSize - spacing * (columns - 1)
        // Leftover pixels go one each to the first columns: for example, 971px in 2 columns gives
        // 486 and 485.
        return List(columns) { cells / columns + if (it < cells % columns) 1 else 0 }
    }

    override fun equals(other: Any?) = other is FixedAndAdaptive && other.count == count && other.minSize == minSize

    override fun hashCode() = 31 * count + minSize.hashCode()
}

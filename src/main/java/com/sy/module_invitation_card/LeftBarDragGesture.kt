package com.sy.module_invitation_card

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class LeftBarDragGesture(
    private val leftBarOffset: MutableState<IntOffset>,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Consumes each change so enclosing gestures do not also react to the drag.
        scope.detectDragGestures { change, dragAmount ->
            change.consume()
            // Rounding every step drops fractions: x 10 plus 0.4 stays 10, so slow drags can
            // stall.
            val newX = leftBarOffset.value.x + dragAmount.x
            val newY = leftBarOffset.value.y + dragAmount.y
            leftBarOffset.value = IntOffset(newX.roundToInt(), newY.roundToInt())
        }
    }
}

package com.sy.module_invitation_card

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class CompleteButtonDragGesture(
    private val completeButtonOffset: MutableState<IntOffset>,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Consumes each change so enclosing gestures do not also react to the drag.
        // The fraction that rounding leaves out is carried into the next step, so slow drags keep
        // up with the finger.
        var rest = Offset.Zero
        scope.detectDragGestures { change, dragAmount ->
            change.consume()
            val newX = completeButtonOffset.value.x + dragAmount.x + rest.x
            val newY = completeButtonOffset.value.y + dragAmount.y + rest.y
            completeButtonOffset.value = IntOffset(newX.roundToInt(), newY.roundToInt())
            rest = Offset(newX - newX.roundToInt(), newY - newY.roundToInt())
        }
    }
}

/*
 * Sealed touch states for the crop rectangle, so a when over them can cover every case without an
 * else branch.
 */
package com.sy.module_invitation_card

sealed interface CropRectTouchEvent {
    data class DragScale(
        val touchLeftTop: Boolean,
        val touchLeftBottom: Boolean,
        val touchRightTop: Boolean,
        val touchRightBottom: Boolean,
    ) : CropRectTouchEvent

    data object DragMove : CropRectTouchEvent

    data object OutSize : CropRectTouchEvent

    data object Idle : CropRectTouchEvent
}

package com.sy.module_invitation_card

/**
 * 事件
 */
internal sealed interface MotionEvent {
    /**
     * These are the four touch phases.
     */
    data object Idle : MotionEvent
    data object Down : MotionEvent
    data object Move : MotionEvent
    data object Up : MotionEvent
}

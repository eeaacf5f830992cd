/*
 * Two crop modes, AUTO and RECTANGLE, whose ordinals follow declaration order.
 */
package com.sy.module_invitation_card

enum class CropType {
    AUTO,
    RECTANGLE
}

/*
 * Holds the mutable geometry that a crop view keeps across draw passes. The references never
 * change, so each pass updates these RectF and Path objects in place. The four corner rectangles
 * start empty until the box is drawn.
 */
package com.sy.module_invitation_card

import android.graphics.RectF
import androidx.compose.ui.graphics.Path

/**
 * What CropView keeps between draw passes: the shown image (showRect), the crop box (cropRectF),
 * the free-crop outline (path) and the touch areas of the box's four corner handles, which
 * drawing the box sets.
 */
internal class CropViewState(
    val cropType: CropType,
    val showRect: RectF,
    val cropRectF: RectF,
) {
    /** The outline the finger draws in AUTO (free) cropping. */
    val path = Path()
    val leftTopRectF = RectF()
    val rightTopRectF = RectF()
    val leftBottomRectF = RectF()
    val rightBottomRectF = RectF()
}

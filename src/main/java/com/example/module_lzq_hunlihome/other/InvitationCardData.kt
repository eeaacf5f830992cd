/*
 * Immutable data classes with no behavior, holding what one invitation card needs: integer image
 * references for cover and background, a photo Uri with its placement and corner rounding, the
 * wedding time in milliseconds, and positioned, styled text.
 */
package com.example.module_lzq_hunlihome.other

import android.net.Uri
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect

data class InvitationCardData(
    val cardName: String,
    val cardCover: Int,
    val cardBackground: CardBackground,
    val groomName: TextData,
    val brideName: TextData,
    val userPhoto: UserPhoto,
    val weddingDate: WeddingDate,
    val weddingAddress: TextData,
    val phoneNumber: TextData
) {
    data class CardBackground(
        val width: Float,
        val height: Float,
        val image: Int
    )

    data class UserPhoto(
        val width: Float,
        val height: Float,
        val userPhoto: Uri,
        val position: Rect,
        val cornerRadius: CornerRadius
    )

    /**
     * The date is kept as a millisecond count rather than text, so whatever renders it chooses the
     * display format.
     */
    data class WeddingDate(
        val timeInMillis: Long,
        val position: Rect,
        val color: String,
        val fontSize: Float,
        val padding: Rect
    )

    /**
     * Shared by the groom, bride, address and phone fields; padding uses a Compose Rect to carry
     * four edge values.
     */
    data class TextData(
        val name: String,
        val position: Rect,
        val color: String,
        val fontSize: Float,
        val padding: Rect
    )
}

/*
 * Draws an invitation card on a Compose Canvas whose width follows the available width, scaling
 * every card-coordinate measurement by one factor. The Canvas draws the background image, then the
 * optional user photo clipped to a rounded rect, then five text blocks. Each draw helper stores
 * its element's padded bounds, in card coordinates, into a MutableState owned by
 * InvitationCardView. The tap handler reads those states to hit-test taps, so a tap can only match
 * an element once a frame has drawn it; until then every rect is Rect.Zero, which contains no
 * point. Taps are reported only while editing is true.
 */
package com.sy.module_invitation_card

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.max
import kotlin.math.roundToInt

@Preview
@Composable
private fun InvitationCardViewPreview() {
    // Editing starts as true so the preview shows the dashed outlines and edit icons on the sample
    // built by card1.
    val context = LocalContext.current
    InvitationCardView(
        invitationCard = card1(context),
        modifier = Modifier.fillMaxWidth(),
        editing = remember { mutableStateOf(true) }
    )
}

@Composable
fun InvitationCardView(
    invitationCard: InvitationCardData,
    modifier: Modifier = Modifier,
    editing: State<Boolean> = remember { mutableStateOf(false) },
    onClick: (InvitationCardClickType) -> Unit = {},
) {
    // Dash pattern of 5 units on and 3 off, in card units because the canvas is scaled before
    // drawing; remembered so one PathEffect object is reused across recompositions.
    val dashPathEffect = remember {
        PathEffect.dashPathEffect(
            floatArrayOf(5f, 3f),
            0f
        )
    }
    val editIcon = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.invitation_icon_editor))
    val cardBackground = ImageBitmap.imageResource(id = invitationCard.background.src)
    // Null when the photo uri cannot be opened or decoded; then no photo is drawn and its hit rect
    // keeps its previous value, Rect.Zero at first.
    val userPhotoData = asImageBitmap(uri = invitationCard.photo.src)
    // Builds the bitmap's drawing caches ahead of the first draw.
    cardBackground.prepareToDraw()
    userPhotoData?.prepareToDraw()
    // Each of these rects is written by a draw helper during drawing and read by the tap handler.
    val showRectUserPhoto = remember { mutableStateOf(Rect.Zero) }
    val showRectGroomName = remember { mutableStateOf(Rect.Zero) }
    val showRectBrideName = remember { mutableStateOf(Rect.Zero) }
    val showRectWeddingDate = remember { mutableStateOf(Rect.Zero) }
    val showRectWeddingAddress = remember { mutableStateOf(Rect.Zero) }
    val showRectPhoneNumber = remember { mutableStateOf(Rect.Zero) }
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier) {
        // Ratio between the available width in pixels and the card's design width
        val scale = with(density) { maxWidth.roundToPx() }.div(invitationCard.background.width)
        // Keeps the card's aspect ratio: a design height of 667 at scale 2.88 gives about 1921 px,
        // converted to dp.
        val height = with(density) { invitationCard.background.height.times(scale).toDp() }
        Canvas(
            modifier = Modifier
                .width(maxWidth)
                .height(height)
                .pointerInput(scale, onClick) {
                    // Reads editing and the hit rects when the tap happens, so the handler sees
                    // their latest values without being restarted; a new scale or callback
                    // restarts it.
                    detectTapGestures(
                        onTap = {
                            if (editing.value) {
                                // Map the tap back to card coordinates before hit-testing
                                val cardPoint = Offset(it.x / scale, it.y / scale)
                                // Checked in a fixed order, so where rects overlap the earlier
                                // element wins, the photo first; a tap outside all six fires
                                // nothing.
                                if (showRectUserPhoto.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.UserPhoto)
                                } else if (showRectGroomName.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.GroomName)
                                } else if (showRectBrideName.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.BrideName)
                                } else if (showRectWeddingDate.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.WeddingDate)
                                } else if (showRectWeddingAddress.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.WeddingAddress)
                                } else if (showRectPhoneNumber.value.contains(cardPoint)) {
                                    onClick(InvitationCardClickType.PhoneNumber)
                                }
                            }
                        }
                    )
                }
        ) {
            // Every later draw call works in card units; the helpers rely on this to use offsets,
            // sizes and font sizes straight from the card data.
            drawContext.canvas.scale(scale)
            drawImage(
                image = cardBackground,
                dstSize = IntSize(
                    invitationCard.background.width.roundToInt(),
                    invitationCard.background.height.roundToInt()
                )

            )
            if (userPhotoData != null) {
                drawUserPhoto(
                    drawScope = this,
                    invitationCard = invitationCard,
                    userPhoto = userPhotoData,
                    editing.value,
                    dashPathEffect,
                    editIcon,
                    showRectUserPhoto
                )
            }
            // Kotlin picks the drawTextData overload from the static type of textData; the xiaoJun
            // block is hit-tested through the groom-name rect.
            drawTextData(
                drawScope = this,
                textData = invitationCard.xiaoJun,
                cardBackground = invitationCard.background,
                editing = editing.value,
                pathEffect = dashPathEffect,
                editIcon = editIcon,
                showRect = showRectGroomName
            )
            drawTextData(
                drawScope = this,
                textData = invitationCard.xiaoMeng,
                cardBackground = invitationCard.background,
                editing = editing.value,
                pathEffect = dashPathEffect,
                editIcon = editIcon,
                showRect = showRectBrideName
            )
            drawTextData(
                drawScope = this,
                textData = invitationCard.date,
                cardBackground = invitationCard.background,
                editing = editing.value,
                pathEffect = dashPathEffect,
                editIcon = editIcon,
                showRect = showRectWeddingDate
            )
            drawTextData(
                drawScope = this,
                textData = invitationCard.address,
                cardBackground = invitationCard.background,
                editing = editing.value,
                pathEffect = dashPathEffect,
                editIcon = editIcon,
                showRect = showRectWeddingAddress
            )
            drawTextData(
                drawScope = this,
                textData = invitationCard.phone,
                cardBackground = invitationCard.background,
                editing = editing.value,
                pathEffect = dashPathEffect,
                editIcon = editIcon,
                showRect = showRectPhoneNumber
            )
        }
    }
}

/**
 * Draws a date as two centred lines, the string from LunarUtil.date2SolarStr above the one from
 * LunarUtil.getLunarString, and stores one rect covering both lines plus padding.
 */
private fun drawTextData(
    drawScope: DrawScope,
    textData: InvitationCardData.WeddingDate,
    cardBackground: InvitationCardData.CardBackground,
    editing: Boolean,
    pathEffect: PathEffect,
    editIcon: VectorPainter,
    showRect: MutableState<Rect>
) {
    val textPaint = TextPaint()
    // parseColor throws IllegalArgumentException for an unrecognised colour string, which would
    // fail this draw.
    textPaint.color = android.graphics.Color.parseColor(textData.color)
    textPaint.textSize = textData.fontSize
    textPaint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    val solar = LunarUtil.date2SolarStr(textData.date)
    val lunar = LunarUtil.getLunarString(textData.date)
    val fontMetricsInt = textPaint.fontMetricsInt
    val textBounds = android.graphics.Rect()
    // textBounds holds the first line's bounds until it is overwritten with the second line's
    // bounds.
    textPaint.getTextBounds(solar, 0, solar.length, textBounds)
    // A positive left offset wins, then a positive right offset, else centring; e.g. card width
    // 375, text width 120 and right offset 20 give x = 235, while no offsets give 127.5.
    val x = if (textData.offset.left > 0) {
        textData.offset.left
    } else if (textData.offset.right > 0) {
        cardBackground.width - textBounds.width() - textData.offset.right
    } else {
        (cardBackground.width - textBounds.width()) / 2f
    }
    // Centres the glyph box vertically on offset.top using integer metrics; e.g. top -38 and
    // bottom 10 give (-28) / 2 = -14, so the baseline sits at offset.top + 14.
    val y = textData.offset.top - ((fontMetricsInt.top + fontMetricsInt.bottom) / 2)
    val rectWidth = textBounds.width()
    val rectHeight = textBounds.height()
    drawScope.drawIntoCanvas {
        val nativeCanvas = it.nativeCanvas
        nativeCanvas.drawText(solar, x, y, textPaint)
        // Saved before textBounds is reused for the second line.
        val solarRectW = textBounds.width()
        textPaint.getTextBounds(lunar, 0, lunar.length, textBounds)
        val maxRectW = max(solarRectW, textBounds.width())
        // Solar line height plus the line advance down to the lunar line
        val totalRectH = rectHeight + (textData.fontSize + fontMetricsInt.bottom).toInt()
        nativeCanvas.drawText(
            lunar,
            x + (solarRectW - textBounds.width()) / 2,
            y + textData.fontSize + fontMetricsInt.bottom,
            textPaint
        )
        val tl = Offset(
            x - textData.padding.left,
            textData.offset.top - rectHeight / 2 - textData.padding.top
        )
        val size = Size(
            maxRectW + textData.padding.left + textData.padding.right,
            totalRectH + textData.padding.top + textData.padding.bottom
        )
        // mutableStateOf compares values structurally by default, so writing an equal Rect on each
        // draw is not a state change.
        showRect.value = Rect(tl, size)
        // The rect is stored even when not editing, so hit areas stay current for when editing is
        // turned on.
        if (!editing) return@drawIntoCanvas
        drawScope.drawRect(
            color = colorFF124A,
            topLeft = showRect.value.topLeft,
            size = showRect.value.size,
            alpha = 0.5f,
            style = Stroke(1f, pathEffect = pathEffect)
        )
        drawScope.apply {
            // In card units, so the icon grows with the card scale; it is placed at the top-right
            // corner of the padded rect.
            val iconSize = Size(18f, 14f)
            translate(tl.x + size.width - iconSize.width, tl.y) {
                with(editIcon) {
                    draw(size = iconSize)
                }
            }
        }
    }
}

/**
 * Single-line version: draws textData.text with the same horizontal and vertical placement rules
 * and stores the padded text bounds as the hit rect.
 */
private fun drawTextData(
    drawScope: DrawScope,
    textData: InvitationCardData.TextData,
    cardBackground: InvitationCardData.CardBackground,
    editing: Boolean,
    pathEffect: PathEffect,
    editIcon: VectorPainter,
    showRect: MutableState<Rect>
) {
    val textPaint = TextPaint()
    textPaint.color = android.graphics.Color.parseColor(textData.color)
    textPaint.textSize = textData.fontSize
    textPaint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    val fontMetricsInt = textPaint.fontMetricsInt
    val textBounds = android.graphics.Rect()
    textPaint.getTextBounds(textData.text, 0, textData.text.length, textBounds)
    val x = if (textData.offset.left > 0) {
        textData.offset.left
    } else if (textData.offset.right > 0) {
        cardBackground.width - textBounds.width() - textData.offset.right
    } else {
        (cardBackground.width - textBounds.width()) / 2f
    }
    val y = textData.offset.top - ((fontMetricsInt.top + fontMetricsInt.bottom) / 2)
    drawScope.drawIntoCanvas {
        it.nativeCanvas.drawText(textData.text, x, y, textPaint)
        // The rect's top is offset.top minus half the text height, using integer division, then
        // minus the top padding.
        val tl = Offset(
            x - textData.padding.left,
            textData.offset.top - textBounds.height() / 2 - textData.padding.top
        )
        val size = Size(
            textBounds.width() + textData.padding.left + textData.padding.right,
            textBounds.height() + textData.padding.top + textData.padding.bottom
        )
        showRect.value = Rect(tl, size)
        if (!editing) return@drawIntoCanvas
        drawScope.drawRect(
            color = colorFF124A,
            topLeft = showRect.value.topLeft,
            size = showRect.value.size,
            alpha = 0.5f,
            style = Stroke(1f, pathEffect = pathEffect)
        )
        drawScope.apply {
            val iconSize = Size(18f, 14f)
            translate(tl.x + size.width - iconSize.width, tl.y) {
                with(editIcon) {
                    draw(size = iconSize)
                }
            }
        }
    }
}

/**
 * Places the photo with the same left, right or centred rule as the text, but using the photo's
 * design width instead of measured text bounds.
 */
internal fun drawUserPhoto(
    drawScope: DrawScope,
    invitationCard: InvitationCardData,
    userPhoto: ImageBitmap,
    editing: Boolean,
    pathEffect: PathEffect,
    editIcon: VectorPainter,
    userPhotoRect: MutableState<Rect>
) {
    val userPhotoLeft = if (invitationCard.photo.offset.left > 0) {
        invitationCard.photo.offset.left
    } else if (invitationCard.photo.offset.right > 0) {
        // Example: card width 375, photo width 200 and right offset 30 give a left edge of 145.
        invitationCard.background.width - invitationCard.photo.width - invitationCard.photo.offset.right
    } else {
        (invitationCard.background.width - invitationCard.photo.width) / 2f
    }
    val userPhotoTop = invitationCard.photo.offset.top
    val userPhotoOffset = IntOffset(userPhotoLeft.roundToInt(), userPhotoTop.roundToInt())
    val userPhotoSize = IntSize(
        invitationCard.photo.width.roundToInt(),
        invitationCard.photo.height.roundToInt()
    )
    // Built from the rounded offset and size, so the hit rect matches the pixels actually drawn.
    userPhotoRect.value = Rect(Offset(userPhotoOffset.x.toFloat(), userPhotoOffset.y.toFloat()), userPhotoSize.toSize())
    // The rounded rect acts as a mask; the photo is composited into it with SrcIn
    drawScope.drawIntoCanvas {
        // The layer is bounded to the photo rect; without it, SrcIn would blend against the
        // background already drawn, which would fill the whole rect and lose the rounded corners.
        it.saveLayer(userPhotoRect.value, Paint())
        // Only this shape's coverage matters: with SrcIn the photo replaces it wherever it is
        // opaque, so the red is not seen where the photo covers it.
        drawScope.drawRoundRect(
            color = Color.Red,
            topLeft = userPhotoRect.value.topLeft,
            size = userPhotoRect.value.size,
            cornerRadius = CornerRadius(
                invitationCard.photo.borderRadius.x,
                invitationCard.photo.borderRadius.y
            )
        )
        // The whole source image is stretched to the photo's design size, whatever its own aspect
        // ratio.
        drawScope.drawImage(
            image = userPhoto,
            dstOffset = userPhotoOffset,
            dstSize = userPhotoSize,
            blendMode = BlendMode.SrcIn
        )
        // Composites the masked photo back onto the card.
        it.restore()
    }
    if (!editing) return
    drawScope.drawRect(
        color = colorFF124A,
        topLeft = userPhotoRect.value.topLeft,
        size = userPhotoRect.value.size,
        alpha = 0.5f,
        style = Stroke(1f, pathEffect = pathEffect)
    )
    drawScope.apply {
        val iconSize = Size(18f, 14f)
        // Puts the 18 by 14 icon flush with the top-right corner of the photo rect.
        translate(userPhotoOffset.x + userPhotoSize.width - iconSize.width, userPhotoOffset.y.toFloat()) {
            with(editIcon) {
                draw(size = iconSize)
            }
        }
    }
}

/**
 * Composable only to read LocalContext; it decodes the stream again on each call.
 */
@Composable
private fun asImageBitmap(uri: Uri): ImageBitmap? {
    val context = LocalContext.current
    // runCatching turns exceptions from opening or decoding into null; a null stream or a null
    // result from decodeStream also yields null, and use closes the stream in every case.
    return runCatching {
        context.contentResolver.openInputStream(uri)
            ?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options()) }
            ?.asImageBitmap()
    }.getOrNull()
}

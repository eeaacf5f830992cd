/*
 * Shows a picked image in a full-screen dialog and lets the user cut out either a rectangle or a
 * free-hand shape, then saves the result as a PNG file. CropDialog hosts CropView along with
 * draggable confirm and option buttons. Pressing confirm sets a shared boolean flow, and CropView
 * collects that flow to start the crop. Touches on the canvas go through dragMotionEvent into
 * remembered gesture state; handleTouchEvent runs at the start of every draw pass and applies that
 * state to the box or path in CropViewState before the image and overlay are drawn. The crop
 * functions decode the image again, paint it into the same display-size rectangle and cut out the
 * box or path, so output pixels match screen pixels rather than the source resolution.
 */
package com.sy.module_invitation_card

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File
import java.io.FileOutputStream
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val debugModel = false

/**
 * Previews the dialog with a bundled image resource turned into an android.resource Uri and a
 * fixed aspect ratio, so the crop type buttons are hidden.
 */
@Preview
@Composable
fun CropDialogPreview() {
    val context = LocalContext.current
    val invitationImg01 = R.mipmap.invitation_img_01
    CropDialog(
        onDismiss = {},
        onConfirm = {},
        uri = context.resIdToUri(invitationImg01),
        aspectRatio = 1.6642336f
    )
}

/**
 * Hosts the crop view and its floating controls. cropTypeState is only read through
 * rememberUpdatedState, so switching types works only if the caller stores the value passed to
 * onCropTypeChange and passes it back as cropTypeState. An aspectRatio of -1f means a free ratio;
 * only then are the two type buttons shown and the box corners resizable.
 */
@Composable
fun CropDialog(
    onDismiss: () -> Unit,
    onConfirm: (path: File?) -> Unit,
    uri: Uri,
    aspectRatio: Float = -1f,
    cropTypeState: CropType = CropType.RECTANGLE,
    onCropTypeChange: (CropType) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Crop trigger shared with CropView: false means idle and true asks for a crop.
    val cropEventFlow = remember {
        MutableStateFlow(false)
    }
    // Wraps cropTypeState in a State that always holds its latest value, so CropView and its draw
    // code read the current type without the view being re-created.
    val cropType = rememberUpdatedState(cropTypeState)
    // Offsets built up by dragging the confirm button and the left bar; they start at zero, change
    // only by drag amounts and have no bounds.
    val completeButtonOffset = remember {
        mutableStateOf(IntOffset.Zero)
    }
    val leftBarOffset = remember {
        mutableStateOf(IntOffset.Zero)
    }
    // The dialog fills the window and ignores outside taps, so it closes only through the back
    // action or the close icon.
    Dialog(
        onDismissRequest = {
            onDismiss()
        }, properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            CropView(
                uri = uri,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                cropType = cropType,
                cropEventFlow = cropEventFlow,
                aspectRatio = aspectRatio,
                // The event is cleared once a crop ends, so the next 确认 crops again.
                cropResult = { cropEventFlow.value = false; onConfirm(it) }
            )

            // 完成按钮
            Text(
                text = "确认",
                modifier = Modifier
                    .offset {
                        completeButtonOffset.value
                    }
                    .align(Alignment.TopEnd)
                    .clickable {
                        // If the flow is still true from an unfinished crop, setting true again
                        // emits nothing, so a second crop does not start.
                        scope.launch {
                            cropEventFlow.value = true
                        }
                    }
                    .padding(
                        top = 50.dp,
                        end = 20.dp
                    )
                    .background(color = Color.White, shape = CircleShape)
                    .padding(
                        start = 18.dp,
                        top = 7.dp,
                        end = 18.dp,
                        bottom = 7.dp
                    )
                    .pointerInput(Unit) {
                        // Each drag step is rounded to whole pixels before it is added; for
                        // example, steps of 0.4 px round to 0 and leave the button where it is.
                        detectDragGestures { _, dragAmount ->
                            completeButtonOffset.value += IntOffset(
                                dragAmount.x.roundToInt(),
                                dragAmount.y.roundToInt()
                            )
                        }
                    },
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )

            // 裁剪方式切换与关闭按钮
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset {
                        leftBarOffset.value
                    }
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 20.dp
                    )
                    .background(Color.White, shape = CircleShape)
                    .pointerInput(Unit) {
                        detectDragGestures { _, dragAmount ->
                            leftBarOffset.value += IntOffset(
                                dragAmount.x.roundToInt(),
                                dragAmount.y.roundToInt()
                            )
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two type buttons appear only when aspectRatio is -1f; the close icon's top
                // padding below follows the same test.
                if (aspectRatio == -1f) {
                    Column(modifier = Modifier.clickable {
                        onCropTypeChange(CropType.RECTANGLE)
                    }, horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.invitation_icon_jxcj),
                            contentDescription = "矩形裁剪"
                        )
                        Text(
                            "矩形裁剪", modifier = Modifier.padding(top = 5.dp), fontSize = 9.sp,
                            color = color333333,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Column(modifier = Modifier.padding(top = 11.dp).clickable {
                        onCropTypeChange(CropType.AUTO)
                    }, horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.invitation_icon_zycj),
                            contentDescription = "自由裁剪"
                        )
                        Text(
                            "自由裁剪", modifier = Modifier.padding(top = 5.dp), fontSize = 9.sp,
                            color = color333333,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // 关闭按钮
                Image(
                    painter = painterResource(R.drawable.invitation_icon_gb_jc),
                    contentDescription = "取消",
                    modifier = Modifier
                        .padding(
                            top = if (aspectRatio == -1f) 31.dp else 0.dp
                        )
                        .clickable {
                            onDismiss()
                        }
                )
            }
        }
    }
}

/**
 * Draws the image scaled to fit, a dimmed overlay and either the crop box or the drawn path. It
 * saves a crop each time cropEventFlow turns true and passes the file, or null, to cropResult.
 */
@Composable
fun CropView(
    uri: Uri,
    modifier: Modifier,
    cropType: State<CropType>,
    cropEventFlow: StateFlow<Boolean>,
    aspectRatio: Float = -1f,
    cropResult: (result: File?) -> Unit
) {
    val context = LocalContext.current

    val density = LocalDensity.current
    // If decoding fails, composition returns early, so the dialog shows only its buttons.
    val bitmap = asImageBitmap(uri = uri) ?: return

    //目前手势状态
    val motionEvent = remember {
        // The gesture phase is written by the pointer callbacks and read by handleTouchEvent
        // during drawing, which resets it to Idle after a move or a lift.
        mutableStateOf<MotionEvent>(MotionEvent.Idle)
    }
    //裁剪框手势类型
    val cropRectTouchEvent = remember {
        // Records which part of the box the current press hit; it is set on Down and kept until
        // the next Down.
        mutableStateOf<CropRectTouchEvent>(CropRectTouchEvent.Idle)
    }
    //手势按下的初始点
    val startPosition = remember {
        mutableStateOf(Offset.Zero)
    }
    //上一次手势事件的点
    val previousPosition = remember {
        // previousPosition and currentPosition advance together on every callback, so their
        // difference is the last step of the drag.
        mutableStateOf(Offset.Zero)
    }
    //当前手势事件的点
    val currentPosition = remember {
        mutableStateOf(Offset.Zero)
    }
    //画笔的虚线效果
    val dashPathEffect = remember {
        // 5.dp.value and 10.dp.value are the plain numbers 5 and 10, so dashes are 5 px long with
        // 10 px gaps at any screen density.
        PathEffect.dashPathEffect(
            floatArrayOf(
                5.dp.value, 10.dp.value
            ), 0f
        )
    }
    //裁剪框四角图标的宽度
    val imageLength = remember {
        // Converted once, with the density read at first composition. Twice this length is also
        // the smallest side handleCropRectScale allows.
        with(density) {
            15.dp.toPx()
        }
    }
    val path = remember {
        // Scratch path reused by drawCropRect for each corner mark; it is reset before every use.
        Path()
    }
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        // Available space in whole pixels, measured after the caller's padding.
        val maxWidthPx = with(density) { maxWidth.roundToPx() }
        val maxHeightPx = with(density) { maxHeight.roundToPx() }
        // Integer division gives a whole-number upscale that fits both sides. A 1080 x 1920 px
        // area and a 500 x 500 px bitmap give 2, so showRect is 1000 px wide; a wider or taller
        // bitmap gives 0 and is handled below.
        val showWidth = minOf(maxWidthPx / bitmap.width, maxHeightPx / bitmap.height)
        val showRect = RectF(
            0f,
            0f,
            bitmap.width * showWidth.toFloat(),
            bitmap.height * showWidth.toFloat()
        )

        // An image larger than the area is fitted by ratio instead. computeShowRect centres the
        // result, but the offset is dropped because the Box already centres the Canvas, so
        // showRect always starts at the canvas origin.
        if (bitmap.width > maxWidthPx || bitmap.height > maxHeightPx) {
            showRect.set(
                computeShowRect(
                    Point(bitmap.width, bitmap.height),
                    maxWidth = maxWidthPx,
                    maxHeight = maxHeightPx
                )
            )
            showRect.offsetTo(0f, 0f)
        }

        //裁剪框的width
        var cropRectWidth = showRect.width()
        //裁剪框的height
        var cropRectHeight = if (aspectRatio == -1f) showRect.height() else cropRectWidth / aspectRatio
        // A fixed ratio starts the box as wide as the image, or as tall as the image if that is
        // too tall. For example, showRect 1000 x 500 with ratio 1.6642336 gives a height of 600.9,
        // which is capped to 500, giving a width of 832.1. With -1f the box covers the whole image
        // and this branch is not taken.
        if (cropRectHeight > showRect.height()) {
            cropRectHeight = showRect.height()
            cropRectWidth = cropRectHeight * aspectRatio
        }

        //裁剪框，基于show左上角的坐标轴
        val cropRectF = RectF(
            0f,
            0f,
            cropRectWidth,
            cropRectHeight
        )

        // Remembered without keys, so the rects, path and type captured here stay those of the
        // first composition; later layouts with other sizes do not replace them.
        val cropViewState = remember {
            CropViewState(
                cropType = cropType.value,
                showRect = showRect,
                cropRectF = cropRectF
            )
        }

        // A StateFlow drops a value equal to the current one, so only a change to true starts a
        // crop; CropDialog sets it back to false when the crop ends.
        LaunchedEffect(uri) {
            // collectLatest cancels an unfinished crop if a newer value arrives. Decoding and
            // saving run in the LaunchedEffect coroutine with no switch to another dispatcher.
            cropEventFlow.collectLatest { crop ->
                if (!crop) return@collectLatest
                // The type is read when the crop starts, so the current mode decides between the
                // box and the drawn path.
                val file = if (cropType.value == CropType.RECTANGLE) {
                    //使用裁剪框裁剪
                    uri.createRectBitmap(
                        context = context,
                        showRect = cropViewState.showRect,
                        cropRectF = cropViewState.cropRectF
                    )
                } else {
                    //使用路径裁剪
                    uri.createPathBitmap(
                        context = context,
                        path = cropViewState.path.asAndroidPath(),
                        showRect = cropViewState.showRect
                    )
                }
                // A null file means decoding, bitmap creation or saving failed.
                cropResult(file)
            }
        }

        // The Canvas is sized to showRect, so canvas coordinates and showRect coordinates are the
        // same.
        val canvasWidth = with(density) { showRect.width().toDp() }
        val canvasHeight = with(density) { showRect.height().toDp() }

        // A press reports Down at once. A lift before touch slop reports Up right after; a drag
        // reports Move for each step and Up at the end.
        Canvas(modifier = Modifier
            .width(canvasWidth)
            .height(canvasHeight)
            .dragMotionEvent(
                onDragStart = {
                    motionEvent.value = MotionEvent.Down
                    startPosition.value = it.position

                    previousPosition.value = currentPosition.value
                    currentPosition.value = it.position
                },
                onDrag = {
                    motionEvent.value = MotionEvent.Move
                    previousPosition.value = currentPosition.value
                    currentPosition.value = it.position
                },
                onDragEnd = {
                    motionEvent.value = MotionEvent.Up
                    previousPosition.value = currentPosition.value
                    currentPosition.value = it.position
                }
            )) {
            // Runs at the start of each draw pass. Reading the gesture states here makes every
            // change to them redraw the canvas, and the box or path is updated before it is drawn.
            handleTouchEvent(
                motionEvent = motionEvent,
                cropType = cropType,
                cropViewState = cropViewState,
                startPosition = startPosition.value,
                currentPosition = currentPosition.value,
                cropRectTouchEvent = cropRectTouchEvent,
                previousPosition = previousPosition.value,
                imageLength = imageLength,
                aspectRatio = aspectRatio
            )

            //drawImage
            drawImage(
                image = bitmap,
                dstOffset = IntOffset(showRect.left.roundToInt(), showRect.top.roundToInt()),
                dstSize = IntSize(
                    showRect.width().roundToInt(),
                    showRect.height().roundToInt()
                ),
                blendMode = BlendMode.Src
            )

            // The mode is read on every draw pass, so switching type swaps the overlay at once.
            // The path and the box each keep their own state across switches.
            if (cropType.value == CropType.AUTO) {
                drawCropPath(cropViewState, dashPathEffect)
            } else {
                drawCropRect(cropViewState, dashPathEffect, imageLength, path, aspectRatio)
            }
        }
    }

}

/**
 * Turns the pending gesture phase into changes to CropViewState. Down is left in place, so a
 * redraw before the next move repeats it. Repeating it resets the path to the same start point, or
 * tests the same point again, so the result does not change.
 */
private fun handleTouchEvent(
    motionEvent: MutableState<MotionEvent>,
    cropType: State<CropType>,
    cropViewState: CropViewState,
    startPosition: Offset,
    currentPosition: Offset,
    cropRectTouchEvent: MutableState<CropRectTouchEvent>,
    previousPosition: Offset,
    imageLength: Float,
    aspectRatio: Float,
) {
    if (motionEvent.value == MotionEvent.Down) {
        when (cropType.value) {
            CropType.AUTO -> {
                cropViewState.path.apply {
                    // A new press starts a fresh free-hand path at the press point and drops the
                    // old shape.
                    reset()
                    moveTo(startPosition.x, startPosition.y)
                }
            }

            CropType.RECTANGLE -> {
                // Hit-tests against the corner rects that drawCropRect placed in the previous draw
                // pass.
                checkCropRectTouchEvent(cropViewState, currentPosition, cropRectTouchEvent)
            }
        }
    } else if (motionEvent.value == MotionEvent.Move) {
        when (cropType.value) {
            CropType.AUTO -> {
                cropViewState.path.lineTo(currentPosition.x, currentPosition.y)
            }

            CropType.RECTANGLE -> {
                // A press inside the box moves it. A press on a corner scales the box only with a
                // free ratio; with a fixed ratio it does nothing, as does a press outside the box.
                if (cropRectTouchEvent.value == CropRectTouchEvent.DragMove) {
                    handleCropRectMove(currentPosition, previousPosition, cropViewState)
                } else if (cropRectTouchEvent.value is CropRectTouchEvent.DragScale
                    && aspectRatio == -1f
                ) {
                    handleCropRectScale(
                        cropViewState,
                        previousPosition,
                        currentPosition,
                        imageLength,
                        cropRectTouchEvent.value as CropRectTouchEvent.DragScale,
                        aspectRatio
                    )
                }
            }
        }
        // A move is applied once: a later draw pass without a new move must not repeat it.
        motionEvent.value = MotionEvent.Idle
    } else if (motionEvent.value == MotionEvent.Up) {
        when (cropType.value) {
            CropType.AUTO -> {
                // Closing the path joins the last point back to the start, which gives the filled
                // region used for the overlay and for the crop.
                cropViewState.path.close()
            }

            CropType.RECTANGLE -> {

            }
        }
        motionEvent.value = MotionEvent.Idle
    }
}

/**
 * Moves the touched corner by the last drag step while the opposite corner stays put. Each side is
 * kept at least two corner lengths from the side opposite it, so the corner marks never overlap.
 * For example, with a 45 px mark, dragging the left-top corner of a box spanning 100..300 to x 260
 * stops left at 210. Only the first true corner flag is used.
 */
private fun handleCropRectScale(
    cropViewState: CropViewState,
    previousPosition: Offset,
    currentPosition: Offset,
    imageLength: Float,
    dragScale: CropRectTouchEvent.DragScale,
    aspectRatio: Float
) {
    val deltaW = currentPosition.x - previousPosition.x
    val deltaH = currentPosition.y - previousPosition.y

    val cropRectF = cropViewState.cropRectF
    val showRect = cropViewState.showRect

    if (dragScale.touchLeftTop) {
        //移动左上点
        cropRectF.left += deltaW
        cropRectF.top += deltaH

        //右移越界
        if (cropRectF.left > cropRectF.right - imageLength * 2) cropRectF.left =
            cropRectF.right - imageLength * 2

        //下移越界
        if (cropRectF.top > cropRectF.bottom - imageLength * 2) cropRectF.top =
            cropRectF.bottom - imageLength * 2

    } else if (dragScale.touchRightTop) {
        //移动右上点
        cropRectF.right += deltaW
        cropRectF.top += deltaH

        //左移越界
        if (cropRectF.right < cropRectF.left + imageLength * 2) cropRectF.right =
            cropRectF.left + imageLength * 2

        //下移越界
        if (cropRectF.top > cropRectF.bottom - imageLength * 2) cropRectF.top =
            cropRectF.bottom - imageLength * 2

    } else if (dragScale.touchLeftBottom) {
        //移动左下点
        cropRectF.left += deltaW
        cropRectF.bottom += deltaH

        //右移越界
        if (cropRectF.left > cropRectF.right - imageLength * 2) cropRectF.left =
            cropRectF.right - imageLength * 2

        //上移越界
        if (cropRectF.bottom < cropRectF.top + imageLength * 2) cropRectF.bottom =
            cropRectF.top + imageLength * 2

    } else if (dragScale.touchRightBottom) {
        //移动右下点
        cropRectF.right += deltaW
        cropRectF.bottom += deltaH

        //左移越界
        if (cropRectF.right < cropRectF.left + imageLength * 2) cropRectF.right =
            cropRectF.left + imageLength * 2

        //上移越界
        if (cropRectF.bottom < cropRectF.top + imageLength * 2) cropRectF.bottom =
            cropRectF.top + imageLength * 2

    }

    //超出实际图片范围
    if (cropRectF.left < showRect.left) cropRectF.left = showRect.left
    if (cropRectF.right > showRect.right) cropRectF.right = showRect.right
    if (cropRectF.top < showRect.top) cropRectF.top = showRect.top
    if (cropRectF.bottom > showRect.bottom) cropRectF.bottom = showRect.bottom
}

/**
 * Shifts the whole box by the last drag step, then pushes it back inside showRect without changing
 * its size. For example, with showRect 0..1000, a box at 200..800 moved by +300 lands at
 * 500..1100, then shifts back by 100 to 400..1000.
 */
private fun handleCropRectMove(
    currentPosition: Offset,
    previousPosition: Offset,
    cropViewState: CropViewState
) {
    val deltaW = currentPosition.x - previousPosition.x
    val deltaH = currentPosition.y - previousPosition.y

    val cropRectF = cropViewState.cropRectF
    val showRect = cropViewState.showRect

    cropRectF.offset(deltaW, deltaH)

    if (cropRectF.left < showRect.left) {
        cropRectF.offset(showRect.left - cropRectF.left, 0f)
    }
    if (cropRectF.right > showRect.right) {
        cropRectF.offset(showRect.right - cropRectF.right, 0f)
    }
    if (cropRectF.top < showRect.top) {
        cropRectF.offset(0f, showRect.top - cropRectF.top)
    }
    if (cropRectF.bottom > showRect.bottom) {
        cropRectF.offset(0f, showRect.bottom - cropRectF.bottom)
    }
}

/**
 * Draws the dashed path outline, then a dim layer with the closed path's interior cleared, so the
 * image shows undimmed only inside the shape.
 */
private fun DrawScope.drawCropPath(
    cropViewState: CropViewState,
    dashPathEffect: PathEffect
) {
    //drawPath
    drawPath(
        path = cropViewState.path,
        color = Color.White, style = Stroke(
            width = 1.dp.toPx(),
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
            pathEffect = dashPathEffect
        )
    )

    drawIntoCanvas {
        // The separate layer lets BlendMode.Clear erase only the dim fill; drawing into the main
        // canvas would also erase the image underneath.
        it.saveLayer(
            bounds = Rect(
                offset = Offset.Zero,
                size = Size(size.width, size.height)
            ),
            paint = androidx.compose.ui.graphics.Paint()
        )

        //drawBackground
        drawRect(
            color = Color.Black.copy(alpha = 0.6F)
        )

        //clipPath
        if (!cropViewState.path.isEmpty) {
            // An empty path, as before any drag, leaves the whole image dimmed.
            drawPath(
                path = cropViewState.path,
                color = Color.White,
                blendMode = BlendMode.Clear
            )
        }
        it.restore()
    }
}

/**
 * Dims everything outside the box, outlines it with a dashed line and draws an L-shaped mark at
 * each corner. It also writes the four corner rects into CropViewState, where
 * checkCropRectTouchEvent uses them as touch targets, so those rects follow the box only after a
 * draw.
 */
private fun DrawScope.drawCropRect(
    cropViewState: CropViewState,
    dashPathEffect: PathEffect,
    imageLength: Float,
    path: Path,
    aspectRatio: Float
) {
    val cropRectF = cropViewState.cropRectF

    //先绘制前景，即除了裁剪区域的部分
    drawIntoCanvas {
        // As in drawCropPath, the layer keeps the clear below limited to the dim rectangle.
        it.saveLayer(
            bounds = Rect(
                offset = Offset.Zero,
                size = Size(size.width, size.height)
            ),
            paint = androidx.compose.ui.graphics.Paint()
        )

        //drawBackground
        drawRect(
            color = Color.Black.copy(alpha = 0.6F)
        )

        //remove backgroundRect
        drawRect(
            color = Color.Transparent,
            topLeft = Offset(cropRectF.left, cropRectF.top),
            size = Size(cropRectF.width(), cropRectF.height()),
            blendMode = BlendMode.Clear
        )

        it.restore()
    }

    drawRect(
        color = Color.White,
        topLeft = Offset(cropRectF.left, cropRectF.top),
        size = Size(cropRectF.width(), cropRectF.height()),
        style = Stroke(
            width = 1.dp.toPx(), pathEffect = dashPathEffect
        )
    )

    // Corner marks are stroked 4 dp wide, centred on the box edges, so half of each stroke lies
    // outside the box.
    val imageStrokeWidth = 4.dp.toPx()
    //绘制左上角样式
    cropViewState.leftTopRectF.let {
        it.left = cropRectF.left
        it.right = it.left + imageLength
        it.top = cropRectF.top
        it.bottom = it.top + imageLength
        path.apply {
            reset()
            moveTo(it.right, it.top)
            lineTo(it.left, it.top)
            lineTo(it.left, it.bottom)
        }
        drawPath(
            path = path,
            color = Color.White,
            style = Stroke(width = imageStrokeWidth)
        )
    }

    cropViewState.rightTopRectF.let {
        it.right = cropRectF.right
        it.left = it.right - imageLength
        it.top = cropRectF.top
        it.bottom = it.top + imageLength
        path.apply {
            reset()
            moveTo(it.left, it.top)
            lineTo(it.right, it.top)
            lineTo(it.right, it.bottom)
        }
        drawPath(
            path = path,
            color = Color.White,
            style = Stroke(width = imageStrokeWidth)
        )
    }

    cropViewState.leftBottomRectF.let {
        it.left = cropRectF.left
        it.right = it.left + imageLength
        it.bottom = cropRectF.bottom
        it.top = it.bottom - imageLength
        path.apply {
            reset()
            moveTo(it.right, it.bottom)
            lineTo(it.left, it.bottom)
            lineTo(it.left, it.top)
        }

        drawPath(
            path = path,
            color = Color.White,
            style = Stroke(width = imageStrokeWidth)
        )
    }

    cropViewState.rightBottomRectF.let {
        it.right = cropRectF.right
        it.left = it.right - imageLength
        it.bottom = cropRectF.bottom
        it.top = it.bottom - imageLength
        path.apply {
            reset()
            moveTo(it.left, it.bottom)
            lineTo(it.right, it.bottom)
            lineTo(it.right, it.top)
        }

        drawPath(
            path = path,
            color = Color.White,
            style = Stroke(width = imageStrokeWidth)
        )
    }
}

/**
 * Classifies a press. Corners win over the box body because they also lie inside it, and any other
 * point is OutSize. All five tests pass a rotation of zero, so each is a plain contains check and
 * the centre values do not affect the result.
 */
private fun checkCropRectTouchEvent(
    cropViewState: CropViewState,
    currentPosition: Offset,
    cropRectTouchEvent: MutableState<CropRectTouchEvent>
) {
    //看看点击的是什么点，左上、左下、右上、右下 或者其他区域
    val x = currentPosition.x
    val y = currentPosition.y

    val cx = cropViewState.cropRectF.centerX()
    val cy = cropViewState.cropRectF.centerY()

    val touchLeftTop =
        isPointInRotatedRect(cropViewState.leftTopRectF, x, y, 0f, cx, cy)
    val touchLeftBottom =
        isPointInRotatedRect(cropViewState.leftBottomRectF, x, y, 0f, cx, cy)
    val touchRightTop =
        isPointInRotatedRect(cropViewState.rightTopRectF, x, y, 0f, cx, cy)
    val touchRightBottom =
        isPointInRotatedRect(cropViewState.rightBottomRectF, x, y, 0f, cx, cy)

    val touchCropRect =
        isPointInRotatedRect(cropViewState.cropRectF, x, y, 0f, cx, cy)
    // RectF.contains includes the left and top edges but not the right and bottom ones, so a press
    // exactly on the box's right or bottom line misses both the corners there and the body.
    cropRectTouchEvent.value = if (
        touchLeftTop || touchLeftBottom || touchRightTop || touchRightBottom
    ) {
        CropRectTouchEvent.DragScale(
            touchLeftTop,
            touchLeftBottom,
            touchRightTop,
            touchRightBottom
        )
    } else if (touchCropRect) {
        CropRectTouchEvent.DragMove
    } else {
        CropRectTouchEvent.OutSize
    }
}

/**
 * Decodes the full image once and remembers it without a key, so this call site keeps its first
 * result. A failure to open or decode the stream, or a null stream, gives null.
 */
@Composable
private fun asImageBitmap(uri: Uri): ImageBitmap? {
    val context = LocalContext.current
    return remember {
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, BitmapFactory.Options())
            }?.asImageBitmap()
        }.getOrNull()
    }
}

/**
 * One Paint shared by both crop functions. Each resets it before use, and the path crop clears its
 * xfermode afterwards.
 */
private val tempPaint: Paint by lazy {
    Paint()
}

/**
 * Crops to the drawn shape. The output covers the path's bounding box in display pixels and is
 * transparent outside the shape. The path is in canvas coordinates, which match showRect because
 * it starts at the origin.
 */
fun Uri.createPathBitmap(
    context: Context,
    path: android.graphics.Path,
    showRect: RectF
): File? {
    return runCatching {
        // Because runCatching is inline, a null stream returns null from the whole function at
        // once.
        val bitmap = context.contentResolver.openInputStream(this)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, BitmapFactory.Options())
        } ?: return null

        val bounds = RectF()
        // An empty or flat path gives a zero width or height, which makes createBitmap throw;
        // runCatching turns that into null.
        path.computeBounds(bounds, true)

        //把画笔每个属性都还原成最基本的
        tempPaint.reset()
        tempPaint.isAntiAlias = true

        val targetBitmap =
            Bitmap.createBitmap(
                bounds.width().roundToInt(),
                bounds.height().roundToInt(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = android.graphics.Canvas(targetBitmap)
        // Shifts drawing so the bounds' top-left corner lands on the bitmap's origin; for example,
        // bounds starting at (120, 80) put that canvas point at (0, 0).
        canvas.translate(-bounds.left, -bounds.top)

        //先绘制边框
        canvas.drawPath(path, tempPaint)
        //再绘制Bitmap(取两者的交集)
        tempPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The image is scaled into showRect exactly as on screen, so the path lines up with what
        // the user traced.
        canvas.drawBitmap(bitmap, null, showRect, tempPaint)
        tempPaint.xfermode = null

        File(getScreenShotFolder(context), "${System.currentTimeMillis()}.png").let {
            if (saveToFile(targetBitmap, it)) it else null
        }
    }.getOrNull()
}

/**
 * Crops to the box. The image is scaled into showRect as on screen, and the canvas is shifted so
 * the box's top-left corner is the origin, which leaves only the box area in a bitmap of the box's
 * rounded size. For example, a 600.4 x 300.6 px box yields a 600 x 301 bitmap.
 */
fun Uri.createRectBitmap(
    context: Context,
    showRect: RectF,
    cropRectF: RectF
): File? {
    return runCatching {
        val bitmap = context.contentResolver.openInputStream(this)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, BitmapFactory.Options())
        } ?: return null

        //把画笔每个属性都还原成最基本的
        tempPaint.reset()
        tempPaint.isAntiAlias = true

        val targetBitmap =
            Bitmap.createBitmap(
                cropRectF.width().roundToInt(),
                cropRectF.height().roundToInt(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = android.graphics.Canvas(targetBitmap)
        canvas.translate(-cropRectF.left, -cropRectF.top)

        canvas.drawBitmap(bitmap, null, showRect, tempPaint)

        File(getScreenShotFolder(context), "${System.currentTimeMillis()}.png").let {
            // A saved file leaves runCatching as its result; a failed save returns null from the
            // function.
            if (saveToFile(targetBitmap, it)) {
                return@runCatching it
            }
            return null
        }
    }.getOrNull()
}

/**
 * Wraps detectMotionEvents in a pointerInput keyed by key1, so a new key restarts detection.
 */
private fun Modifier.pointerMotionEvents(
    key1: Any? = Unit,
    onDown: (PointerInputChange) -> Unit = {},
    onMove: (PointerInputChange) -> Unit = {},
    onUp: (PointerInputChange) -> Unit = {},
    delayAfterDownInMillis: Long = 0L
): Modifier = this.then(
    Modifier.pointerInput(key1) {
        detectMotionEvents(onDown, onMove, onUp, delayAfterDownInMillis)
    }
)

/**
 * Reports each pointer event for the first finger: onDown at the press, onMove for each change
 * while it stays pressed, and onUp with the last change seen, whether that was a lift or the
 * pointer vanishing from the event. No change is consumed.
 */
private suspend fun PointerInputScope.detectMotionEvents(
    onDown: (PointerInputChange) -> Unit = {},
    onMove: (PointerInputChange) -> Unit = {},
    onUp: (PointerInputChange) -> Unit = {},
    delayAfterDownInMillis: Long = 0L
) = coroutineScope {
    awaitEachGesture {
        val down = awaitFirstDown()
        onDown(down)
        var pointer = down
        while (true) {
            // The loop stops when the tracked pointer is missing from an event or is no longer
            // pressed.
            val change = awaitPointerEvent().changes.firstOrNull { it.id == pointer.id } ?: break
            pointer = change
            if (!change.pressed) break
            onMove(change)
        }
        onUp(pointer)
    }
}

/**
 * @desc    拖动手势事件
 */
private fun Modifier.dragMotionEvent(
    onDragStart: (PointerInputChange) -> Unit = {},
    onDrag: (PointerInputChange) -> Unit = {},
    onDragEnd: (PointerInputChange) -> Unit = {},
): Modifier = this.then(
    Modifier.pointerInput(Unit) {
        // Keyed on Unit, so the callbacks captured at first composition stay in use; the ones
        // CropView passes only write remembered states, so later copies would act the same.
        awaitEachGesture {
            awaitDragMotionEvent(onDragStart, onDrag, onDragEnd)
        }
    }
)

/**
 * Splits a gesture into start, steps and end. Start fires at the first press, before touch slop is
 * known. If the finger lifts or the gesture is cancelled before slop, only end follows, with the
 * down change; otherwise drag() reports each later move and end receives the last one.
 */
private suspend fun AwaitPointerEventScope.awaitDragMotionEvent(
    onDragStart: (PointerInputChange) -> Unit = {},
    onDrag: (PointerInputChange) -> Unit = {},
    onDragEnd: (PointerInputChange) -> Unit = {},
) {
    val down = awaitFirstDown()

    onDragStart(down)

    var pointer: PointerInputChange = down

    // The change that crosses the slop is consumed here but not passed to onDrag, so the first
    // Move step the caller measures starts from the press point and includes the slop distance.
    val motionEvent = awaitTouchSlopOrCancellation(
        down.id
    ) { change, _ ->
        // Consuming the change accepts the drag; otherwise the wait goes on until the finger lifts.
        change.consume()
    }

    if (motionEvent == null) {
        onDragEnd(pointer)
    } else {
        drag(
            pointerId = motionEvent.id,
            onDrag = {
                pointer = it
                onDrag(pointer)
            }
        )
        onDragEnd(pointer)
    }
}

/**
 * Builds an android.resource Uri from the package, type and entry name, which
 * ContentResolver.openInputStream can open.
 */
private fun Context.resIdToUri(resId: Int): Uri {
    return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
            resources.getResourcePackageName(resId) + "/" +
            resources.getResourceTypeName(resId) + "/" +
            resources.getResourceEntryName(resId)
    )
}

private fun getBaseFolder(context: Context): File {
    // Falls back to internal storage when getExternalFilesDir returns null because external
    // storage is unavailable.
    return context.getExternalFilesDir(null) ?: context.filesDir
}

private fun getScreenShotFolder(context: Context): File {
    // Creates the folder when needed on each call. If that fails, opening the output file throws
    // later, saveToFile returns false and the crop yields null.
    return File(getBaseFolder(context), "screenShot").apply {
        createOrExistsDir(this)
    }
}

/**
 * Fits an image of the given pixel size inside the view by ratio and centres it. For example, a
 * 1000 x 2000 view (ratio 0.5) and a 2000 x 1000 image (ratio 2) take the else branch, giving 1000
 * x 500 placed at top 750.
 */
private fun computeShowRect(
    size: Point,
    maxWidth: Int,
    maxHeight: Int
): RectF {
    val viewW = maxWidth.toFloat()
    val viewH = maxHeight.toFloat()
    val viewRatio = viewW / viewH
    val imgRatio = size.x.toFloat() / size.y

    val finalW: Float
    val finalH: Float

    if (viewRatio >= imgRatio) {
        finalW = imgRatio * viewH
        finalH = viewH
    } else {
        finalH = viewW / imgRatio
        finalW = viewW
    }

    // Each branch already stays inside the view, so these caps only absorb float rounding.
    val measureW = finalW.coerceAtMost(viewW)
    val measureH = finalH.coerceAtMost(viewH)

    val showRect = RectF()
    showRect.left = (viewW - measureW) / 2f
    showRect.right = showRect.left + measureW
    showRect.top = (viewH - measureH) / 2f
    showRect.bottom = showRect.top + measureH
    return showRect
}

/**
 * Grows or shrinks the rect in place about its centre and returns it. For example, 100 x 50 scaled
 * by 2 gives dw 100 and dh 50, so each vertical side moves out by 50 and each horizontal side by
 * 25.
 */
private fun RectF.scale(value: Float): RectF {
    val dw = width() * value - width()
    val dh = height() * value - height()
    return this.apply {
        left -= dw / 2
        top -= dh / 2
        right += dw / 2
        bottom += dh / 2
    }
}

/**
 * True when the path is already a directory or mkdirs succeeds; an existing plain file gives
 * false.
 */
private fun createOrExistsDir(dir: File): Boolean {
    return if (dir.exists()) dir.isDirectory else dir.mkdirs()
}

/**
 * Rotates the test point by -degrees about (px, py) and tests it against the unrotated rect, which
 * is the same as testing against the rect turned by degrees. Zero skips the trigonometry.
 */
private fun isPointInRotatedRect(rect: RectF, testX: Float, testY: Float, degrees: Float, px: Float, py: Float): Boolean {
    if (degrees == 0f) {
        return rect.contains(testX, testY)
    }
    val radians = Math.toRadians(-degrees.toDouble())
    val newX = (testX - px) * cos(radians) - (testY - py) * sin(radians) + px
    val newY = (testX - px) * sin(radians) + (testY - py) * cos(radians) + py
    return rect.contains(newX.toFloat(), newY.toFloat())
}

/**
 * Writes the bitmap as PNG, where the quality of 100 is ignored. Any exception from opening or
 * writing is printed and returns false.
 */
private fun saveToFile(bitmap: Bitmap, outputFile: File): Boolean {
    return try {
        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        true  // 保存成功
    } catch (e: Exception) {
        e.printStackTrace()
        false  // 保存失败
    }
}

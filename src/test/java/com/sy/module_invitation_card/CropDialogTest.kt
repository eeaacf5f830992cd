/*
 * Robolectric tests of CropDialog with native graphics. Each test writes a bitmap to a PNG in the
 * cache and shows the dialog on it through setContent. It drives the crop view with touch input on
 * the dialog's Compose root, then presses "确认" and decodes the file passed to onConfirm. Every
 * input event is followed by a drawing of the dialog's window, and touch points are given in
 * shown-photo pixels, shifted by the photo's offset in the dialog.
 */
package com.sy.module_invitation_card

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A 100 x 50 photo (left half red, right half blue) in the crop dialog of a 360dp (mdpi) wide screen: 328 px are left beside the
 * dialog's padding, so the photo is shown three times larger, 300 x 150 px.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CropDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private var result: File? = null
    /**
     * Counts the onConfirm calls, so a call can be awaited even when it brings no file.
     */
    private var confirmed = 0
    private val photo by lazy { File(activity.cacheDir, "crop.png") }
    private val halves = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLUE)
        // Only the left 50 x 50 square is red.
        for (x in 0 until 50) for (y in 0 until 50) setPixel(x, y, Color.RED)
    }

    private fun show(aspectRatio: Float, type: CropType = CropType.RECTANGLE, picture: Bitmap = halves) {
        photo.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.setContent {
            CropDialog(onDismiss = {}, onConfirm = { result = it; confirmed++ }, uri = Uri.fromFile(photo), aspectRatio = aspectRatio, cropTypeState = type)
        }
        compose.waitForIdle()
        draw()
    }

    /** The crop view acts on touches when it is drawn, as the device draws each frame. */
    private fun draw() {
        val view = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** Drags through points given on the shown photo (300 x 150, centred in the dialog). */
    private fun drag(vararg points: Pair<Float, Float>) {
        // The dialog is its own Compose root, and it is told apart by holding the "确认" text.
        val dialogRoot = compose.onNode(isRoot() and hasAnyDescendant(hasText("确认")))
        val size = dialogRoot.fetchSemanticsNode().size
        // For x, 16 px of padding plus (328 - 300) / 2 = 14 gives 30; y centres the 150 px photo
        // in the root's height.
        val origin = Offset(16f + (328f - 300f) / 2, (size.height - 150f) / 2)
        dialogRoot.performTouchInput { down(origin + Offset(points.first().first, points.first().second)) }
        draw()
        for (point in points.drop(1)) {
            dialogRoot.performTouchInput { moveTo(origin + Offset(point.first, point.second)) }
            draw()
        }
        dialogRoot.performTouchInput { up() }
        draw()
    }

    private fun cropped(): Bitmap {
        compose.onNodeWithText("确认").performClick()
        // Waits up to 5000 ms for onConfirm to bring a file.
        compose.waitUntil(5000) { result != null }
        return BitmapFactory.decodeFile(result!!.path)
    }

    private val Bitmap.size get() = width to height

    @Test
    fun aFixedRatioBoxOnlyMoves() {
        show(aspectRatio = 1f)
        // the 150 x 150 box starts on the red half and is moved onto the blue one
        drag(75f to 75f, 100f to 75f, 225f to 75f)
        // a corner drag does not resize it
        drag(295f to 145f, 280f to 130f, 250f to 100f)
        val crop = cropped()
        // The crop keeps the shown box size of 150 x 150, and its centre lies on blue.
        assertEquals(150 to 150, crop.size)
        assertEquals(Color.BLUE, crop.getPixel(75, 75))
    }

    @Test
    fun aFreeRatioBoxResizesByItsCorners() {
        show(aspectRatio = -1f)
        // The box starts over the whole 300 x 150 photo; moving its bottom-right corner by -50 and
        // -30 leaves 250 x 120.
        drag(295f to 145f, 280f to 130f, 245f to 115f)
        assertEquals(250 to 120, cropped().size)
    }

    @Test
    fun aTallPhotoFitsTheScreenAndConfirmCropsAgainAfterAFailedCrop() {
        // 20 x 200 px: 16 times larger would fill the width, only 3 times fits the height
        val tall = Bitmap.createBitmap(20, 200, Bitmap.Config.ARGB_8888)
        show(aspectRatio = -1f, picture = tall)
        // Deleting the photo makes the first confirm fail; it still calls onConfirm once, and
        // after the file is written again a second confirm succeeds.
        photo.delete()
        compose.onNodeWithText("确认").performClick()
        compose.waitUntil(5000) { confirmed == 1 }
        photo.outputStream().use { tall.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The 20 x 200 photo shown three times larger is 60 x 600.
        assertEquals(60 to 600, cropped().size)
    }

    @Test
    fun aFreePathCropsToTheDrawnOutline() {
        show(aspectRatio = -1f, type = CropType.AUTO)
        // The outline runs round the rectangle from 20, 20 to 120, 70, so its bounds are 100 x 50.
        drag(20f to 20f, 120f to 20f, 120f to 70f, 20f to 70f)
        assertEquals(100 to 50, cropped().size)
    }
}

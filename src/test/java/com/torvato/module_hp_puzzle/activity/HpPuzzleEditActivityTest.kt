/*
 * Tests the puzzle editor screen. It is opened with a photo count, a layout index and an optional
 * pick-first flag. The helpers reach its controls by visible label, drag its degree seek bar by
 * ticks, render the puzzle view into a bitmap for pixel checks, and feed photos through
 * PictureSelector's result listener. Together they cover layout switching, the line, corner and
 * padding tools, rotation and flips, the minimum photo count, saving to the gallery and leaving
 * the screen.
 */
package com.torvato.module_hp_puzzle.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.torvato.module_hp_puzzle.R
import com.torvato.module_hp_puzzle.adapter.HpPuzzleEditTypeAdapter
import com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar
import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils
import com.wedding.app.FakeMediaProvider
import com.wedding.app.answerPermissions
import com.wedding.app.forgetLastTaps
import com.wedding.app.latestToast
import com.wedding.app.tapDialogButton
import com.wedding.app.tapItem
import com.xiaopo.flying.puzzle.PuzzleView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HpPuzzleEditActivityTest {
    private lateinit var activity: HpPuzzleEditActivity
    /**
     * These getters look the view up on every access, so they always follow the activity most
     * recently set by open.
     */
    private val puzzle get() = activity.findViewById<PuzzleView>(R.id.puzzle_view)!!
    private val seekBar get() = activity.findViewById<DegreeSeekBar>(R.id.degree_seek_bar)!!

    @Before
    fun setUp() = forgetLastTaps()

    private fun open(count: Int, position: Int, selectFile: Boolean = false) {
        // The same three extras the template screens send: the photo count, the layout index, and
        // whether to pick photos first.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HpPuzzleEditActivity::class.java)
            .putExtra("puzzleType", count).putExtra("puzzleTypePosition", position).putExtra("isSelectFile", selectFile)
        activity = Robolectric.buildActivity(HpPuzzleEditActivity::class.java, intent).setup().get()
    }

    private fun tool(number: Int) {
        // Tool numbers are one-based positions in this label list. For example, tool(4) clicks 边框.
        // single() fails if the label is missing or appears more than once.
        val labels = listOf("旋转", "水平翻转", "垂直翻转", "边框", "圆角", "间距")
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, labels[number - 1], View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        // Idling lets work posted by the click finish before the test reads state.
        ShadowLooper.idleMainLooper()
    }

    /** Drags the seek bar's scale left by ticks degrees. */
    private fun drag(ticks: Int) {
        // Each tick is taken as 10 dp apart. At density 1, drag(6) moves the finger 60 px left,
        // and a negative count drags right.
        val spacing = 10 * activity.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100f - ticks * spacing, 10f, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100f - ticks * spacing, 10f, 0))
    }

    /**
     * The bitmap matches the view's current size, so the view must already be laid out.
     */
    private fun render(): Bitmap {
        val bitmap = Bitmap.createBitmap(puzzle.width, puzzle.height, Bitmap.Config.ARGB_8888)
        puzzle.draw(Canvas(bitmap))
        return bitmap
    }

    /** A photo in four coloured quarters: red, green / yellow, blue. */
    private fun quarters(): String {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        for (i in 0 until 100) for (j in 0 until 100) {
            bitmap.setPixel(i, j, if (j < 50) (if (i < 50) Color.RED else Color.GREEN) else (if (i < 50) Color.YELLOW else Color.BLUE))
        }
        // nanoTime gives each call its own file, so picking two results yields two distinct
        // photos.
        val file = File(activity.cacheDir, "quarters${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The user allows the gallery and picks these photos in PictureSelector. */
    private fun pick(vararg paths: String) {
        tapDialogButton()
        answerPermissions(activity)
        val media = paths.map { path -> LocalMedia().apply { this.path = path; realPath = path } }
        // The listener registered with the selector is called directly, as if the picker returned
        // these items.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun layoutsForTheCountAreListedWithThePassedOneSelectedAndATapSwitches() {
        open(3, 2)
        val list = activity.findViewById<RecyclerView>(R.id.puzzle_type_rv)!!
        val adapter = list.adapter as HpPuzzleEditTypeAdapter
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).size, adapter.itemCount)
        // Idling lets the posted selection of the passed layout index show on its view holder.
        ShadowLooper.idleMainLooper()
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        val before = render()
        tapItem(list, 1)
        assertEquals(1, adapter.position)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        // Switching the layout must change what is drawn.
        assertFalse(before.sameAs(render()))
    }

    @Test
    fun lineCornerAndPaddingToolsShowTheSeekBarThatSetsThem() {
        open(2, 0)
        assertEquals(View.INVISIBLE, seekBar.visibility)
        tool(4)
        // The border tool toggles line drawing and shows the seek bar. A second tap turns both off
        // again.
        assertTrue(puzzle.isNeedDrawLine)
        assertEquals(View.VISIBLE, seekBar.visibility)
        drag(6)
        assertEquals(10, puzzle.lineSize)
        tool(4)
        assertFalse(puzzle.isNeedDrawLine)
        assertEquals(View.INVISIBLE, seekBar.visibility)

        tool(5)
        drag(40)
        // On the corner tool, dragging 40 ticks gives a corner radius of 40.
        assertEquals(40f, puzzle.pieceRadian)
        tool(5)
        assertEquals(View.INVISIBLE, seekBar.visibility)

        tool(6)
        assertEquals(View.VISIBLE, seekBar.visibility)
        drag(-6)
        // Dragging the padding scale the other way from its start leaves the padding at 0.
        assertEquals(0f, puzzle.piecePadding)
    }

    @Test
    fun rotateAndFlipsTurnTheFirstPiece() {
        open(2, 0)
        activity.findViewById<View>(R.id.select_file_bt)!!.performClick()
        pick(quarters(), quarters())
        // a point in the upper left quarter of the first (left) area
        val x = puzzle.width / 10
        val y = puzzle.height / 5
        assertEquals(Color.RED, render().getPixel(x, y))
        tool(1)
        assertEquals(Color.YELLOW, render().getPixel(x, y))
        // One quarter turn showed the yellow quarter at the probe. Three more complete a full
        // turn, so the horizontal flip starts from the unturned photo and shows green.
        tool(1); tool(1); tool(1)
        tool(2)
        assertEquals(Color.GREEN, render().getPixel(x, y))
        // The second horizontal flip undoes the first. A vertical flip then brings the lower-left
        // yellow quarter to the probe.
        tool(2)
        tool(3)
        assertEquals(Color.YELLOW, render().getPixel(x, y))
    }

    @Test
    fun pickingOnePhotoIsRefusedAndAPickedCountReshapesThePuzzle() {
        // With selectFile set, the picker opens when the screen starts, so pick needs no button
        // press here.
        open(2, 3, selectFile = true)
        pick(quarters())
        assertEquals("最少选择2个文件", latestToast())
        forgetLastTaps()
        activity.findViewById<View>(R.id.select_file_bt)!!.performClick()
        pick(quarters(), quarters(), quarters())
        val list = activity.findViewById<RecyclerView>(R.id.puzzle_type_rv)!!
        // Three photos reshape the editor, so its layout list becomes the one for three areas.
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).size, list.adapter!!.itemCount)
    }

    @Test
    fun saveWritesThePuzzleToTheGallery() {
        // The fake provider is registered under the MediaStore authority, so saved rows and bytes
        // can be read back.
        val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        open(2, 0)
        activity.findViewById<View>(R.id.save_bt)!!.performClick()
        val (uri, row) = media.rows.single()
        assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val bytes = media.bytes(uri)
        // The saved JPEG has the puzzle view's width.
        assertEquals(puzzle.width, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // the next picture cannot be written (a folder stands where it goes): the user is told
        File(activity.cacheDir, "media/2").mkdirs()
        activity.findViewById<View>(R.id.save_bt)!!.performClick()
        assertEquals("保存失败", latestToast())
    }

    @Test
    fun backFinishes() {
        open(2, 0)
        // The return button finishes the activity.
        activity.findViewById<View>(R.id.return_tb)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}

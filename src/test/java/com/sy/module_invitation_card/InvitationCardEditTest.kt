/*
 * Robolectric and Compose tests of InvitationCardEditActivity. The intent that start() records on
 * a plain caller activity is launched through ActivityScenario. The tests cover the card's JSON
 * extra, the checks of the edit form, the date picker, picking and cropping a photo, saving the
 * composed card to a fake MediaStore, and the back handling. Positions on the card are found from
 * the bounds of the scrollable node, and pixels are read from a drawing of the window.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.compose.ui.geometry.Offset
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.getBoundsInRoot
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.wedding.app.FakeMediaProvider
import com.wedding.app.answerPermissions
import com.wedding.app.forgetLastTaps
import com.wedding.app.tapDialogButton
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.wedding.app.latestToast
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class InvitationCardEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /** The screen the editor is opened from. */
    private val caller by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Under Robolectric, start() on a real activity only records the intent; the intent is popped
     * and returned.
     */
    private fun started(card: InvitationCardData): Intent {
        InvitationCardEditActivity.start(caller, card)
        return shadowOf(caller).nextStartedActivity
    }

    /** Opens the editor the way the app does: start(context, card), then the started intent. */
    private fun open(card: InvitationCardData = card1(context)): ActivityScenario<InvitationCardEditActivity> {
        // ActivityScenario launches the recorded intent as a real activity.
        return ActivityScenario.launch(started(card))
    }

    /**
     * The editable text fields, in screen order.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /**
     * Reads a field's current text from its EditableText semantics.
     */
    private fun text(index: Int) = fields()[index].fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    @Test
    fun startCarriesTheWholeCardAndAnUnreadableCardIsToldOf() {
        val card = card3(context)
        val json = started(card).getStringExtra("INVITATION_CARD_DATA")
        val back = GsonBuilder().registerTypeAdapter(android.net.Uri::class.java, UriJsonAdapter()).create()
            .fromJson(json, InvitationCardData::class.java)
        // The whole card survives the JSON extra when it is decoded with the registered Uri
        // adapter.
        assertEquals(card, back)

        val broken = Intent(context, InvitationCardEditActivity::class.java).putExtra("INVITATION_CARD_DATA", "not a card")
        ActivityScenario.launch<InvitationCardEditActivity>(broken)
        // An extra that is not a card's JSON gives a toast.
        assertEquals("模板解析出错", latestToast())
    }

    @Test
    fun editingFillsTheFormChecksEachFieldAndFinishes() {
        val scenario = open()
        compose.onNodeWithText("开始编辑").performClick()
        // groom, bride, address, phone
        assertEquals(listOf("小帅", "小美", "国际大酒店VIP厅", "12345678900"), (0..3).map { text(it) })
        val before = card(scenario)
        fields()[0].performTextReplacement("阿强")
        // sameAs compares pixels, so renaming the groom must change the drawn card.
        assertFalse(before.sameAs(card(scenario)))
        fields()[3].performTextReplacement("138abc")
        // Input that contains letters is refused as a whole, and the old number stays.
        assertEquals("12345678900", text(3))
        fields()[3].performTextReplacement("8613812345678")
        // 13 digits are cut to the first 11, so 8613812345678 becomes 86138123456.
        assertEquals("86138123456", text(3))

        val toasts = listOf("请输入新郎姓名", "请输入新娘姓名", "请填写地址", "请输入联系方式")
        val hints = listOf("请输入姓名", "请输入姓名", "请填写新人居住地等信息，如***小区**号楼*层*号", "请输入")
        val starts = mutableListOf<Float>()
        // Each field in turn is emptied and its hint's left edge noted; finishing is then refused
        // with that field's toast, and the text is put back.
        for ((field, toast) in listOf(0, 1, 2, 3).zip(toasts)) {
            val before = text(field)
            fields()[field].performTextReplacement("")
            // useUnmergedTree finds the hint as a node of its own inside the field.
            starts += compose.onNodeWithText(hints[field], useUnmergedTree = true).getBoundsInRoot().left.value
            compose.onNodeWithText("完成编辑").performClick()
            assertEquals(toast, latestToast())
            fields()[field].performTextReplacement(before)
        }
        // the empty fields' hints start right of their labels, in one column
        assertTrue(starts[3] >= compose.onNodeWithText("联系方式", useUnmergedTree = true).getBoundsInRoot().right.value)
        // All four hints start within 4 px of each other.
        assertTrue(starts.max() - starts.min() < 4)
        compose.onNodeWithText("完成编辑").performClick()
        // With all fields filled, finishing shows the preview, and "继续编辑" goes back to editing.
        compose.onNodeWithText("预览分享").assertExists()
        compose.onNodeWithText("继续编辑").performClick()
        compose.onNodeWithText("完成编辑").assertExists()
    }

    @Test
    fun theDatePickerTakesOnlyATimeNotBeforeTheCardsDateAndShowsItsLunarDate() {
        // Calendar months count from 0, so 5 is June; clear() also zeroes the milliseconds.
        val june15 = Calendar.getInstance().apply { clear(); set(2030, 5, 15, 10, 0, 0) }.timeInMillis
        val card = card1(context).let { it.copy(date = it.date.copy(date = june15)) }
        open(card)
        compose.onNodeWithText("开始编辑").performClick()
        compose.onNodeWithText("日期").performClick()
        // The card's own date can be confirmed; a month before it disables "确定", and a later month
        // enables it again.
        compose.onNodeWithText("确定").assertIsEnabled()
        compose.onNodeWithText("4月").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("确定").assertIsNotEnabled()
        compose.onNodeWithText("6月").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("7月").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("确定").assertIsEnabled().performClick()
        // The chosen date is shown with its lunar date on a second line.
        compose.onNodeWithText("2030年07月15日\n六月十五").assertExists()
    }

    /** Draws the screen as the device would, which also tells the card where its fields are. */
    private fun screen(scenario: ActivityScenario<InvitationCardEditActivity>): Bitmap {
        lateinit var bitmap: Bitmap
        scenario.onActivity {
            val view = it.window.decorView
            // The bitmap is the size of the window's decor view, so its pixels match window
            // coordinates.
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        }
        return bitmap
    }

    /** Where the middle of card1's photo slot (228 x 137 at top 185, centred on the 375-wide card) is in the window. */
    private fun photoCentre(): Offset {
        val box = compose.onNode(hasScrollAction()).fetchSemanticsNode().boundsInWindow
        // The scroll box has 18 dp of padding on each side; the card is 375 units wide and is
        // scaled to fit the room left between them.
        val padding = 18 * context.resources.displayMetrics.density
        val scale = (box.width - 2 * padding) / 375f
        // 187.5 is half of 375, 253.5 is 185 + 137 / 2 (the middle of the slot), and 20 dp is the
        // card's offset from the top of the box.
        return Offset(box.left + padding + 187.5f * scale, box.top + 20 * context.resources.displayMetrics.density + 253.5f * scale)
    }

    /** The card as drawn on the screen. */
    private fun card(scenario: ActivityScenario<InvitationCardEditActivity>): Bitmap {
        val box = compose.onNode(hasScrollAction()).fetchSemanticsNode().boundsInWindow
        // Cuts the card's box out of the window drawing.
        return Bitmap.createBitmap(screen(scenario), box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt())
    }

    private fun tapPhoto(scenario: ActivityScenario<InvitationCardEditActivity>) {
        screen(scenario)
        val box = compose.onNode(hasScrollAction()).fetchSemanticsNode().boundsInWindow
        // click takes a point relative to the node, so the box's top-left is subtracted.
        compose.onNode(hasScrollAction()).performTouchInput { click(photoCentre() - box.topLeft) }
        compose.waitForIdle()
    }

    private fun solid(color: Int): File {
        // nanoTime gives each photo a new name, so the name of a deleted photo is not reused.
        val file = File(context.cacheDir, "photo${System.nanoTime()}.png")
        val bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The user allows the gallery and picks this photo. */
    private fun pick(scenario: ActivityScenario<InvitationCardEditActivity>, photo: File) {
        tapDialogButton()
        scenario.onActivity { answerPermissions(it) }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path }
        // Calls the picture selector's result listener directly, as it would be called when the
        // user picks this photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        compose.waitForIdle()
    }

    @Test
    fun aPickedPhotoIsCroppedToTheSlotAndShownAndAFailedCropIsToldOf() {
        forgetLastTaps()
        val scenario = open()
        compose.onNodeWithText("开始编辑").performClick()
        tapPhoto(scenario)
        val blue = solid(Color.BLUE)
        pick(scenario, blue)
        // Confirming the crop closes the dialog, and the slot then shows the blue photo.
        compose.onNodeWithText("确认").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("确认").assertDoesNotExist()
        val centre = photoCentre()
        assertEquals(Color.BLUE, screen(scenario).getPixel(centre.x.toInt(), centre.y.toInt()))
        // cropped to the slot's 228 : 137
        val crop = File(context.getExternalFilesDir(null), "screenShot").listFiles()!!.single()
        val cropped = BitmapFactory.decodeFile(crop.path)
        // The 0.02 tolerance leaves room for rounding the crop to whole pixels.
        assertEquals(228f / 137f, cropped.width.toFloat() / cropped.height, 0.02f)

        forgetLastTaps()
        tapPhoto(scenario)
        val gone = solid(Color.RED)
        pick(scenario, gone)
        // The photo is deleted after it is picked and before the crop is confirmed, so cropping
        // fails.
        gone.delete()
        compose.onNodeWithText("确认").performClick()
        compose.waitForIdle()
        assertEquals("裁剪失败", latestToast())
    }

    @Test
    fun sharePanelSavesTheComposedCardToTheGallery() {
        // The fake provider takes the gallery insert, so its row and bytes can be checked.
        val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val scenario = open()
        compose.onNodeWithText("开始编辑").performClick()
        fields()[0].performTextReplacement("阿强")
        compose.onNodeWithText("完成编辑").performClick()
        compose.onNodeWithText("预览分享").performClick()
        compose.onNodeWithText("保存相册").performClick()
        // The save finishes in the background, so this polls up to 100 times at 50 ms for its
        // toast.
        for (i in 0 until 100) {
            compose.waitForIdle()
            if (ShadowToast.showedToast("已保存到相册")) break
            Thread.sleep(50)
        }
        val (uri, row) = media.rows.single()
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val bytes = media.bytes(uri)
        // The saved PNG is 375 px wide, the card's own width.
        assertEquals(375, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        assertTrue(ShadowToast.showedToast("已保存到相册"))
        // saved: the editor leaves without asking about unsaved edits
        assertEquals("保存成功", latestToast())
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun backAsksAboutUnsavedEditsAndOtherwiseLeaves() {
        val scenario = open()
        compose.onNodeWithText("开始编辑").performClick()
        fields()[1].performTextReplacement("阿珍")
        // Back goes through the dispatcher, as the system back does.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("内容还未保存,是否保存编辑？").assertExists()
        // Cancel closes the question and stays in the editor.
        compose.onNodeWithText("取消").performClick()
        compose.onNodeWithText("内容还未保存,是否保存编辑？").assertDoesNotExist()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("确定").performClick()
        // Confirming the question leads to the share panel with "保存相册".
        compose.onNodeWithText("保存相册").assertExists()

        val untouched = open()
        untouched.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // An editor with no changes finishes on back without asking.
        untouched.onActivity { assertTrue(it.isFinishing) }
    }
}

/*
 * Drives the FileUtilsActivity demo by tapping its buttons and reading the toasts each action
 * shows. Every test starts with the quick-click guard's stored time reset, a fake MediaStore
 * provider registered and a new activity. Files go through IFileUtils, which the "tvInit" button
 * must initialise first, and gallery saves are checked in the fake provider's rows and bytes.
 */
package com.norrora.tookit.file.demo

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.fenghuajueli.libbasecoreui.utils.QuickClickUtils
import com.norrora.tookit.file.IFileUtils
import com.wedding.app.FakeMediaProvider
import com.wedding.app.answerPermissions
import com.wedding.app.latestToast
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FileUtilsFragmentTest {
    private lateinit var activity: FileUtilsActivity
    private lateinit var media: FakeMediaProvider

    @Before
    fun setUp() {
        // QuickClickUtils keeps its last click for the whole JVM, and every test's clock starts at the same time.
        QuickClickUtils::class.java.getDeclaredField("lastAccepted").apply { isAccessible = true }.setLong(null, -1000L)
        // The provider is registered before the activity is built, so every gallery insert lands
        // in this fake.
        media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        activity = Robolectric.buildActivity(FileUtilsActivity::class.java).setup().get()
    }

    /** Taps a button of the demo, past the quick-click interval of the one before. */
    private fun tap(id: String) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view(id).performClick()
        // Idling after the click runs the work and the toasts that the click posted to the main
        // thread.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Ids are looked up by name at run time through the activity's resources.
     */
    private fun view(id: String): View = activity.findViewById(activity.resources.getIdentifier(id, "id", activity.packageName))!!

    private fun toast(): String? = latestToast()

    /** Waits for a toast posted from a background coroutine. */
    private fun awaitToast(prefix: String): String {
        // Polls up to 100 rounds of 50 ms, about five seconds; the return inside the inlined
        // repeat leaves awaitToast with the matching toast.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            toast()?.takeIf { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no toast $prefix, last: ${toast()}")
    }

    @Test
    fun beforeInitEveryFileActionToastsNotInitialised() {
        tap("tvDirPath")
        assertEquals("未初始化", toast())
        tap("tvSaveTxt")
        assertEquals("未初始化", toast())
    }

    @Test
    fun initThenDirShowsTheAppFolder() {
        tap("tvInit")
        assertEquals("初始化成功", toast())
        tap("tvInit")
        // A second init is refused with its own message.
        assertEquals("已初始化，无需再初始化", toast())
        tap("tvDirPath")
        assertEquals(IFileUtils.getInstance().appDir, toast())
        // The shown path is the app folder of IFileUtils, and it exists as a directory.
        assertTrue(File(toast()!!).isDirectory)
    }

    @Test
    fun saveTxtWritesTheText() {
        tap("tvInit")
        tap("tvSaveTxt")
        // The text is saved off the main thread, so its toast is awaited; the file path follows
        // the prefix.
        val path = awaitToast("save txt file :").removePrefix("save txt file :")
        assertTrue(path.endsWith(".txt"))
        assertEquals("aaaa input stream", File(path).readText())
    }

    @Test
    fun aPickedPictureIsSavedAsJpg() {
        // The screen asks for its permissions when it opens; the user grants them.
        answerPermissions(activity)
        tap("tvInit")
        tap("tvSavePic")
        // The request is peeked rather than removed, and its intent is reused so that the result
        // reaches the same request.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val picked = Uri.parse("content://picker/1")
        // Robolectric's resolver returns the asset's bytes when the picked URI is opened.
        shadowOf(activity.contentResolver).registerInputStream(picked, activity.assets.open("image_save.jpg"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The result is handled at once, so the toast is read without waiting.
        val path = toast()!!.removePrefix("save pic :")
        assertTrue(path, path.endsWith(".jpg"))
        assertEquals(64, BitmapFactory.decodeFile(path).width)
    }

    @Test
    fun theGalleryPanelToggles() {
        val panel = view("llSave2Gallery")
        // The panel starts GONE, and each tap flips it.
        assertEquals(View.GONE, panel.visibility)
        tap("tvSavePic2Gallery")
        assertEquals(View.VISIBLE, panel.visibility)
        tap("tvSavePic2Gallery")
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun bitmapImagePathAndVideoEachLeaveAGalleryEntryWithTheBytes() {
        tap("tvInit")
        tap("saveBitmap2Gallery")
        assertEquals("save bitmap to gallery success", toast())
        tap("saveImage2GalleryByPath")
        assertEquals("save bitmap to gallery success", toast())
        tap("tvSaveVideo2Gallery")
        assertEquals("save video to gallery success", toast())

        // Rows are in insert order: first the bitmap, then the image saved by path, then the
        // video.
        val (bitmapUri, bitmapRow) = media.rows[0]
        // Dropping the last path segment, which is the row id, leaves the collection URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Uri.parse(bitmapUri.toString().substringBeforeLast('/')))
        assertEquals("image/jpeg", bitmapRow.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(64, BitmapFactory.decodeByteArray(media.bytes(bitmapUri), 0, media.bytes(bitmapUri).size).width)

        val (pathUri, pathRow) = media.rows[1]
        assertTrue(pathRow.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"))
        assertEquals(48, BitmapFactory.decodeByteArray(media.bytes(pathUri), 0, media.bytes(pathUri).size).height)

        val (videoUri, videoRow) = media.rows[2]
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Uri.parse(videoUri.toString().substringBeforeLast('/')))
        assertEquals("video/mp4", videoRow.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The video is stored byte for byte as the asset.
        assertTrue(activity.assets.open("video_test.mp4").readBytes().contentEquals(media.bytes(videoUri)))
    }
}

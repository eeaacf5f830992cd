/*
 * Checks IFileUtils once it is initialised with the application context: saving a missing path to
 * the gallery returns false, and a forced save overwrites a file of the same name.
 */
package com.norrora.tookit.file

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IFileUtilsTest {
    private val files = IFileUtils.getInstance().apply { init(ApplicationProvider.getApplicationContext()) }

    @Test
    fun galleryPathSavesRefuseAPathThatDoesNotExist() {
        val missing = File(files.appDir, "missing.jpg").path
        assertFalse(files.saveImage2GalleryByPath(missing))
        assertFalse(files.saveVideo2Gallery(File(files.appDir, "missing.mp4").path))
    }

    @Test
    fun saveFileForceReplacesAFileOfThatName() {
        val first = files.saveFileForce("a.bin", "first".byteInputStream())
        val second = files.saveFileForce("a.bin", "2".byteInputStream())
        // Both saves return the same path, and the file holds only the second content.
        assertEquals(first, second)
        assertEquals("2", File(second).readText())
    }
}

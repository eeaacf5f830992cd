/*
 * Tests the printing helper, the template tables and the bitmap-to-file utility. A Robolectric
 * shadow stands in for PrintManager: print() returns a job in the state the test chooses and
 * records the attributes it was given. Because that state lives in a companion object, each test
 * sets it before printing. The helper must be initialised before startPrinting, and reset makes
 * initialisation necessary again.
 */
package com.torvato.module_hp_puzzle.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintJobId
import android.print.PrintJobInfo
import android.print.PrintManager
import androidx.test.core.app.ApplicationProvider
import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** The device's print service: print() gives a job in the state that the test sets. */
@Implements(PrintManager::class)
class ShadowPrintService {
    /**
     * The real manager is passed into the job constructor, so the returned job belongs to it.
     */
    @field:RealObject
    lateinit var manager: PrintManager

    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
        // Kept so the test can check the colour mode the helper asked for.
        lastAttributes = attributes
        val info = PrintJobInfo().apply { state = jobState }
        // The PrintJob constructor is not public, so it is reached by reflection and made
        // accessible before newInstance.
        val job = PrintJob::class.java.getDeclaredConstructor(PrintJobInfo::class.java, PrintManager::class.java)
        job.isAccessible = true
        return job.newInstance(info, manager)
    }

    /** The job as print() made it: the service has no newer state. */
    @Implementation
    fun getPrintJobInfo(id: PrintJobId?): PrintJobInfo? = null

    companion object {
        /**
         * These values are static and outlive a single test, so a test must set jobState before it
         * prints.
         */
        var jobState = PrintJobInfo.STATE_STARTED
        var lastAttributes: PrintAttributes? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPrintService::class])
class PuzzleUtilsFilesTest {
    @Test
    fun printingFindsAPrinterForALiveJobInTheChosenColourAndNeedsInitAgainAfterReset() {
        // STATE_CREATED counts as a live job, so the helper reports a found printer.
        ShadowPrintService.jobState = PrintJobInfo.STATE_CREATED
        PrinterUtils.reset()
        // Before initPrintService, startPrinting throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { PrinterUtils.startPrinting("a", {}, {}) }
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "p.jpg")
        PrinterUtils.initPrintService(ApplicationProvider.getApplicationContext(), file.path, file, false)
        val found = ArrayList<PrintJob>()
        var notFound = 0
        PrinterUtils.startPrinting(file.path, { found += it }, { notFound++ })
        // the job waits in the print dialog, set to black and white
        assertEquals(1 to 0, found.size to notFound)
        assertEquals(PrintAttributes.COLOR_MODE_MONOCHROME, ShadowPrintService.lastAttributes!!.colorMode)
        ShadowPrintService.jobState = PrintJobInfo.STATE_FAILED
        // A failed job goes to the not-found callback, so the counts become one found and one not
        // found.
        PrinterUtils.startPrinting(file.path, { found += it }, { notFound++ })
        assertEquals(1 to 1, found.size to notFound)
        PrinterUtils.reset()
        // After reset, printing throws again until the helper is initialised once more.
        assertThrows(IllegalStateException::class.java) { PrinterUtils.startPrinting("a", {}, {}) }
    }

    @Test
    fun everyTemplateOpensALayoutForItsNumberOfPhotos() {
        val lists = listOf(Util.mImgDataList0, Util.mImgDataList1, Util.mImgDataList2, Util.mImgDataList3, Util.mImgDataList4,
            Util.mImgDataList5, Util.mImgDataList6, Util.mImgDataList7, Util.mImgDataList8)
        for ((tab, list) in lists.withIndex()) {
            for (template in list) {
                // Tab 0, the home grid, mixes photo counts. Tab n lists templates for n + 1
                // photos, so mImgDataList2 holds three-photo templates.
                if (tab > 0) assertEquals(tab + 1, template.type)
                val layouts = PuzzleUtils.getPuzzleLayouts(template.type)
                // Each template's typePosition must index a layout with that many areas. For
                // example, a type-3 template needs layouts[typePosition].areaCount to be 3.
                assertEquals(template.type, layouts[template.typePosition].areaCount)
            }
        }
        // the editor's first layout: slanted up to three photos, straight above
        assertEquals(3, PuzzleUtils.getPuzzleLayout(0, 3, 0).areaCount)
        // Nine photos are beyond the slanted range, so type 1 yields a straight layout with nine
        // areas.
        assertEquals(9, PuzzleUtils.getPuzzleLayout(1, 9, 0).areaCount)
    }

    @Test
    fun convertBitmapToFileWritesADecodablePicture() {
        val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)
        val file = BitmapToFileUtil.convertBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, 100, "puzzle.png")
        // The written file decodes back to the bitmap's 30-pixel width.
        assertEquals(30, BitmapFactory.decodeFile(file.path).width)
    }
}

/*
 * Builds one activity with Robolectric's native graphics on a 411 by 891 dp screen and lets the
 * main looper and other threads run for about three seconds. It then draws the window into a
 * bitmap and saves it as a PNG.
 */
package com.wedding.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric, its host here, and writes a PNG of what the screen shows
 * (not a test: run it by name, see README.md). -Dactivity=<class> starts that activity instead of
 * the launcher; -Dscreenshot=<file> sets where the PNG goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Without the property, this takes the first activity the package declares for MAIN and
        // LAUNCHER; first() throws when there is none.
        val name = System.getProperty("activity") ?: context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0
        ).first().activityInfo.name
        // The class is only known at run time and the cast is not checked, so a class that is not
        // an Activity fails only when Robolectric builds it.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>).setup().get()
        // let background loading (images) finish, as a device would while the user looks
        repeat(30) {
            // Each round sleeps in real time so background threads can progress, then moves the
            // looper's clock 100 ms on and runs what falls due; 30 rounds give about 3 s of each.
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val screen = activity.window.decorView
        // The decor view has the size of the configured screen in pixels, from the layout that
        // setup() ran.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}

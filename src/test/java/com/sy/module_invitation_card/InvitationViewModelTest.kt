/*
 * Checks that sharing an invitation card writes it as a PNG and hands it to a chosen app through a
 * chooser. The view model's save runs in the background and reports through a callback. So the
 * test pumps the main looper until that callback fires. Then it reads the started chooser intent
 * down to the content URI and the file it names.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvitationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun sharingWritesTheCardAndOffersItToTheChosenApp() {
        // Stays null until save's callback runs, so the loop below can tell "not finished" apart
        // from a false result.
        var saved: Boolean? = null
        val loading = mutableStateOf(false)
        InvitationViewModel().save(context, card2(context), loading, share = true, packageName = "com.tencent.mm") { saved = it }
        // The loop polls for about five seconds at most (100 rounds of 50 ms). Idling the main
        // looper on each round lets callbacks posted from the background work run.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (saved != null) break
            Thread.sleep(50)
        }
        assertEquals(true, saved)
        // The loading flag must be cleared again once the save has finished, whether or not it
        // succeeded.
        assertEquals(false, loading.value)
        // nextStartedActivity removes and returns the most recently started intent, which here is
        // the share chooser.
        val chooser = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT. Its package, type and
        // stream are checked on that inner intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.tencent.mm", send.`package`)
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The authority is the app's package name followed by ".fileProvider". The manifest's
        // provider must use exactly this string.
        assertEquals(context.packageName + ".fileProvider", uri.authority)
        // The file is looked up under the directory that getInvitationCard returns, using the
        // URI's last segment. So the shared name and the file on disk must match.
        val written = File(getInvitationCard(context), uri.lastPathSegment!!)
        assertTrue(written.length() > 0)
    }
}

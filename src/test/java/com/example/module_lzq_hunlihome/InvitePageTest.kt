/*
 * Robolectric tests that host the invitation home page in two ways, as a support fragment and as a
 * platform fragment. Using Compose semantics, they check that the covers form a two-column grid
 * and that tapping the third starts the card editor with card 3. Both tests share one check, which
 * reads the started intent back with Gson.
 */
package com.example.module_lzq_hunlihome

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.example.module_lzq_hunlihome.fragment.Fragment_hunlihome
import com.example.module_lzq_hunlihome.fragment.InvitationFragment
import com.google.gson.GsonBuilder
import com.sy.module_invitation_card.InvitationCardData
import com.sy.module_invitation_card.InvitationCardEditActivity
import com.sy.module_invitation_card.UriJsonAdapter
import com.sy.module_invitation_card.card3
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invitation home page on a 411dp wide phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InvitePageTest {
    /**
     * The rule is empty because each test builds its own activity; it finds whatever Compose
     * content that activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Two covers side by side in the first row, the third below; tapping it opens the editor on card 3. */
    private fun checkGridAndOpenThirdCard(host: Activity) {
        compose.waitForIdle()
        // The covers are taken as the clickable nodes in screen order, so indexes 0, 1 and 2 are
        // the first three covers.
        val covers = compose.onAllNodes(hasClickAction())
        val first = covers[0].fetchSemanticsNode().boundsInRoot
        val second = covers[1].fetchSemanticsNode().boundsInRoot
        val third = covers[2].fetchSemanticsNode().boundsInRoot
        // Equal tops put the first two covers in one row; an equal left and a top below the first
        // cover's bottom put the third at the start of the next row.
        assertEquals(first.top, second.top)
        assertEquals(first.left, third.left)
        assertEquals(true, third.top > first.bottom)
        covers[2].performClick()
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(InvitationCardEditActivity::class.java.name, started.component!!.className)
        // The card holds Uri values, so it is decoded with the UriJsonAdapter registered for Uri.
        val card = GsonBuilder().registerTypeAdapter(android.net.Uri::class.java, UriJsonAdapter()).create()
            .fromJson(started.getStringExtra("INVITATION_CARD_DATA"), InvitationCardData::class.java)
        val expected = card3(host)
        // Only the date is taken from the decoded card, so every other field must equal card3's.
        assertEquals(expected.copy(date = card.date), card)
    }

    @Test
    fun homePageFragmentShowsTheCardsAndOpensOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, Fragment_hunlihome()).commitNow()
        checkGridAndOpenThirdCard(activity)
    }

    @Test
    fun invitationFragmentShowsTheCardsAndOpensOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // a screen with its own content, as an app's activity has
        activity.setContentView(android.widget.FrameLayout(activity).apply { id = android.R.id.list })
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(android.R.id.list, InvitationFragment()).commitNow()
        checkGridAndOpenThirdCard(activity)
    }
}

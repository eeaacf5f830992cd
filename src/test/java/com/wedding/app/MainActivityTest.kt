/*
 * Checks under Robolectric that MainActivity opens with three labelled tabs and Fragment_hunlihome
 * in viewContainer. It then checks that selecting the second and third tab puts Fragment_hunlitwo
 * and then Fragment_hunlithree there.
 */
package com.wedding.app

import com.example.module_lzq_hunlihome.fragment.Fragment_hunlihome
import com.example.module_lzq_hunlitwo.R
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlithree
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlitwo
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnTheInvitationsAndSwitchesToTheOtherHomePages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda, so every check looks the fragment up again rather than keeping the one shown
        // first.
        val page = { activity.supportFragmentManager.findFragmentById(R.id.viewContainer) }
        val tabs = activity.findViewById<TabLayout>(R.id.normalBar)!!
        assertEquals(listOf("请柬", "婚礼", "预算"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(page() is Fragment_hunlihome)
        tabs.getTabAt(1)!!.select()
        // Runs what the selection queued on the main looper, such as a committed fragment
        // transaction, before the page is read.
        ShadowLooper.idleMainLooper()
        assertTrue(page() is Fragment_hunlitwo)
        tabs.getTabAt(2)!!.select()
        ShadowLooper.idleMainLooper()
        assertTrue(page() is Fragment_hunlithree)
    }
}

// Stand-in for com.fenghuajueli.libbasecoreui (not served by any registry): a small working replacement
// written from its callers, with only the members they use.
package com.fenghuajueli.libbasecoreui.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val INTERVAL_MS = 500L
    private var lastAccepted = -INTERVAL_MS

    /** True for a click within INTERVAL_MS of the last accepted one; such a click should be dropped. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAccepted < INTERVAL_MS) return true
        lastAccepted = now
        return false
    }
}

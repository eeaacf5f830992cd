package com.wedding.app

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast: a plain Toast's text, or the message view of utilcodex's ToastUtils. */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

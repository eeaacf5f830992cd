/*
 * Test helpers that act as the user on dialogs, permission prompts and lists, and read back
 * toasts. Each action runs the main looper afterwards, so its effects are in place when the test
 * checks; tapItem runs it before as well. forgetLastTaps resets PictureSelector's double-tap guard
 * between tests.
 */
package com.wedding.app

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast: a plain Toast's text, or the message view of utilcodex's ToastUtils. */
fun latestToast(): String? {
    // Null only when no toast was shown at all.
    val toast = ShadowToast.getLatestToast() ?: return null
    // A toast with its own view has no text in the shadow, so the message is read from that view
    // instead.
    return ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Taps a button (DialogInterface.BUTTON_…) of the alert dialog on screen. */
fun tapDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    ShadowLooper.idleMainLooper()
}

/** The user answers the activity's latest permission request: all granted, or all refused. */
fun answerPermissions(activity: Activity, granted: Boolean = true) {
    val asked = shadowOf(activity).lastRequestedPermission
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every requested permission gets the same answer, and the request code and permission list go
    // back unchanged.
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
    ShadowLooper.idleMainLooper()
}

/** Taps the item at position of a RecyclerView on screen. */
fun tapItem(list: RecyclerView, position: Int) {
    // Runs pending layout first so the holder is bound; a position that is not laid out gives null
    // and the !! throws.
    ShadowLooper.idleMainLooper()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    ShadowLooper.idleMainLooper()
}

/**
 * Forgets the last tap of the guards against double taps (PictureSelector's DoubleUtils): they keep
 * it for the whole JVM, while every test's clock starts at the same time.
 */
fun forgetLastTaps() {
    // A static field set through reflection, so the receiver is null; this throws if the field is
    // renamed or is no longer a long.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600L)
}

/*
 * Checks which requested permissions are still denied and runs the action at once when none are.
 * Otherwise, a confirming button in the dialog registers a one-off launcher on the activity's
 * result registry. That launcher requests only the missing permissions and unregisters itself when
 * the result arrives. The gallery helpers choose the permission set for the running Android
 * version.
 */
package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Runs an action that needs runtime permissions: when some are not granted yet, a dialog says why
 * (title, message), the missing ones are asked for, and the action runs once all are granted; a
 * refusal is told to the user.
 */
object AllowPermissionUseCase {
    /**
     * Appended to every registry key, so each request registers under a fresh key and never
     * replaces an earlier launcher.
     */
    private var requests = 0

    /** Reading the gallery's photos: READ_MEDIA_IMAGES from Android 13, the storage permissions before. */
    private fun galleryPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun useGallery(activity: FragmentActivity, title: String, message: String, action: () -> Unit) =
        requestWithPreviewDialogMulti(activity, galleryPermissions(), title, message, action)

    @JvmStatic
    fun useGalleryImages(activity: FragmentActivity, action: () -> Unit) =
        useGallery(activity, "相册", "选择照片需要读取相册的权限", action)

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        activity: FragmentActivity,
        permissions: List<String>,
        title: String,
        message: String,
        action: () -> Unit
    ) {
        // Only denied permissions go on: with READ granted and WRITE not, the dialog leads to a
        // request for WRITE alone.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            action()
            return
        }
        // The cancel button has no listener; it only dismisses the dialog, and the action does not
        // run.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("去授权") { _, _ -> request(activity, missing, action) }
            .show()
    }

    private fun request(activity: FragmentActivity, missing: List<String>, action: () -> Unit) {
        // lateinit lets the callback refer to its own launcher, which exists only once register
        // returns.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Registering straight on the registry is allowed after the activity has started. Such a
        // registration is not tied to a lifecycle, which is why the callback unregisters it.
        launcher = activity.activityResultRegistry.register(
            "AllowPermissionUseCase" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // An empty result map counts as refused. Otherwise every requested permission must be
            // granted: one of two denied shows the toast.
            if (result.isNotEmpty() && result.values.all { it }) {
                action()
            } else {
                Toast.makeText(activity, "权限被拒绝，无法使用该功能", Toast.LENGTH_SHORT).show()
            }
        }
        // The contract takes the missing list as a String array.
        launcher.launch(missing.toTypedArray())
    }
}

/*
 * Exercises the permission helper, which shows an explanation dialog before it asks the system for
 * permissions. The action runs only once every permission is held. A refusal shows a toast, while
 * dismissing the dialog asks for nothing. Permissions that are already granted skip the dialog and
 * are left out of the request.
 */
package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.wedding.app.answerPermissions
import com.wedding.app.latestToast
import com.wedding.app.tapDialogButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh activity and a run
     * counter starting at 0.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var runs = 0

    @Test
    fun aRefusalOrACancelRunsNothingAndARefusalIsTold() {
        AllowPermissionUseCase.useGallery(activity, "媒体库", "请开启必要权限") { runs++ }
        // The negative button dismisses the explanation, so no system request follows and the
        // action does not run.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE)
        AllowPermissionUseCase.useGallery(activity, "媒体库", "请开启必要权限") { runs++ }
        // The default button lets the request go through to the system, where answerPermissions
        // then refuses it.
        tapDialogButton()
        answerPermissions(activity, granted = false)
        assertEquals(0, runs)
        // Only the refusal produces this toast. The earlier cancel adds no message of its own.
        assertEquals("权限被拒绝，无法使用该功能", latestToast())
    }

    @Test
    fun grantedPermissionsRunTheActionAtOnceAndOnlyMissingOnesAreAsked() {
        // Camera is granted beforehand, so the request below finds nothing missing and runs the
        // action at once, without a dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        AllowPermissionUseCase.requestWithPreviewDialogMulti(activity, listOf(Manifest.permission.CAMERA), "t", "m") { runs++ }
        assertEquals(1, runs)
        AllowPermissionUseCase.requestWithPreviewDialogMulti(
            activity, listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), "t", "m") { runs++ }
        tapDialogButton()
        // Camera is already held, so only the record-audio permission reaches the system request.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(activity)
        assertEquals(2, runs)
    }
}

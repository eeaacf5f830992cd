/*
 * Wraps onDismiss as a no-argument callback that only forwards the call.
 */
package com.sy.module_invitation_card

internal class DismissCropDialog(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}

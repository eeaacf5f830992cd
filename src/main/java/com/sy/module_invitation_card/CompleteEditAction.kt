/*
 * Wraps a supplied callback so each invocation forwards to it unchanged.
 */
package com.sy.module_invitation_card

class CompleteEditAction(
    private val onCompleteEdit: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCompleteEdit()
    }
}

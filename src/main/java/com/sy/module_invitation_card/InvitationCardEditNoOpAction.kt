/*
 * Stateless singleton that ignores each invocation, for callbacks needing no effect.
 */
package com.sy.module_invitation_card

object InvitationCardEditNoOpAction : () -> Unit {
    override fun invoke() {
    }
}

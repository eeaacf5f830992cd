/*
 * Emits true into cropFlow from a new coroutine on scope, so the caller returns without
 * suspending.
 */
package com.sy.module_invitation_card

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class EmitCropFlowTrue(
    private val scope: CoroutineScope,
    private val cropFlow: MutableStateFlow<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If cropFlow already holds true, collectors see no new value, because StateFlow skips
        // equal values.
        scope.launch { cropFlow.emit(true) }
    }
}

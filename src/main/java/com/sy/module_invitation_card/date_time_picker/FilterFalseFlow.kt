/*
 * Passes on only the false values of the upstream Boolean flow, in their order; each true value is
 * dropped.
 */
package com.sy.module_invitation_card.date_time_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFalseFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            if (!it) {
                collector.emit(it)
            }
        }
    }
}

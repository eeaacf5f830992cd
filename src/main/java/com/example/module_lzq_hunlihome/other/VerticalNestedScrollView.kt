/*
 * Lets a header slide away as the content below it scrolls. NestedScrollViewState sits in the
 * nested scroll chain through its connection, taking upward scroll for the header before the
 * content and downward scroll after it. The Layout measures the header, stores its height into the
 * state, and places header and content shifted by the state's offset. Only offset is saved;
 * headerHeight is filled in again by each measure pass.
 */
package com.example.module_lzq_hunlihome.other

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * How far the header bar of a VerticalNestedScrollView is scrolled away (offset, 0 down to minus its
 * height). Scrolling the content up first hides the header; scrolling down shows it again once the
 * content is back at its top.
 */
@Stable
class NestedScrollViewState(initialOffset: Float = 0f) {
    /**
     * Read only in the placement block, so a change re-places the children without measuring them
     * again.
     */
    var offset by mutableFloatStateOf(initialOffset)
        private set
    internal var headerHeight = 0f

    internal val connection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Negative y is an upward drag; anything else passes to the content untouched.
            if (available.y >= 0) return Offset.Zero
            return Offset(0f, scrollBy(available.y))
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Only the downward scroll the content leaves over, once it has reached its top,
            // brings the header back.
            if (available.y <= 0) return Offset.Zero
            return Offset(0f, scrollBy(available.y))
        }
    }

    /** Moves the header by delta within its range and returns how much of delta that took. */
    private fun scrollBy(delta: Float): Float {
        val old = offset
        // For example, with headerHeight 100, offset -80 and delta -50, offset becomes -100 and
        // -20 is returned, so the content gets the other -30.
        offset = (offset + delta).coerceIn(-headerHeight, 0f)
        return offset - old
    }

    companion object {
        val Saver: Saver<NestedScrollViewState, Float> = Saver(save = { it.offset }, restore = { NestedScrollViewState(it) })
    }
}

@Composable
fun rememberNestedScrollViewState(): NestedScrollViewState =
    rememberSaveable(saver = NestedScrollViewState.Saver) { NestedScrollViewState() }

/**
 * A header bar above content, in the height it is given; the content gets that whole height (so a
 * lazy list or grid inside is bounded) and its nested scrolling moves the header out and back.
 */
@Composable
fun VerticalNestedScrollView(
    modifier: Modifier = Modifier,
    currentState: NestedScrollViewState,
    headerBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Layout(
        content = {
            Box { headerBar() }
            Box { content() }
        },
        modifier = modifier.clipToBounds().nestedScroll(currentState.connection)
    ) { measurables, constraints ->
        val free = constraints.copy(minHeight = 0)
        // Unbounded height lets the header take its natural height, which sets the range of
        // offset.
        val header = measurables[0].measure(free.copy(maxHeight = Constraints.Infinity))
        currentState.headerHeight = header.height.toFloat()
        val body = measurables[1].measure(free)
        // An unbounded parent gets header plus content; a bounded one keeps its own height and
        // clips what is shifted out.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else header.height + body.height
        layout(constraints.maxWidth, height) {
            val top = currentState.offset.roundToInt()
            header.place(0, top)
            body.place(0, top + header.height)
        }
    }
}

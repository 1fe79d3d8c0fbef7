/*
 * Sizes its node to the full maximum width and height of the incoming constraints and places
 * nothing, so any children are neither measured nor shown.
 */
package app.ui.layout2

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * Empty layout which takes all the given space.
 */
internal object FixedSizeMeasurePolicy : MeasurePolicy {
    /**
     * For example, constraints with a maximum of 300 by 200 give a 300 by 200 result with no
     * alignment lines.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        return layout(width, height, emptyMap()) {}
    }
}

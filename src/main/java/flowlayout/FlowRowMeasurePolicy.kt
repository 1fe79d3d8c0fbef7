/*
 * Wraps children into rows: each child is measured in order and starts a new line when it would
 * overflow the max width. Measuring records every line's children, height and top offset;
 * placement then arranges each line horizontally and aligns each child vertically within its line.
 */
package flowlayout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class FlowRowMeasurePolicy(
    val horizontalSpacing: Float,
    val mainAxisArrangement: SizeMode,
    val verticalSpacing: Float,
    val horizontalAlignment: LineAlignment,
    val verticalAlignment: LineAlignment,
    val crossAxisAlignment: MobileVersionLambda
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // These three are parallel per-line lists; linePlaceables, lineMain and lineCross track
        // the open line until addLine resets them.
        val lines = mutableListOf<List<Placeable>>()
        val lineCrossSizes = mutableListOf<Int>()
        val lineCrossOffsets = mutableListOf<Int>()
        val linePlaceables = mutableListOf<Placeable>()
        var mainAxisUsed = 0
        var crossAxisTotal = 0
        var lineMain = 0
        var lineCross = 0

        // Spacing precedes every line but the first: heights 40 and 30 with spacing of 8 px give
        // tops 0 and 48 and a total of 78.
        fun addLine() {
            if (lines.isNotEmpty()) crossAxisTotal += verticalSpacing.dp.roundToPx()
            lines.add(linePlaceables.toList())
            lineCrossSizes.add(lineCross)
            lineCrossOffsets.add(crossAxisTotal)
            crossAxisTotal += lineCross
            mainAxisUsed = maxOf(mainAxisUsed, lineMain)
            linePlaceables.clear()
            lineMain = 0
            lineCross = 0
        }

        val minMain = constraints.minWidth
        val maxMain = constraints.maxWidth
        val minCross = constraints.minHeight
        val maxCross = constraints.maxHeight

        val childConstraints = Constraints(maxWidth = maxMain)

        for (measurable in measurables) {
            val p = measurable.measure(childConstraints)
            // The first child of a line never breaks it; e.g. max 100, spacing 8, widths 50 then
            // 45: 50 + 8 + 45 = 103 > 100, so 45 starts line two.
            if (linePlaceables.isNotEmpty() && lineMain + horizontalSpacing.dp.roundToPx() + p.width > maxMain) {
                addLine()
            }
            if (linePlaceables.isNotEmpty()) lineMain += horizontalSpacing.dp.roundToPx()
            linePlaceables.add(p)
            lineMain += p.width
            lineCross = maxOf(lineCross, p.height)
        }

        if (linePlaceables.isNotEmpty()) {
            addLine()
        }

        // Fills the max width only for Expand under a bounded max; otherwise takes the widest
        // line, at least minWidth.
        val w = if (maxMain != Int.MAX_VALUE && mainAxisArrangement == SizeMode.Expand) maxMain else maxOf(mainAxisUsed, minMain)
        val h = maxOf(crossAxisTotal, minCross)

        return layout(w, h) {
            // Each size includes the gap after its child except the last, so widths 30 and 40 with
            // spacing 8 give sizes 38 and 40 for the arrangement.
            lines.forEachIndexed { lineIndex, placeables ->
                val sizes = IntArray(placeables.size) { idx ->
                    placeables[idx].width + if (idx < placeables.lastIndex) with(this@measure) { horizontalSpacing.dp.roundToPx() } else 0
                }
                val positions = IntArray(placeables.size)
                // every line but the last uses the first alignment, the last line the second
                val arrangement = if (lineIndex < lines.lastIndex) horizontalAlignment.arrangement else verticalAlignment.arrangement
                with(arrangement) {
                    this@measure.arrange(w, sizes, positions)
                }
                placeables.forEachIndexed { i, placeable ->
                    val y = when (crossAxisAlignment) {
                        MobileVersionLambda.Start -> 0
                        // Centering rounds the half difference: a 25 px child in a 40 px line gets
                        // y = 8.
                        MobileVersionLambda.Center -> ((lineCrossSizes[lineIndex] - placeable.height) / 2f).roundToInt()
                        MobileVersionLambda.End -> lineCrossSizes[lineIndex] - placeable.height
                    }

                    placeable.placeRelative(positions[i], y + lineCrossOffsets[lineIndex])
                }
            }
        }
    }
}

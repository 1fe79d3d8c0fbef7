/*
 * Applies a requested selection range to a text field value and reports whether it was applied.
 * Unless relativeToOriginal is set, offsets are first mapped through offsetMapping. The result is
 * compared with the current selection and, when it lies within the text, written through
 * layoutState.r as a new F0.u_2.
 */
package app.util2

import F.W0_2
import F.X_2

class SelectionRangeUpdater(
    val offsetMapping: F0.n_2,
    val editable: Boolean,
    val textFieldValue: F0.u_2,
    val selectionController: G.D_2,
    val layoutState: W0_2
)
    : Function3<Int, Int, Boolean, Boolean> {
    override fun invoke(start0: Int, end0: Int, relativeToOriginal: Boolean): Boolean {
        var start = start0
        var end = end0
        // Offsets in the transformed text are mapped back to the original text.
        if (!relativeToOriginal) start = offsetMapping.a(start)
        if (!relativeToOriginal) end = offsetMapping.a(end)

        if (editable) {
            val selection = textFieldValue.b
            // The selection Long packs start in the high 32 bits and end in the low 32; an
            // unchanged range returns false.
            if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                val min = if (start > end) end else start
                val noHandle = X_2.None
                // Both ends must lie within 0..text length in either order, so (5, 2) checks 2 and
                // 5.
                if (min >= 0) {
                    val max = if (start < end) end else start
                    val text = textFieldValue.a
                    if (max <= text.q.length) {
                        // A non-empty range from transformed text calls f; otherwise the handle is
                        // hidden with k(None).
                        if (!relativeToOriginal && start != end) {
                            selectionController.f()
                        } else {
                            selectionController.d?.k = false
                            selectionController.k(noHandle)
                        }
                        layoutState.r.invoke(F0.u_2(text, i4.c_2.c(start, end), null))
                        return true
                    }
                }
                // Out-of-range requests hide the handle and return false.
                selectionController.d?.k = false
                selectionController.k(noHandle)
            }
        }
        return false
    }
}

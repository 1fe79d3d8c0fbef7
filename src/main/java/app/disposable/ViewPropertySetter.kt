/*
 * Serves two unrelated callbacks through one (Any?, Any?) -> Any? function. type, fixed at
 * construction, decides how target, receiver and value are cast, so a mismatched pairing throws
 * ClassCastException.
 */
package app.disposable

import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

/**
 * For [type] 0, applies a layout direction to the view held in [target]; otherwise finds the first
 * of the strings in [target] that occurs at or after an index and returns its position and length.
 */
class ViewPropertySetter(
    private val type: Int,
    private val target: Any,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, value: Any?): Any? {
        when (type) {
            0 -> {
                // The Ref must hold a holder, or !! throws.
                val view = (target as Ref<*>).value!! as AndroidViewHolder<*>
                view.setLayoutDirection(
                    when (value as LayoutDirection) {
                        LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                        LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
                    }
                )
                // Returns Unit because the shared signature must produce a value.
                return Unit
            }
            else -> {
                val text = receiver as CharSequence
                val startIndex = (value as Number).toInt()
                val strings = target as List<String>
                var match: Pair<Int, String>? = null
                // One string uses indexOf directly. For example, text "abcab" with start 1 and
                // strings [ab] finds index 3 and returns 3 to 2.
                if (strings.size == 1) {
                    val string = strings.single()
                    val index = text.indexOf(string, startIndex, false)
                    if (index >= 0) {
                        match = index to string
                    }
                } else {
                    // Each index from startIndex (negatives clamped to 0) through text.length is
                    // tried. At each index the first string in list order that matches
                    // case-sensitively wins, so text "abc" with [a, ab] yields 0 to 1.
                    val indices = startIndex.coerceAtLeast(0)..text.length
                    if (text is String) {
                        for (index in indices) {
                            val string = strings.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                            if (string != null) {
                                match = index to string
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val string = strings.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                            if (string != null) {
                                match = index to string
                                break
                            }
                        }
                    }
                }
                // Null when nothing matches; otherwise the match index paired with the matched
                // string's length, not the string.
                return match?.let { it.first to it.second.length }
            }
        }
    }
}

/*
 * Kind 0 returns a packed offset whose x comes from the captured horizontal alignment and whose y
 * is 0. Any other kind composes the captured entry's content or skips it.
 */
package app.ui.layout

class SizeOffsetLambda(val kind: Int, val captured: Any) :
    Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                // Aligns the width packed in the upper 32 bits of the size.
                val totalSize = p1 as N0.i_2
                val layoutDirection = p2 as N0.j_2
                val shifted = totalSize.a shr 32
                // For a = 0x00000064000000C8, the shift gives 100 as the width handed to the
                // alignment.
                val unpackedValue = shifted.toInt()
                val offsetX = (captured as Y.a_2.b_2).a(0, unpackedValue, layoutDirection)
                val offsetY = 0
                val packed = B.Q_2.e(offsetX, offsetY)
                N0.g_2(packed)
            }

            else -> {
                val composer = p1 as M.l_2
                val changedFlags = (p2 as Number).toInt()

                // Uses the same skip rule as the sibling lambdas: only flags whose 0xb bits equal
                // 2, with composer.t() true, skip.
                if ((changedFlags and 0xb) != 2 || !composer.t()) {
                    val entry = captured as L1.h_2
                    (entry.r as N1.d_2.a_2).A.invoke(entry, composer, 8)
                } else {
                    composer.z()
                }

                Unit
            }
        }
    }
}

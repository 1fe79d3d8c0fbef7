/*
 * Each kind casts captured and p1 to its own types. Kinds 3 and 4 return a computed value, while
 * the others return Unit after a side effect. Kind 0 records align and unbounded=false, kind 1
 * sets a flag on captured, and kind 2 calls i with Unit.
 */
package app.ui.layout

import androidx.compose.ui.platform.f0_2

// One-argument lambda whose behaviour is selected by the kind.
class AlignLambda(
    val kind: Int,
    val captured: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = p1 as f0_2
                val alignment = captured as Y.a_2.b_2
                receiver.a.b(alignment, "align")
                receiver.a.b(false, "unbounded")
                Unit
            }

            1 -> {
                (captured as F2.b_2).A_3 = true
                Unit
            }

            2 -> {
                (captured as za.b_2).i(Unit)
                Unit
            }

            3 -> {
                return C.l_2(1, captured as M.r_2)
            }

            4 -> {
                // Maps the height packed in the lower 32 bits of the size to a vertical offset.
                val transform = captured as Function1<Any?, Any?>
                val size = p1 as N0.i_2
                // Masking keeps the low 32 bits, so for a = 0x00000064000000C8 the transform gets
                // 200.
                val unpackedValue = (size.a and 0xFFFFFFFFL).toInt()
                val result = transform(unpackedValue)
                val offsetX = 0
                val offsetY = (result as Number).toInt()
                // The x part is fixed at 0, so the result only moves vertically, by the number the
                // transform returns.
                val packed = B.Q_2.e(offsetX, offsetY)
                return N0.g_2(packed)
            }

            5 -> {
                val decodeException = captured as k0.b_2
                val frameReader = p1 as b0.p_2
                val shouldExit = decodeException.a() == 1
                // Passes false when a() is exactly 1 and true for any other value.
                frameReader.a(!shouldExit)
                Unit
            }

            else -> {
                val state = captured as M.h0_2<Any?>
                val source = p1 as r0.q_2
                val mappedKey = i4.c_2.r(source)
                val value = c0.c_2(mappedKey)
                state.setValue(value)
                Unit
            }
        }
    }
}

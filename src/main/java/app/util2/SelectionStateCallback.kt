/*
 * Two callbacks share one state holder: case 0 wraps the state and source in an M0_2, and case 1
 * converts an incoming size through density.y0 and stores the result in state.
 */
package app.util2

import F.M0_2

class SelectionStateCallback private constructor(
    val caseId: Int,
    val state: M.h0_2<Any?>,
    val payload: Any?,
) : (Any?) -> Any? {

    constructor(state: M.h0_2<Any?>, source: z.k_2) : this(0, state, source)

    constructor(density: N0.b_2, state: M.h0_2<Any?>) : this(1, state, density)

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                M0_2(state, payload as z.k_2)
            }

            else -> {
                val size = (value as N0.f_2).a
                val width = N0.f_2.b(size)
                val density = payload as N0.b_2
                // Width and height are converted separately and then repacked by i4.x_2.c.
                val packedSize = i4.x_2.c(density.y0(width), density.y0(N0.f_2.a(size)))
                state.value = N0.i_2(packedSize)
                Unit
            }
        }
    }
}

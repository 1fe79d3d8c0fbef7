/*
 * Kind 0 returns an N0.g_2 built from the alignment's packed result. The other branch returns Unit
 * after either composing or skipping.
 */
package app.ui.layout

/**
 * Two-argument lambda: kind 0 aligns a size through the captured alignment,
 * any other kind composes the captured content.
 */
class OffsetLambda(val kind: Int, val captured: Any) :
    Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val totalSize = p1 as N0.i_2
                val layoutDirection = p2 as N0.j_2
                val unpackedValue = totalSize.a
                // The full packed size goes in unchanged with 0L as the first argument, unlike the
                // sibling lambdas that unpack one half.
                val packed = (captured as Y.a_2).a(0L, unpackedValue, layoutDirection)
                N0.g_2(packed)
            }
            else -> {
                val composer = p1 as M.l_2
                val changedFlags = (p2 as Number).toInt()

                // Composition is skipped only when the 0xb bits equal 2 and composer.t() is true.
                // Flags of 2 or 6 can skip, while 3 always composes.
                if ((changedFlags and 0xb) != 2 || !composer.t()) {
                    A5.a_2.g(
                        d0.h_2.j(Y.h_2.a_2.q, false, Q0.d_2.q),
                        U.c_2.b(composer, -533674951, Q0.e_2(captured as M.h0_2<*>)),
                        composer,
                        48
                    )
                } else {
                    composer.z()
                }

                Unit
            }
        }
    }
}

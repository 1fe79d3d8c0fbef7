package app.ui.layout

object ColumnMeasurePolicies {

    // Policy shared by every call that uses the default arrangement and alignment.
    val DefaultColumnPolicy: A.h0_2 = F3.d_2.T(
        0f,
        Arrangement.HorizontalArrangementImpl(Y.a_2.a_3.l),
        A.W_2.Vertical,
        ArrangeLambda
    )

    /**
     * Returns the shared default policy when the arrangement is A.b_2.c and the alignment
     * is Y.a_2.a_3.l, otherwise builds a vertical policy; the result is remembered in the composition.
     */
    fun rememberColumnMeasurePolicy(
        verticalArrangement: A.b_2.l_2,
        horizontalAlignment: Y.b_2.a_2,
        composer: M.l_2
    ): r0.B_2 {
        // The two group starts here are closed by the two composer.H() calls below; starts and
        // ends must stay paired.
        composer.f(1089876336)
        composer.f(511388516)
        // Non-short-circuit or, so both J calls always run and both arguments are recorded.
        val changed = composer.J(verticalArrangement) or composer.J(horizontalAlignment)
        var result = composer.g()

        // Recomputes when an input changed or when nothing has been stored yet (the empty marker).
        if (changed || result === M.l_2.a_2.a) {
            // Default inputs reuse the one shared instance instead of building a new policy.
            result = if (verticalArrangement == A.b_2.c && horizontalAlignment == Y.a_2.a_3.l) {
                DefaultColumnPolicy
            } else {
                F3.d_2.T(
                    verticalArrangement.a(),
                    Arrangement.HorizontalArrangementImpl(horizontalAlignment),
                    A.W_2.Vertical,
                    VerticalArrangementLambda(verticalArrangement)
                )
            }
            // Stores the new policy so later compositions with the same inputs reuse it.
            composer.E(result)
        }

        composer.H()
        val policy = result as r0.B_2
        composer.H()
        return policy
    }

    // Arranges children with A.b_2.c, the arrangement of the default policy.
    object ArrangeLambda : Function5<Int, IntArray, N0.j_2, N0.b_2, IntArray, Unit> {
        override fun invoke(
            totalSize: Int,
            size: IntArray,
            layoutDirection: N0.j_2,
            density: N0.b_2,
            outPosition: IntArray
        ) {
            // Positions are written into outPosition; nothing is returned.
            A.b_2.c.b(density, totalSize, size, outPosition)
        }
    }
}

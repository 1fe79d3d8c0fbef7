package app.ui.layout

// Re-invokes A.n_2.a with the captured arguments and the given composer.
class ColumnComposable(
    val modifier: Y.h_2,
    val alignment: Y.a_2,
    val reverseLayout: Boolean,
    val arrangement: U.a_2,
    val changedFlags: Int,
    val spacing: Int
) : Function2<M.l_2, Int, Unit> {

    override fun invoke(composer: M.l_2, value: Int) {
        // Bit 0 is always set on top of changedFlags before the call is re-run; the incoming value
        // is not passed on.
        val flags = 1 or changedFlags

        A.n_2.a(
            modifier, alignment, reverseLayout, arrangement,
            composer, flags, spacing
        )
    }
}

package app.ui.layout

/**
 * Rule that turns [arrange]'s totalSize into an offset.
 */
abstract class Arrangement {

    /**
     * Computes the offset for the given size.
     * @param totalSize Size the offset is taken from
     * @param layoutDirection The current layout direction
     */
    abstract fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int

    object ZeroSpacing {
        const val value = 0
    }

    /**
     * Half of totalSize.
     */
    object CenterArrangement : Arrangement() {
        const val value = 0

        override fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int {
            // Integer division rounds toward zero: a totalSize of 7 gives 3.
            return totalSize / 2
        }
    }

    /**
     * 0 for left-to-right layouts, otherwise totalSize.
     */
    object StartArrangement : Arrangement() {
        const val value = 0

        override fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int {
            // Only Ltr yields 0; any other direction yields totalSize.
            return if (layoutDirection == N0.j_2.Ltr) 0 else totalSize
        }
    }

    /**
     * totalSize for left-to-right layouts, otherwise 0.
     */
    object EndArrangement : Arrangement() {
        const val value = 0

        override fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int {
            // Mirror of StartArrangement: Ltr gives totalSize, anything else gives 0.
            return if (layoutDirection != N0.j_2.Ltr) 0 else totalSize
        }
    }

    /**
     * Delegates to a horizontal alignment, which takes the layout direction into account.
     */
    class HorizontalArrangementImpl(val horizontal: Y.b_2.a_2) : Arrangement() {

        override fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int {
            // The first argument is always 0, so the whole totalSize is handed to the alignment.
            return horizontal.a(0, totalSize, layoutDirection)
        }
    }

    /**
     * Delegates to a vertical alignment; the layout direction is ignored.
     */
    class VerticalArrangementImpl(val vertical: Y.b_2.b_3) : Arrangement() {

        override fun arrange(totalSize: Int, layoutDirection: N0.j_2, density: r0.Q_2): Int {
            return vertical.a(0, totalSize)
        }
    }
}

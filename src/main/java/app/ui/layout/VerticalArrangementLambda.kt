package app.ui.layout

/**
 * Delegates to the captured vertical arrangement, which writes the positions into outPosition.
 */
class VerticalArrangementLambda(val arrangement: A.b_2.l_2) :
    Function5<Int, IntArray, N0.j_2, N0.b_2, IntArray, Unit> {

    override fun invoke(
        totalSize: Int,
        size: IntArray,
        layoutDirection: N0.j_2,
        density: N0.b_2,
        outPosition: IntArray
    ) {
        // The layout direction is not passed on; only density, total size, sizes and outPosition
        // are.
        arrangement.b(density, totalSize, size, outPosition)
    }
}

package ui.layout

/**
 * A representation of width x height.
 */
internal data class Size(val width: MobileVersionLambda, val height: MobileVersionLambda) {

    companion object {
        /**
         * Both dimensions are Undefined rather than a pixel value of zero.
         */
        val ZERO = Size(MobileVersionLambda.Undefined, MobileVersionLambda.Undefined)
    }
}

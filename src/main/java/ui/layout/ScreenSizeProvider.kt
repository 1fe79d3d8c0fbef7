package ui.layout

import android.content.Context

/**
 * A [SizeProvider] that uses the larger screen dimension for both width and height.
 */
internal class ScreenSizeProvider(
    private val context: Context,
) : SizeProvider {

    /**
     * Uses the larger side for both dimensions, so the size stays the same on rotation. For
     * example, 1080x2340 gives 2340x2340 pixels.
     */
    override suspend fun create(): Size {
        val displayMetrics = context.resources.displayMetrics
        val maxDimension = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = MobileVersionLambda.Pixels(maxDimension)
        return Size(dimension, dimension)
    }

    /**
     * Two providers are equal only when they share the same context.
     */
    override fun equals(other: Any?) = other is ScreenSizeProvider && context == other.context

    override fun hashCode() = context.hashCode()
}

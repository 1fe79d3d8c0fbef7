package ui.layout

/**
 * A [SizeProvider] that always returns a constant size.
 */
internal class ConstantSizeProvider(
    private val size: Size,
) : SizeProvider {

    /**
     * Returns the same instance on every call.
     */
    override suspend fun create() = size

    /**
     * Equality and hash follow the wrapped size.
     */
    override fun equals(other: Any?) = other is ConstantSizeProvider && size == other.size

    override fun hashCode() = size.hashCode()
}

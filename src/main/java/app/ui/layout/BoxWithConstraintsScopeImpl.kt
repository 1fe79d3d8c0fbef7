/*
 * Exposes a density and a packed constraints value to box content. Size bounds come back in
 * density-converted units, and alignment is delegated to A.j_2.a. Equality compares the density
 * directly and the constraints through N0.a_2.b.
 */
package app.ui.layout

import r0.Z_2

class BoxWithConstraintsScopeImpl(
    val density: Z_2,
    val constraints: Long
) : A.o_2, A.i_2 {

    // Bound read from the constraints and converted through the density, or infinity when absent.
    override fun b(): Float {
        return if (N0.a_2.d(constraints)) {
            density.b0(N0.a_2.h(constraints))
        } else {
            Float.POSITIVE_INFINITY
        }
    }

    override fun e(): Long = constraints

    override fun h(): Float {
        // Follows the same scheme as b(), but is gated by N0.a_2.c and reads N0.a_2.g. An
        // unbounded side gives positive infinity rather than a large finite number.
        return if (N0.a_2.c(constraints)) {
            density.b0(N0.a_2.g(constraints))
        } else {
            Float.POSITIVE_INFINITY
        }
    }

    override fun i(
        alignmentType: Y.h_2,
        alignment: Y.b_2
    ): Y.h_2 {
        return A.j_2.a.i(alignmentType, alignment)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxWithConstraintsScopeImpl) {
            return false
        }
        if (density != other.density) {
            return false
        }
        if (!N0.a_2.b(constraints, other.constraints)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes the constraints hash with the density hash scaled by 31.
        return constraints.hashCode() + density.hashCode() * 31
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + N0.a_2.k(constraints) + ")"
    }
}

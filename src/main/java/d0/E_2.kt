/*
 * Provides a single shared J whose createOutline ignores layoutDirection and density and builds
 * its y_2 from the size alone.
 */
@file:JvmName("E_2")

package d0

import N0.b_2
import N0.j_2

@JvmField
public val a: J = object : J {
    override fun createOutline(
        size: c0.f_2,
        layoutDirection: j_2,
        density: b_2
    ): y_2 = y_2.b_2(
        K1.a_2.O(size)
    )

    override fun toString() = "RectangleShape"
}

package app.ui.layout

import androidx.compose.ui.platform.f0_2

// Kind 0 records a fraction of 1 on the inspector info; any other kind yields 400L.
class FractionInspectorLambda(arity: Int, val kind: Int) :
    kotlin.jvm.internal.Lambda<Any>(arity), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Only kind 0 casts p1 to f0_2; other kinds ignore the argument.
            0 -> {
                (p1 as f0_2).a.b(1.0f, "fraction")
                Unit
            }

            else -> 400L
        }
    }
}

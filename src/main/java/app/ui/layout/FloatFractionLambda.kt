package app.ui.layout

import androidx.compose.ui.platform.f0_2

// Records the given fraction on the inspector info.
class FloatFractionLambda(val fraction: Float) : Function1<f0_2, Unit> {
    override fun invoke(p1: f0_2) {
        // The value goes through unchanged, so a fraction above 1 or below 0 is recorded as is.
        p1.a.b(fraction, "fraction")
    }
}

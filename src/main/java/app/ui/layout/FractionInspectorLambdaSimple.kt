package app.ui.layout

import androidx.compose.ui.platform.f0_2

// Records a fraction of 1 on the inspector info.
class FractionInspectorLambdaSimple(arity: Int) :
    kotlin.jvm.internal.Lambda<Unit>(arity), Function1<f0_2, Unit> {

    override fun invoke(p1: f0_2) {
        // The fraction is fixed at 1, unlike FloatFractionLambda, which records its captured
        // value.
        p1.a.b(1.0f, "fraction")
    }
}

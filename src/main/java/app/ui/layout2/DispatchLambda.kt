/*
 * One Function1 class whose behavior is picked by the integer kind fixed at construction, so a
 * single type can serve as several different callbacks. Each call casts the captured target and
 * the incoming argument to the types its branch expects, and it throws ClassCastException if they
 * differ.
 */
package app.ui.layout2

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.S_2

class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : Function1<Any, Any?> {
    /**
     * Kinds 3, 5 and 7 return the result of the call they make, and the other numbered kinds
     * return Unit. Any kind outside 0 through 7 falls through to the last branch.
     */
    override fun invoke(changed: Any): Any? {
        return when (kind) {
            0 -> {
                val receiver = changed as x0.w_2
                x0.t_2.a(receiver, target as String)
                // This runs after the string call on the same receiver, so the fixed value 5 is
                // applied second.
                x0.t_2.b(receiver, 5)
                Unit
            }

            1 -> {
                val popupLayout = target as Q0.A_2
                popupLayout.popupContentSize = changed as N0.i_2
                popupLayout.g()
                Unit
            }

            2 -> {
                val dispatcher = target as OnBackPressedDispatcher
                // Without a gesture in progress, looks up the last enabled callback; the result is not used.
                if (dispatcher.inProgressCallback == null) {
                    dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                }
                Unit
            }

            3 -> P0.h_2(1, target as S_2)
            4 -> {
                val drawColorFilterModifier = target as d0.K
                // This local shadows the parameter, so every call below goes to the cast receiver.
                val changed = changed as d0.t_2
                changed.r0(drawColorFilterModifier.r)
                changed.R(drawColorFilterModifier.s)
                changed.m(drawColorFilterModifier.t)
                // Three setters get a fixed 0f and two calls take no argument, while every other
                // setter copies one field of the target in the order shown.
                changed.A0(0f)
                changed.F(0f)
                changed.x(0f)
                changed.f0()
                changed.n0()
                changed.D(drawColorFilterModifier.u)
                changed.H0(drawColorFilterModifier.v)
                changed.z0(drawColorFilterModifier.w)
                changed.S(drawColorFilterModifier.x)
                changed.w0(drawColorFilterModifier.y)
                changed.o0(drawColorFilterModifier.z)
                changed.B0(drawColorFilterModifier.A)
                Unit
            }

            5 -> {
                return (changed as u9.B_2).m()
                    .h(
                        (target as r9.j_2).u()
                    )
            }

            6 -> {
                val value = (target as x0.h_2).a
                x0.t_2.b(changed as x0.w_2, value)
                Unit
            }

            7 -> {
                val p = target as x9.H_2
                p.w.a(
                    p,
                    changed as T9.c_2,
                    p.t
                )
            }

            else -> {
                // For kind 8 or any unlisted kind, the numeric argument is converted to Float, so
                // an Int 2 becomes 2.0f. The function stored in the target's value is then applied
                // to it, and its Float result is returned.
                val _transitionProgress =
                    (changed as Number).toFloat()
                val targetScrollItemRect = target as M.h0_2<*>
                @Suppress("UNCHECKED_CAST")
                val body =
                    targetScrollItemRect.value as (Float) -> Float
                body.invoke(_transitionProgress)
            }
        }
    }
}

/*
 * Packs eight parameterless actions into one class: caseId picks the branch, and the untyped state
 * and payload slots are cast as that branch needs. The secondary constructor fixes case 7 with the
 * visible state as state and the controller as payload. The branches include cycling an index,
 * visiting a hash set's occupied elements, building a child H9.e_2, formatting a lookup message
 * and reading Boolean states.
 */
package app.util2

import F.W0_2

/**
 * Multi-case function.
 */
class MultiCaseFunction0(
    val state: Any?,
    val caseId: Int,
    val payload: Any?,
) : () -> Any? {

    constructor(controller: b0.x_2, visibleState: M.h0_2<*>) : this(visibleState, 7, controller)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val fieldState = state as W0_2
                val controller = payload as b0.x_2
                if (!fieldState.b()) {
                    controller.b()
                } else {
                    val session = fieldState.d
                    // The session's b.b() runs only while session.a.b still holds this same
                    // session, so a replaced session does nothing.
                    if (session != null && session.a.b.get() == session) {
                        session.b.b()
                    }
                }
                true
            }
            1 -> {
                val index = state as M.h0_2<Any?>
                // Wraps past the array end: with size 3, index 2 becomes 0; an empty array makes
                // the modulo throw ArithmeticException.
                index.value = ((index.value as Number).toInt() + 1) % (payload as Array<*>).size
                Unit
            }

            2 -> {
                val set = state as t.r_2<*>
                val elements = set.b
                val metadata = set.a
                // Each metadata Long holds eight one-byte slot tags; words 0 through size-2 are
                // scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups that hold no occupied slots.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for every word before lastIndex and 7 when i equals
                            // lastIndex, because only then does the inverted difference have its
                            // sign bit set.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A tag below 128 has its high bit clear and marks an occupied
                                // slot; word 2, slot 3 maps to element 19.
                                if ((0xffL and slot) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (payload as M.B_2).o(element)
                                }
                                slot = slot shr 8
                            }
                            // Only the last word yields 7, so the loop ends once it has been
                            // processed.
                            if (slotCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }

            3 -> {
                val computation = (payload as ka.F_2).s as () -> Any?
                val type = computation.invoke() as na.g_2
                (state as la.g_2).m(type)
            }

            4 -> {
                val descriptor = state as H9.e_2
                val context = descriptor.z
                val components = context.a
                // The components are copied into a new G9.c_2, which becomes a child context with
                // the original b and c. The new H9.e_2 uses that child context and keeps this
                // descriptor's containing declaration and x.
                val copiedComponents = G9.c_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i, components.j, components.k, components.l, components.m, components.n, components.o,
                    components.p, components.q, components.r, components.s, components.t, components.u, components.v,
                    components.w
                )
                val childContext = G9.g_2(copiedComponents, context.b, context.c as Lazy<Nothing>)
                val containingDeclaration = descriptor.d_5()
                H9.e_2(childContext, containingDeclaration, descriptor.x, payload as u9.e_2)
            }

            5 -> {"- lookup? t:'${wb.a_2.a(state as l9.d_2)}' - q:'${payload as tb.a_2?}' look in injected parameters"}
            // The D7.a_2 call runs only when the state value is false.
            6 -> {
                (state as M.h0_2<*>).value as Boolean || (payload as D7.a_2).invoke() as Boolean
            }

            else -> {
                (payload as b0.x_2).b()
                val value = (state as M.h0_2<*>).value as Boolean
                value
            }
        }
    }
}

/*
 * Holds twelve single-argument functions in one class: caseId chooses the branch, and receiver
 * carries the value each branch captured, cast per case. The callback constructor selects the
 * final branch, which widens a Number to Long before calling it. Other branches collect a layout
 * result, resolve type parameters and Java fields into descriptors, compare strings, update state
 * holders and remove a store's path from a shared map.
 */
package app.util2

import F.W0_2

class MultiCaseFunction1(
    val caseId: Int,
    val receiver: Any?,
) : (Any?) -> Any? {

    constructor(callback: Function1<*, *>) : this(11, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        return when (caseId) {
            0 -> {
                val list = param as MutableList<Any?>
                val state = receiver as W0_2
                // The list gets the result's a, and true is returned, only when state.c() is
                // non-null; otherwise the list is untouched and false is returned.
                if (state.c() != null) {
                    val layoutResult = state.c()!!
                    list.add(layoutResult.a)
                    true
                } else {
                    false
                }
            }
            1 -> {
                r0.Q_2.a_2.f(param as r0.Q_2.a_2, receiver as r0.Q_2, 0, 0)
                Unit
            }
            2 -> {
                val typeParameter = param as K9.x_2
                val resolver = receiver as G9.h_2
                // d maps type parameters to positions, and unknown ones yield null. The position
                // is offset by resolver.c, so c = 2 and index 1 give 3.
                val index = resolver.d.get(typeParameter) as Int?
                if (index != null) {
                    val outerContext = resolver.a
                    val components = outerContext.a
                    val lazyValue = outerContext.c
                    val childContext = G9.g_2(components, resolver, lazyValue as Lazy<Nothing>)
                    val owner = resolver.b
                    val annotatedContext = G9.b_2.b(childContext, owner.annotations)
                    H9.y_2(annotatedContext, typeParameter, resolver.c + index, owner)
                } else {
                    null
                }
            }
            3 -> {
                val name = param as T9.f_2
                val scope = receiver as H9.m_2
                val parentScope = scope.c
                // With a parent scope, lookup is delegated to its g function and the Java class is
                // not consulted.
                if (parentScope != null) {
                    parentScope.g.invoke(name) as u9.M_2?
                } else {
                    val javaField = scope.e.invoke().a(name)
                    // Fields whose y() is true resolve to null.
                    if (javaField != null && !javaField.y()) {
                        // Non-final fields become var properties.
                        val isVar = !javaField.isFinal
                        val context = scope.b
                        val annotations = xa.I_2.n(context, javaField)
                        val container = scope.q()
                        val visibility = D9.I_2.a(javaField.visibility)
                        val fieldName = javaField.name
                        val components = context.a
                        val descriptor = F9.f_2.b1(
                            container,
                            annotations,
                            visibility,
                            isVar,
                            fieldName,
                            components.j.a(javaField),
                            javaField.isFinal && javaField.G()
                        )
                        descriptor.Y0(null, null, null, null)
                        val fieldType = javaField.type
                        val typeAttributes = A.n_2.B(ka.n0_2.COMMON, false, null, 7)
                        val propertyType = context.e.d(fieldType, typeAttributes)
                        if ((r9.j_2.G(propertyType) || r9.j_2.D(propertyType, r9.m_2.a_2.f)) && javaField.isFinal) {
                            javaField.G()
                        }
                        descriptor.a1(propertyType, emptyList(), scope.p(), null, emptyList())
                        val resolvedType = descriptor.type
                        // A missing type after a1 is reported through W9.i_2.a(67) and then a
                        // NullPointerException.
                        if (resolvedType == null) {
                            W9.i_2.a(67)
                            throw NullPointerException()
                        }
                        // An initializer is attached only to constant-like properties of suitable types.
                        if (!descriptor.w && !b0.j_2.k(resolvedType)) {
                            var needsInitializer = true
                            if (!ka.o0_2.b(resolvedType)) {
                                val builtIns = aa.b_2.e(descriptor)
                                if (!r9.j_2.G(resolvedType)) {
                                    val typeChecker = la.d_2.a
                                    // If ka.o0_2.b or r9.j_2.G holds, the initializer is kept.
                                    // Otherwise it is dropped unless the type checks against u(),
                                    // Number or e(), or passes r9.q_2.a.
                                    if (!typeChecker.c(builtIns.u(), resolvedType) &&
                                        !typeChecker.c(builtIns.j("Number").r(), resolvedType) &&
                                        !typeChecker.c(builtIns.e(), resolvedType) &&
                                        !r9.q_2.a(resolvedType)
                                    ) {
                                        needsInitializer = false
                                    }
                                }
                            }
                            if (needsInitializer) {
                                // The initializer is an H9.p_2 built from the scope, the field and
                                // the descriptor.
                                descriptor.U0(null, H9.p_2(scope, javaField, descriptor))
                            }
                        }
                        descriptor
                    } else {
                        null
                    }
                }
            }

            4 -> {
                (param as String?) == (receiver as String?)
            }
            5 -> {
                val callable: u9.a_2 = param as u9.b_2
                (callable.f()[(receiver as u9.c0_2).index] as u9.c0_2).type
            }
            6 -> {
                val coordinates = param as r0.q_2
                // Throws if the coordinates have no v() node.
                val node = coordinates.v()!!
                (receiver as Q0.A_2).f(node)
                Unit
            }
            7 -> {
                val configuration = param as android.content.res.Configuration
                (receiver as M.h0_2<Any?>).value = configuration
                Unit
            }
            8 -> {
                u9.T_2.o
            }
            9 -> {
                val cause = param as Throwable?
                if (cause != null) {
                    val stateFlow = (receiver as t1.n_2<Any?>).g
                    stateFlow.i(null, t1.h_2<Any?>(cause))
                }
                val lock = t1.n_2.k
                val store = receiver as t1.n_2<Any?>
                synchronized(lock) {
                    t1.n_2.j.remove(store.c().absolutePath)
                }
                Unit
            }
            10 -> {
                val segment = param as w.X_2.b_2<v.t_2>
                val enterExit = receiver as v.S_2
                // Entering Visible uses r's b, and leaving Visible uses s's b; a null value or any
                // other transition falls back to v.u_2.d.
                if (segment.b(v.t_2.PreEnter, v.t_2.Visible)) {
                    (enterExit.r.value as v.P_2?)?.b ?: v.u_2.d
                } else if (segment.b(v.t_2.Visible, v.t_2.PostExit)) {
                    (enterExit.s.value as v.P_2?)?.b ?: v.u_2.d
                } else {
                    v.u_2.d
                }
            }
            else -> {
                // Any Number is widened, so an Int 5 is passed as 5L.
                val value = (param as Number).toLong()
                (receiver as (Long) -> Any?).invoke(value)
            }
        }
    }
}

/*
 * Lets a plain (T) -> Unit receive LiveData updates through onChanged, while wrappers hash and
 * compare by the function they hold rather than by wrapper identity.
 */
package com.alrilio.android.leaguegenius.ui.uk

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 */
internal class HandicapCalculatorObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(variable: T) {
        function.invoke(variable)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that also exposes an equal function delegate, which keeps this
        // consistent with hashCode above.
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}

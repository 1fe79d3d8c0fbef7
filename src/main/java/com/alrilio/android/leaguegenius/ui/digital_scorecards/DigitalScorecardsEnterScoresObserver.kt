/*
 * Adapts a Boolean callback to a LiveData Observer and passes each emitted value to the wrapped
 * function.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DigitalScorecardsEnterScoresObserver(private val function: (Boolean) -> Unit) : Observer<Boolean>, FunctionAdapter {
    override fun onChanged(value: Boolean) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function are equal and hash alike, so observer lookups treat
     * them as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Adapts a callback that takes the loaded foursome list to a LiveData Observer and passes each
 * emitted list straight to the function. Equality and hash follow the wrapped function, so two
 * wrappers around one function count as the same observer.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import androidx.lifecycle.Observer
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import kotlin.jvm.internal.FunctionAdapter

class ScoreReviewObserver(private val function: (List<RetrofitFoursome>) -> Unit) : Observer<List<RetrofitFoursome>>, FunctionAdapter {
    override fun onChanged(foursomesData: List<RetrofitFoursome>) {
        function.invoke(foursomesData)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

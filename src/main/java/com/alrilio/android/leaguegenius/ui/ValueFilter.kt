/*
 * Wraps a kind number and an owner so that a screen callback can be passed wherever a one-argument
 * function is expected. On each call, invoke casts the owner and the value to the types that kind
 * needs and forwards them to the owner's static handler. It returns that handler's result, or null
 * for any kind other than 0 to 2.
 */
package com.alrilio.android.leaguegenius.ui

import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialPopup

class ValueFilter(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> WltHoleByHoleFragment.onHoleResultChanged(target as WltHoleByHoleFragment, value as WLTHoleByHoleResult)
            1 -> WltHoleByHoleGGIdFragment.onLoadingChanged(target as WltHoleByHoleGGIdFragment, value as Boolean)
            2 -> RulesOfficialPopup.onDismissRequested(target as RulesOfficialPopup, value as Boolean)
            // Other kinds were react-native-screens internals merged into this class; they stay in that library.
            else -> null
        }
    }
}

package com.facebook.react.bridge

import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresFragment

import pipeline.FactoryCall

/**
 * No-argument callback shared by several owners; [q] picks the body and [r] is the object it works on.
 */
public class b_2(@JvmField public val q: Int, @JvmField public val r: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // r must match the type cast for q, or ClassCastException is thrown. Any q besides 0 and 1
        // expects a FactoryCall.
        when (q) {
            0 -> return ReadableNativeArray.a(r as ReadableNativeArray)
            1 -> return VerificationScoresFragment.createLazyValue(r as VerificationScoresFragment)
            else -> {
                val call = r as FactoryCall
                return call.factory.create(call.argument)
            }
        }
    }
}

package com.facebook.react.bridge

import com.facebook.imagepipeline.producers.h0_2

import io.intercom.android.sdk.conversation.ConversationFragment

import pipeline.SequenceAssembler

import tracing.Tracing

/**
 * No-argument callback shared by several owners; [q] picks the body and [r] is the object it works on.
 */
public class e_2(@JvmField public val q: Int, @JvmField public val r: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // 0 and 1 each cast r to a fixed type, and any other q expects a SequenceAssembler. A
        // mismatched r throws ClassCastException.
        when (q) {
            0 -> return ReadableNativeMap.c(r as ReadableNativeMap)
            1 -> return ConversationFragment.q(r as ConversationFragment)
            else -> {
                val assembler = r as SequenceAssembler
                Tracing.isTracing()
                val producer = assembler.createProducer()
                return h0_2(producer)
            }
        }
    }
}

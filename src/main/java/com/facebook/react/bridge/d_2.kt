/*
 * When invoked with q 0, this returns ReadableNativeMap.b applied to r. For any other q, it treats
 * r as a SequenceAssembler, wraps a P_2 fetch producer over the assembler's network fetcher,
 * layers a_2 on top, and returns the producer that assembler.producers.handoff builds from it.
 */
package com.facebook.react.bridge

import com.facebook.imagepipeline.producers.P_2
import com.facebook.imagepipeline.producers.a_2
import com.facebook.imagepipeline.producers.e0_2

import pipeline.SampleMode
import pipeline.SequenceAssembler

import tracing.Tracing

/**
 * No-argument callback shared by several owners; [q] picks the body and [r] is the object it works on.
 */
public class d_2(@JvmField public val q: Int, @JvmField public val r: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (q) {
            0 -> return ReadableNativeMap.b(r as ReadableNativeMap)
            else -> {
                val assembler = r as SequenceAssembler
                Tracing.isTracing()
                val fetcher = assembler.networkFetcher
                // The chain is built while holding the assembler's monitor, so callbacks sharing
                // one assembler build their chains one after another.
                val handoffProducer: e0_2 = synchronized(assembler) {
                    Tracing.isTracing()
                    val producers = assembler.producers
                    val fetchProducer = assembler.wrapFetch(P_2(producers.bufferFactory, producers.bufferPool, fetcher))
                    val metaDataProducer = a_2(fetchProducer)
                    // The flag is true only when downsampling is enabled and the mode is not
                    // NEVER; for example, enabled with NEVER gives false.
                    assembler.producers.handoff(
                        metaDataProducer,
                        assembler.downsampleEnabled && assembler.downsampleMode != SampleMode.NEVER,
                        assembler.handoffQueue,
                    )
                }
                return handoffProducer
            }
        }
    }
}

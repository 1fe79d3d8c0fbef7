/*
 * Collects static helpers for exact and floor integer arithmetic, serial descriptor building,
 * composition-scoped state, text painting and caret positioning, and layer or clip modifiers,
 * alongside an instance side that creates Hermes executors and runtimes. The state helpers share
 * one pattern: they read composer slots with rememberedValue in a fixed order and write back with
 * updateRememberedValue only when a slot holds the empty marker or a key changed. The exact
 * arithmetic helpers throw ArithmeticException instead of wrapping. The kind field set at
 * construction decides which runtime createRuntime returns and how toString reads.
 */
package app.core

import app.ui.layout.MenuClickListener
import app.ui.layout.RectFactory

import app.util2.DragCancelLambda
import app.util2.DragEndLambda
import app.util2.DragMoveLambda
import app.util2.DragObserver

import androidx.compose.ui.platform.d0_2

import collections.ArrayConversions
import collections.ListIndices

import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.k4_2

import context.EmptyExecutionContext
import context.ExecutionContext

import decor.StyleModifierFactory

import descriptor.Descriptor
import descriptor.DescriptorBuilder
import descriptor.DescriptorImpl
import descriptor.DescriptorKind
import descriptor.StructureKinds

import flow.BlockFlow
import flow.DataFlow
import flow.StateDataFlow

import function.NoArgFunction
import function.OneArgFunction
import function.TwoArgFunction

import geometry.Points

import gesture.DragStartLambda

import gestures.DragGestureBlock
import gestures.GestureLoops

import graphics.DrawCanvas
import graphics.OutlineShape

import helpers.Builders

import jobs.CompletableTask

import modifier.ModifierChain
import modifier.ModifierComposition

import pointer.PointerScope

import runtime.ComposerHandle
import runtime.DerivedValueState
import runtime.Effects
import runtime.FlowCollectProducer
import runtime.MutableValueState
import runtime.MutationPolicy
import runtime.ProducerLaunchBlock
import runtime.SnapshotReadBlock
import runtime.SnapshotValueState
import runtime.StateLocals
import runtime.StateObserver
import runtime.StructuralPolicy

import search.ParagraphSearch

import sizes.SizePacking

import strings.TextChecks

import style.StyleSpec

import supplier.ValueSupplier

import text.LayoutResult
import text.ParagraphSlot

import vector.ObjectVector

/**
 * kind is fixed at construction; createRuntime branches on 5 and toString on 11, and every other
 * value takes the default branch.
 */
class AppUtils(@JvmField val kind: Int) : ValueSupplier, JavaScriptExecutorFactory {

    // The discriminator is only checked for null; this form always uses kind 7.
    constructor(discriminator: String) : this(7)

    companion object {
        // Mutable shared slot; nothing here assigns it, so it stays null until some caller sets
        // it.
        @JvmField
        var instance : AppUtils? = null

        @JvmStatic
        inline fun subtractExact(x: Long, y: Long): Long {
            if (y == 0L) return x
            val result = x - y
            // Overflow is tested separately from the wrapped result: for positive y, x - y drops
            // below Long.MIN_VALUE exactly when x < MIN_VALUE + y, and for negative y it passes
            // MAX_VALUE when x > MAX_VALUE + y; e.g. x = Long.MIN_VALUE, y = 1 throws.
            val overflow = if (y > 0) x < Long.MIN_VALUE + y else x > Long.MAX_VALUE + y
            if (overflow) {
                throw ArithmeticException("Long overflow: ($x,$y)")
            }
            return result
        }

        @JvmStatic
        fun wrapAsFlow(block: NoArgFunction): BlockFlow<out Any> = BlockFlow(SnapshotReadBlock(block, null))

        @JvmStatic
        fun newDefaultInstance(): CompletableTask = CompletableTask(null)

        // Bit 0 of the mask selects the default spec instead of the given one.
        @JvmStatic
        fun applyClip(modifier: ModifierChain, shape: StyleSpec?, mask: Int) : ModifierChain {
            val spec = if ((mask and 1) != 0) Builders.defaultStyleSpec(7, null) else shape
            return ModifierComposition.compose(modifier, d0_2.a_5, StyleModifierFactory(1, spec))
        }

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String, vararg typeParameters: Descriptor, builder: OneArgFunction
        ): DescriptorImpl {
            // require throws IllegalArgumentException with this message when TextChecks.isBlank
            // reports the name blank, before the builder lambda runs.
            require(!TextChecks.isBlank(serialName)) { "Blank serial names are prohibited" }
            val sdBuilder = DescriptorBuilder(serialName)
            // The caller's lambda fills sdBuilder, and the element count is read from elementNames
            // afterwards, so it covers every element the lambda added.
            builder.invoke(sdBuilder)
            return DescriptorImpl(
                serialName,
                StructureKinds.ClassKind.INSTANCE,
                sdBuilder.elementNames.size,
                ArrayConversions.toList(typeParameters),
                sdBuilder
            )
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String, kind: DescriptorKind, vararg typeParameters: Descriptor, builder: OneArgFunction
        ): DescriptorImpl {
            require(!TextChecks.isBlank(serialName)) { "Blank serial names are prohibited" }
            // Class descriptors must go through buildClassSerialDescriptor, which fixes the kind
            // itself; any other kind is accepted as given.
            require(kind != StructureKinds.ClassKind.INSTANCE) {
                "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
            }
            val sdBuilder = DescriptorBuilder(serialName)
            builder.invoke(sdBuilder)
            return DescriptorImpl(serialName, kind, sdBuilder.elementNames.size, ArrayConversions.toList(typeParameters), sdBuilder)
        }

        @JvmStatic
        fun clipWithShape(modifier: ModifierChain, shape : OutlineShape): ModifierChain {
            val param = 0.0f
            // Four zero floats, the shape and this mask go to Builders.layer; resetShape makes the
            // same call with a null shape and a different mask.
            return Builders.layer(modifier, param, param, param, param, shape, 59391)
        }

        @JvmStatic
        fun resetShape(modifier: ModifierChain): ModifierChain {
            val param = 0.0f
            return Builders.layer(modifier, param, param, param, param, null, 61439)
        }

        // Remembers the producer, the state and the launch block in the composer,
        // then launches the collection keyed on the flow and the context.
        // Bit 1 of defaults selects the empty context.
        @JvmStatic
        fun collectAsState(
            flow: DataFlow,
            init: Any?,
            context: ExecutionContext?,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int
        ): MutableValueState {
            var effectContext = context
            if ((defaults and 2) != 0) {
                effectContext = EmptyExecutionContext.INSTANCE
            }
            // The non-short-circuit or makes both changed calls run every time, so the composer
            // records both keys; a change in either rebuilds the producer.
            val invalid = composer.changed(effectContext) or composer.changed(flow)
            var producer = composer.rememberedValue()
            val empty = ComposerHandle.Markers.EMPTY
            // First slot: the producer, built on first composition and rebuilt when the context or
            // flow changed.
            if (invalid || producer === empty) {
                producer = FlowCollectProducer(effectContext, flow, null)
                composer.updateRememberedValue(producer)
            }
            val produce = producer as TwoArgFunction
            var remembered = composer.rememberedValue()
            // Second slot: the state is created once from init and never replaced, so later init
            // values are ignored and a new flow writes into the same state.
            if (remembered === empty) {
                remembered = createMutableState(init, StructuralPolicy.INSTANCE)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            val producerChanged = composer.changed(produce)
            var launchBlock = composer.rememberedValue()
            // Third slot: a rebuilt producer is a new instance and counts as changed, so the
            // launch block tying it to the state is rebuilt too.
            if (producerChanged || launchBlock === empty) {
                launchBlock = ProducerLaunchBlock(produce, state, null)
                composer.updateRememberedValue(launchBlock)
            }
            // The launched effect is keyed on flow and context, so changing either restarts
            // collection; the state is returned at once and receives values only through the
            // launched block.
            Effects.launched(flow, effectContext, launchBlock as TwoArgFunction, composer)
            return state
        }

        @JvmStatic
        fun rememberStateOf(stateFlow: StateDataFlow, composer: ComposerHandle): MutableValueState {
            val emptyContext = EmptyExecutionContext.INSTANCE
            // Seeds the state with the flow's current value so the first read does not wait for
            // collection; defaults 0 keeps the empty context passed here.
            return collectAsState(stateFlow, stateFlow.getValue(), emptyContext, composer, 8, 0)
        }

        @JvmStatic
        fun getCurrentHolder(): ObjectVector<StateObserver> =
            StateLocals.observers.get()
                ?: ObjectVector(arrayOfNulls<StateObserver>(0)).also { StateLocals.observers.set(it) }

        @JvmStatic
        fun rememberDerivedState(calculation: NoArgFunction): DerivedValueState<out Any> =
            DerivedValueState(calculation)

        @JvmStatic
        fun addExactInt(x: Int, y: Int): Int {
            if (y == 0) return x
            // Widening to Long makes the sum exact, so the range check sees the true value; e.g.
            // Int.MAX_VALUE + 1 gives 2147483648, which is out of range and throws.
            val result = x.toLong() + y
            if (result >= Int.MIN_VALUE && result <= Int.MAX_VALUE) return result.toInt()
            throw ArithmeticException("Integer overflow: ($x,$y)")
        }

        @JvmStatic
        fun addExactLong(x: Long, y: Long): Long {
            val result = x + y
            if (y == 0L) return x
            // For positive y the sum passes Long.MAX_VALUE exactly when x > MAX_VALUE - y, and for
            // negative y it passes MIN_VALUE when x < MIN_VALUE - y; the wrapped sum computed
            // first is returned only when neither holds.
            val overflow = if (y > 0) x > Long.MAX_VALUE - y else x < Long.MIN_VALUE - y
            if (overflow) {
                throw ArithmeticException("Long overflow: ($x,$y)")
            }
            return result
        }

        @JvmStatic
        suspend fun collectFlows(
            SPSS: PointerScope,
            SPS: DragObserver
        ) {
            // All four callbacks close over the same observer, so it sees the whole gesture; the
            // call suspends inside GestureLoops.awaitEach.
            val onStart = DragStartLambda(1, SPS)
            val onEnd = DragEndLambda(1, SPS)
            val onCancel = DragCancelLambda(1, SPS)
            val onDrag = DragMoveLambda(0, SPS)
            GestureLoops.awaitEach(SPSS, DragGestureBlock(onStart, onEnd, onCancel, onDrag, null))
        }

        @JvmStatic
        fun createMutableState(value: Any?, policy: MutationPolicy?): SnapshotValueState<out Any?> =
            SnapshotValueState(value, policy)

        @JvmStatic
        inline fun drawTextLayout(g: DrawCanvas, textLayout: LayoutResult) = textLayout.let { layout ->
            val position = layout.size
            // size packs width in the upper 32 bits and height in the lower 32; e.g.
            // 0x0000006400000032 gives width 100 and height 50.
            val w = (position shr 32).toInt().toFloat()
            val paragraphs = layout.paragraphs
            val h = paragraphs.width
            val layoutInput = layout.input
            val textInput = layoutInput.style
            // Clipping happens only when the box is narrower than the paragraphs (h holds the
            // paragraphs' width), the text ran past its max lines or the box is shorter than the
            // paragraphs, and the overflow value does not match 3 under
            // MenuClickListener.sameValue.
            val clipText = (w < h || paragraphs.exceededMaxLines ||
                (position and 0xffffffffL).toInt() < paragraphs.height) &&
                !MenuClickListener.sameValue(layoutInput.overflow, 3)
            if (clipText) {
                val translate = RectFactory.fromOffsetAndSize(
                    Points.ORIGIN,
                    SizePacking.pack(w, (position and 0xffffffffL).toInt())
                )
                // save comes before clipRect so the restore in finally undoes the clip even if
                // painting throws.
                g.save()
                g.clipRect(translate)
            }
            try {
                val ca = textInput.spanStyle.foreground.brush()
                // A non-null brush paints with the foreground's alpha; otherwise the style's plain
                // color is used, and both paths get the shadow and decoration.
                if (ca != null) {
                    paragraphs.paintWithBrush(
                        g, ca, textInput.spanStyle.foreground.alpha(),
                        textInput.spanStyle.shadow, textInput.spanStyle.decoration
                    )
                } else {
                    paragraphs.paintWithColor(
                        g, textInput.color(), textInput.spanStyle.shadow, textInput.spanStyle.decoration
                    )
                }
            } finally {
                if (clipText) {
                    g.restore()
                }
            }
        }

        @JvmStatic
        fun getHorizontalPosition(
            box: LayoutResult,
            offset: Int,
            usePrimaryDirection: Boolean,
            isRtl: Boolean
        ): Float {
            // True when exactly one of usePrimaryDirection and isRtl is set; such a handle
            // measures at offset itself, any other reads the character before it, clamped so
            // offset 0 stays at index 0.
            val isStartHandle =
                (usePrimaryDirection && !isRtl) || (!usePrimaryDirection && isRtl)
            val characterIndex = if (isStartHandle) offset else Math.max(offset - 1, 0)
            // isCharacterRtl is true when the character's bidi direction equals the paragraph
            // direction at offset.
            val isCharacterRtl = box.bidiDirection(characterIndex) == box.paragraphDirection(offset)
            val paragraphs = box.paragraphs
            paragraphs.checkOffset(offset)
            val length = paragraphs.intrinsics.text.value.length
            val infos = paragraphs.paragraphInfos
            // An offset equal to the text length lies past the last character, so it maps straight
            // to the last paragraph rather than being searched for.
            val line = infos[
                if (offset == length) ListIndices.lastIndex(infos) else ParagraphSearch.findByIndex(offset, infos)
            ] as ParagraphSlot
            // The paragraph works in its own indices, so localIndex converts the global offset
            // first.
            return line.paragraph.horizontalPosition(line.localIndex(offset), isCharacterRtl)
        }

        @JvmStatic
        fun rememberMutableState(value: Any?, composer: ComposerHandle): MutableValueState {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerHandle.Markers.EMPTY) {
                remembered = createMutableState(value, StructuralPolicy.INSTANCE)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            // Unlike the state in collectAsState, this one is overwritten with value on every
            // call, so it holds the latest argument.
            state.setValue(value)
            return state
        }

        @JvmStatic
        fun intEquals(x: Int, y: Int): Boolean = x == y

        @JvmStatic
        fun toIntExact(x: Long): Int {
            // Example: 2147483648L is above Int.MAX_VALUE and throws; any value in range converts
            // without loss.
            if (x < Int.MIN_VALUE || x > Int.MAX_VALUE) throw ArithmeticException("Out of range: $x")
            return x.toInt()
        }

        @JvmStatic
        fun multiplyExactLong(x: Long, y: Long): Long {
            val result = x * y
            if (y == 1L) return result
            // For positive y, overflow means x lies outside MIN_VALUE / y to MAX_VALUE / y; for y
            // below -1 the negative divisor swaps the bounds; y of 0 never overflows and y of -1
            // only for Long.MIN_VALUE. E.g. x = 2^62, y = 2 exceeds MAX_VALUE / 2 and throws.
            val overflow = if (y > 0) {
                x > Long.MAX_VALUE / y || x < Long.MIN_VALUE / y
            } else if (y < -1L) {
                x > Long.MIN_VALUE / y || x < Long.MAX_VALUE / y
            } else {
                y == -1L && x == Long.MIN_VALUE
            }
            if (overflow) {
                throw ArithmeticException("Long overflow: ($x,$y)")
            }
            return result
        }

        @JvmStatic
        fun floorDivInt(x: Int, y: Int): Int {
            if (x >= 0) return x / y
            // Division truncates toward zero, so for negative x with positive y the quotient is
            // shifted down: x = -7, y = 2 gives -6 / 2 - 1 = -4, the floor of -3.5; adding 1 first
            // keeps exact multiples right, e.g. x = -6 gives -5 / 2 - 1 = -3.
            return (x + 1) / y - 1
        }

        // x is the divisor, y the dividend.
        @JvmStatic
        fun floorDivLong(x: Int, y: Long): Long {
            if (y >= 0L) return y / x
            // Same shift as floorDivInt with the roles swapped: y = -7, x = 2 gives -6 / 2 - 1 =
            // -4.
            return (y + 1L) / x - 1L
        }

        @JvmStatic
        fun floorModInt(x: Int, y: Int): Int = x - y * floorDivInt(x, y)

        // x is the divisor, y the dividend.
        @JvmStatic
        fun floorModLong(x: Int, y: Long): Int = (y - floorDivLong(x, y) * x).toInt()

        @JvmStatic
        fun subtractExactInt(x: Int, y: Int): Int {
            if (y == 0) return x
            // Widening to Long keeps the difference exact: Int.MIN_VALUE - 1 gives -2147483649,
            // which is below range and throws.
            val result = x.toLong() - y
            if (result < Int.MIN_VALUE || result > Int.MAX_VALUE) {
                throw ArithmeticException("Integer overflow: ($x,$y)")
            }
            return result.toInt()
        }
    }

    /**
     * Each call returns a fresh HermesExecutor, and kind plays no part here.
     */
    override fun create(): JavaScriptExecutor = HermesExecutor()

    override fun createRuntime(): Any = when (kind) {
        5 -> k4_2.r.get().Z()
        else -> I4_2.r.get().a()
    }

    override fun startSamplingProfiler() {
        HermesSamplingProfiler.enable()
    }

    override fun stopSamplingProfiler(s: String) {
        // The trace is dumped to the path s before the profiler is disabled.
        HermesSamplingProfiler.dumpSampledTraceToFile(s)
        HermesSamplingProfiler.disable()
    }

    override fun toString(): String = when (kind) {
        11 -> "JSIExecutor+HermesRuntime"
        else -> super.toString()
    }
}

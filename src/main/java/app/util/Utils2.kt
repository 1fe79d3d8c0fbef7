/*
 * Gathers unrelated static helpers in a companion object, plus a small instance role selected by
 * an int. The composable helpers open restart groups on the Composer, keep values across
 * recompositions through rememberedValue and updateRememberedValue, and before leaving register a
 * restart block that captures their arguments. The override-resolution entry points check each
 * argument for null, report failures by index through reportNull, and all delegate to
 * resolveOverrides. Other helpers pack two ints or floats into a Long, adjust packed text ranges,
 * format messages, look up serializers and render a Drawable into a Bitmap. An instance answers
 * b() by reading a value chosen by kind, and construct() by creating an empty sorted concurrent
 * map.
 */
package app.util

import app.ui.layout.EffectTouchListener2
import common.BuiltinSerializers
import common.TransformOriginUpdate
import components.OverridesCollector
import construct.InstanceConstructor
import descriptors.ClassDescriptor
import descriptors.ValueParameterDescriptor
import dp.DpOffsets
import fonts.FontFamilyResolver
import fonts.FontWeightAdjustment
import graphics.TransformOrigin
import imaging.BitmapUtils
import insets.EdgeInsets
import interaction.InteractionSource
import interaction.MutableInteractionSource
import interp.Interpreter
import javadesc.JavaClassDescriptor
import javaerrors.JavaErrorReporter
import kit.RangePacking
import kit.SerializerLookup
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import material.ClickableDefaults
import material.ClickableRestart
import material.ClickableSurface
import material.DropdownContent
import material.DropdownPositionProvider
import material.DropdownRestart
import modifier.Modifier
import modules.SerializerModule
import names.Name
import overriding.OverridingUtil
import popup.PopupProperties
import popup.Popups
import providers.ValueProvider
import reporting.ErrorReporter
import runtime.Composer
import runtime.MutableState
import runtime.Policies
import scripting.EvaluationScope
import serial.SerialException
import serial.Serializer
import serialdesc.ContextDescriptor
import serialdesc.SerialDescriptor
import serialization.internal.PrimitiveSerializers
import serialization.internal.WrappedDescriptor
import state.States
import support.SharedUtils
import text.TextRanges
import transition.TransitionState
import ui.layout.Scale
import ui.layout.Size
import unit.Density
import unit.IntOffsets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y5_2
import com.google.android.gms.internal.measurement.z5_2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * kind is fixed at construction and only b() reads it: values 14 to 21 select specific sources and
 * every other value falls to the default branch.
 */
open class Utils2(@JvmField val kind: Int) : InstanceConstructor, ValueProvider, G3_2 {
    companion object {
        /**
         * Shift width packInts uses to put its first value in the upper half of the Long.
         */
        const val SIZE_BITS: Int = 32

        // Throws for a null argument or a null result of the override-resolution functions below.
        @JvmStatic
        fun reportNull(i: Int) {
            // Index 18 is the only one that reports a null return; every other index reports a
            // null argument, so the format needs three placeholders instead of two.
            val format = if (i != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (i != 18) 3 else 2)
            // The first slot holds the parameter name, or the owning class for 18; indices 0, 6,
            // 12 and 19 fall through to else and report name.
            when (i) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            if (i != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // The third slot holds the method name; 18 leaves it empty because its format fills
            // only two placeholders, and 0 to 5 fall through to else.
            when (i) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // Example: index 13 gives an IllegalArgumentException saying parameter
            // membersFromSupertypes of DescriptorResolverUtils.resolveOverrides must not be null,
            // while 18 gives an IllegalStateException.
            throw if (i != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Converts each edge from pixels to density-independent units with PixelUtil, then stores
         * it as a double under its edge name.
         */
        @JvmStatic
        fun insetsToMap(insets: EdgeInsets): WritableMap {
            val map = Arguments.createMap()
            map.putDouble("top", PixelUtil.toDIPFromPixel(insets.top).toDouble())
            map.putDouble("right", PixelUtil.toDIPFromPixel(insets.right).toDouble())
            map.putDouble("bottom", PixelUtil.toDIPFromPixel(insets.bottom).toDouble())
            map.putDouble("left", PixelUtil.toDIPFromPixel(insets.left).toDouble())
            return map
        }

        /**
         * Shows the popup only while the remembered transition is open or opening, and registers a
         * DropdownRestart so the runtime can run it again with the same arguments.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun showDialog(
            openDialog: Boolean,
            onDismissRequest: () -> Unit,
            anchorPosition: Modifier,
            popupSize: Long,
            windowBounds: PopupProperties,
            transform: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // offset begins as the caller's popupSize and becomes a zero DpOffset only on the
            // defaults path, so the restart block captures whichever value was used.
            var offset = popupSize
            val impl = composer.startRestartGroup(-840283139)
            // Change flags: openDialog adds 4 if changed and 2 if not, onDismissRequest adds 32 or
            // 16, and 0x2c00 is always set.
            val dirty = changed or (if (impl.changedFlag(openDialog)) 4 else 2) or
                    (if (impl.changed(onDismissRequest)) 32 else 16) or 0x2c00
            val properties: PopupProperties
            // The body is skipped only when the masked flags match the unchanged pattern and the
            // composer allows skipping; properties then keeps the caller's value.
            if ((0x5b6db and dirty) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                properties = windowBounds
            } else {
                impl.startDefaults()
                val contentDirty: Int
                // When bit 1 of changed is set and defaults are still valid, the caller's values
                // are kept; otherwise the offset becomes zero and a new PopupProperties is built.
                if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                    contentDirty = dirty and 0xe000.inv()
                    properties = windowBounds
                } else {
                    offset = DpOffsets.of(0f, 0f)
                    properties = PopupProperties(62)
                    contentDirty = dirty and 0xe000.inv()
                }
                impl.endDefaults()
                impl.startReplaceableGroup(-492369756)
                // The TransitionState is remembered so its current value survives recomposition;
                // it is created with false the first time.
                var transitionValue = impl.rememberedValue()
                val empty = Composer.Markers.EMPTY
                if (transitionValue === empty) {
                    transitionValue = TransitionState(false)
                    impl.updateRememberedValue(transitionValue)
                }
                impl.endGroup(false)
                val transitionState = transitionValue as TransitionState<Boolean>
                // The target is set on every pass. The popup stays composed while either current
                // or target is true, so it remains shown after openDialog turns false until
                // current also becomes false.
                transitionState.targetState.setValue(openDialog)
                if (transitionState.currentState.getValue() as Boolean ||
                    transitionState.targetState.getValue() as Boolean
                ) {
                    impl.startReplaceableGroup(-492369756)
                    // The transform origin is remembered as structural mutable state that starts
                    // at the center, and the same object goes to both the position callback and
                    // the content.
                    var originValue = impl.rememberedValue()
                    if (originValue === empty) {
                        val center = TransformOrigin.CENTER
                        originValue = States.mutableStateOf(TransformOrigin(center), Policies.STRUCTURAL)
                        impl.updateRememberedValue(originValue)
                    }
                    impl.endGroup(false)
                    val transformOrigin = originValue as MutableState
                    val density = impl.consume(androidx.compose.ui.platform.N_2.e_4) as Density
                    impl.startReplaceableGroup(1157296644)
                    // The TransformOriginUpdate is rebuilt only when the remembered state object
                    // has changed or nothing is stored yet.
                    val originChanged = impl.changed(transformOrigin)
                    var updaterValue = impl.rememberedValue()
                    if (originChanged || updaterValue === empty) {
                        updaterValue = TransformOriginUpdate(1, transformOrigin)
                        impl.updateRememberedValue(updaterValue)
                    }
                    impl.endGroup(false)
                    val onPositionCalculated = updaterValue as Function2<*, *, *>
                    // Only bits 0x70 of contentDirty, which hold the onDismissRequest flags, are
                    // passed to Popups.show, with 0xc00 added.
                    Popups.show(
                        DropdownPositionProvider(offset, density, onPositionCalculated),
                        onDismissRequest,
                        properties,
                        ComposableLambdas.create(
                            impl, 79632374,
                            DropdownContent(transitionState, transformOrigin, anchorPosition, transform, contentDirty)
                        ),
                        impl,
                        (contentDirty and 0x70) or 0xc00,
                        0
                    )
                }
            }
            // endRestartGroup returns null when there is no scope to restart; otherwise the block
            // keeps the original changed value, not the computed dirty flags.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock =
                    DropdownRestart(openDialog, onDismissRequest, anchorPosition, offset, properties, transform, changed)
            }
        }

        /**
         * Renders a ClickableSurface and registers a ClickableRestart with the values actually
         * used.
         */
        @JvmStatic
        fun showClickableContent(
            onClick: () -> Unit,
            modifier: Modifier.Empty,
            enabled: Boolean,
            listener: EffectTouchListener2,
            source: InteractionSource,
            transform: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // These locals are what the restart block captures; on the skipped path they keep the
            // caller's arguments.
            var mSrc = source
            var mListener = listener
            var mEnabled = enabled
            val mModifier: Modifier.Empty
            val impl = composer.startRestartGroup(-1988562892)
            val dirty = (if (impl.changed(onClick)) 4 else 2) or changed or 0x6db0
            if ((0x5b6db and dirty) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                mModifier = modifier
            } else {
                // On the rendering path the modifier and listener are replaced by their defaults,
                // a remembered MutableInteractionSource takes the place of source, and enabled is
                // captured as true.
                mModifier = Modifier.Empty.INSTANCE
                mListener = ClickableDefaults.LISTENER
                impl.startReplaceableGroup(-492369756)
                var sourceValue = impl.rememberedValue()
                if (sourceValue === Composer.Markers.EMPTY) {
                    sourceValue = MutableInteractionSource()
                    impl.updateRememberedValue(sourceValue)
                }
                impl.endGroup(false)
                mSrc = sourceValue as InteractionSource
                // Bit 0 is cleared from the dirty flags (mask 0x7fffe) before they go to the
                // surface.
                ClickableSurface.render(onClick, mModifier, mListener, mSrc, transform, impl, dirty and 0x7fffe)
                mEnabled = true
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock =
                    ClickableRestart(onClick, mModifier, mEnabled, mListener, mSrc, transform, changed)
            }
        }

        /**
         * Example: packInts(1, -1) gives 0x00000001FFFFFFFF, because masking val2 stops its sign
         * extension from filling the upper half.
         */
        @JvmStatic
        fun packInts(val1: Int, val2: Int): Long {
            @Suppress("UNUSED_VARIABLE")
            val zero = IntOffsets.ZERO
            return (val1.toLong() shl SIZE_BITS) or (val2.toLong() and 0xFFFFFFFF)
        }

        /**
         * Returns null when the annotation class has no constructor or more than one, or when no
         * parameter of its only constructor has the given name.
         */
        @JvmStatic
        fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
            if (name == null) {
                reportNull(19)
                throw NullPointerException()
            }
            if (annotationClass == null) {
                reportNull(20)
                throw NullPointerException()
            }
            return annotationClass
                .getConstructors()
                .singleOrNull()
                ?.getValueParameters()
                ?.firstOrNull { parameter ->
                    parameter.name == name
                }
        }

        /**
         * Shared body of both override-resolution entry points; indices 12 to 17 tag its failures
         * as resolveOverrides in the reportNull message.
         */
        @JvmStatic
        fun resolveOverrides(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            staticMembers: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNull(13)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(17)
                throw NullPointerException()
            }
            // This insertion-ordered set goes to the OverridesCollector together with
            // errorReporter and staticMembers, and it is returned after generateOverrides
            // finishes.
            val result = LinkedHashSet<Any?>()

            overridingUtil.generateOverrides(
                name,
                membersFromSupertypes, membersFromCurrent,
                classDescriptor, OverridesCollector(errorReporter, result, staticMembers)
            )

            return result
        }

        /**
         * Indices 0 to 5 tag failures as this method; the call then goes to resolveOverrides with
         * staticMembers false.
         */
        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: Name?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(0)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(5)
                throw NullPointerException()
            }
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        /**
         * Indices 6 to 11 tag failures as this method; the call then goes to resolveOverrides with
         * staticMembers true.
         */
        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassDescriptor?,
            errorReporter: JavaErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNull(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(11)
                throw NullPointerException()
            }
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        /**
         * Returns where the range l1 lies once the span of l2 is taken out of the text, and packs
         * the new start and end with RangePacking.
         */
        @JvmStatic
        fun intersectRange(l1: Long, l2: Long): Long {
            var start = TextRanges.start(l1)
            var end = TextRanges.end(l1)

            // The ranges overlap when each one starts before the other ends; ranges that only
            // touch, such as (0,3) and (3,5), do not overlap.
            if (TextRanges.start(l2) < TextRanges.end(l1) && TextRanges.start(l1) < TextRanges.end(l2)) {
                // If l2 covers l1 completely, l1 collapses to an empty range at l2's start, e.g.
                // l1 (4,6) with l2 (2,8) gives (2,2).
                if (TextRanges.start(l2) <= TextRanges.start(l1) && TextRanges.end(l1) <= TextRanges.end(l2)) {
                    start = TextRanges.start(l2)
                    end = start
                } else if (TextRanges.start(l1) <= TextRanges.start(l2) && TextRanges.end(l2) <= TextRanges.end(l1)) {
                    end -= TextRanges.end(l2) - TextRanges.start(l2)
                } else {
                    val otherStart = TextRanges.start(l2)
                    // Partial overlap: if l2 starts after l1, the end is cut to l2's start, e.g.
                    // (2,8) with (6,10) gives (2,6); otherwise l1 starts at l2's start and the end
                    // moves back, e.g. (5,10) with (3,7) gives (3,6).
                    if (start >= TextRanges.end(l2) || otherStart > start) {
                        end = TextRanges.start(l2)
                    } else {
                        start = TextRanges.start(l2)
                        end -= TextRanges.end(l2) - TextRanges.start(l2)
                    }
                }
            } else if (end > TextRanges.start(l2)) {
                start -= TextRanges.end(l2) - TextRanges.start(l2)
                end -= TextRanges.end(l2) - TextRanges.start(l2)
            }
            return RangePacking.pack(start, end)
        }

        /**
         * Looks up methodName through the evaluator first and falls back to a built-in
         * hasOwnProperty; any other name raises IllegalArgumentException.
         */
        @JvmStatic
        fun evaluateCall(
            evaluator: l_2,
            statement: s_2,
            scope: EvaluationScope,
            interceptArgs: ArrayList<q_2>
        ): q_2? {
            val methodName = statement.q
            if (evaluator.m(methodName)) {
                val functionObject = evaluator.j(methodName)
                // The name can resolve to a value that is not a function, and that case raises an
                // error rather than falling through to hasOwnProperty.
                if (functionObject is m_2) {
                    return functionObject.a(scope, interceptArgs)
                }

                throw IllegalArgumentException("$methodName is not a function")
            }

            // hasOwnProperty is reached only when the first check fails: the first argument is
            // evaluated through the scope's interpreter, and the same evaluator check on its f()
            // result picks q_2.f or q_2.g.
            if ("hasOwnProperty" == methodName) {
                W1_2.e(1, "hasOwnProperty", interceptArgs)
                val propertyOfNameObject = interceptArgs[0]
                return if (evaluator.m((scope.interpreter as Interpreter).evaluate(scope, propertyOfNameObject).f())) {
                    q_2.f
                } else {
                    q_2.g
                }
            }
            throw IllegalArgumentException("Object has no function $methodName")
        }

        /**
         * The identity check also covers two nulls, and a null sorts before any non-null value:
         * (null, 3) gives -1 and (3, null) gives 1.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compareNullable(v1: Comparable<*>?, v2: Comparable<*>?): Int {
            if (v1 === v2) {
                return 0
            }
            if (v1 == null) {
                return -1
            }
            if (v2 == null) {
                return 1
            }
            return (v1 as Comparable<Any>).compareTo(v2 as Any)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun formatMessage(template: String, vararg args: Any?): String {
            // Each argument is first turned into a String with lenientToString, so the loops below
            // only append text.
            val values = args as Array<Any?>
            var i = 0

            while (i < values.size) {
                values[i] = lenientToString(values[i])
                ++i
            }

            // Capacity allows about 16 characters per argument beyond the template length.
            var builder = StringBuilder(template.length + (values.size * 16))
            var templateStart = 0

            i = 0
            while (i < values.size) {
                // Each %s takes the next argument in order, and the loop stops when either the
                // placeholders or the arguments run out.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // Leftover arguments go in brackets: formatMessage("a %s b", 1, 2, 3) gives "a 1 b [2,
            // 3]", and a %s with no argument stays in the text unchanged.
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])

                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }

                builder.append("]")
            }

            return builder.toString()
        }

        /**
         * Turns null into the text null; a toString that throws an Exception is logged at WARNING,
         * and the value becomes a marker with the class name, the identity hash in hex and the
         * exception class, so one bad argument does not stop formatting.
         */
        private fun lenientToString(value: Any?): String {
            var any: Any? = value

            if (any == null) {
                any = "null"
            } else {
                try {
                    any = any.toString()
                } catch (err: Exception) {
                    val classicName = "${any.javaClass.name}@${Integer.toHexString(System.identityHashCode(any))}"

                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $classicName",
                            err
                        )

                    any = "<$classicName threw ${err.javaClass.name}>"
                }
            }
            return any as String
        }

        /**
         * Both keys are constant zeros, so the factory is created once and then reused, and
         * rememberSaveable restores or creates the SavedState through SavedState.SAVER.
         */
        @JvmStatic
        fun rememberEmptyInstance(composer: Composer): SavedState {
            composer.startReplaceableGroup(1470655220)
            val inputs = arrayOfNulls<Any>(0)
            val saver = SavedState.SAVER
            val first: Int = 0
            val second: Int = 0
            // The inner group must close before the outer one; calls that do not pair up would
            // leave the composer's groups unbalanced.
            composer.startReplaceableGroup(511388516)
            val inputsChanged = composer.changed(first) or composer.changed(second)
            var factory = composer.rememberedValue()
            if (inputsChanged || factory === Composer.Markers.EMPTY) {
                factory = SavedStateFactory(0)
                composer.updateRememberedValue(factory)
            }
            composer.endReplaceableGroup()
            val state = SharedUtils.rememberSaveable(inputs, saver, factory as Function0<*>, composer, 72, 4) as SavedState
            composer.endReplaceableGroup()
            return state
        }

        /**
         * The resolver combines a new SharedUtils loader with the device's font weight adjustment.
         */
        @JvmStatic
        fun createFontLoader(context: Context): FontFamilyResolver {
            val fontResourceLoader = SharedUtils()

            context.applicationContext
            // The configuration exposes fontWeightAdjustment only from API 31, so older versions
            // use 0.
            val fontFamilyTypefaceAdapter = FontWeightAdjustment(
                if (Build.VERSION.SDK_INT >= 31) {
                    context.resources.configuration.fontWeightAdjustment
                } else {
                    0
                }
            )

            return FontFamilyResolver(fontResourceLoader, fontFamilyTypefaceAdapter)
        }

        /**
         * serializerOrNull is called with true as its third argument; a null result becomes a
         * SerialException that names the simple class name of the type's KClass.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun serializerForType(module: SerializerModule, type: Type): Serializer {
            return SerializerLookup.serializerOrNull(module, type, true) ?: throw SerialException(
                "Serializer for class '${
                    SerializerLookup.kclass(type).simpleName
                }' is not found.\n"
                        + "Mark the class as @Serializable or provide the serializer explicitly."
            )
        }

        /**
         * Lookup order is builtin serializers first, then the primitive builtins map keyed by
         * KClass, then the module's contextual serializer for the class and its type-argument
         * serializers; the result is null when all three miss.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun serializerForClass(
            module: SerializerModule,
            kClass: KClass<*>,
            typeArgumentsSerializers: List<*>
        ): Serializer? = BuiltinSerializers.lookup(kClass)
            ?: (PrimitiveSerializers.BUILTINS as Map<*, *>)[kClass] as Serializer?
            ?: module.getContextual(kClass, typeArgumentsSerializers)

        /**
         * Raw bits keep NaN payloads unchanged. The mask stops the sign of the second value
         * spreading: -1f has bits 0xBF800000, which would otherwise fill the upper half.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
            return v1.shl(32) or (v2 and 0xffffffffL)
        }

        /**
         * Scans only as far as the shorter array and returns the value for the first key that
         * matches; a null needle matches a null key. Example: "b" with keys [a, b] and values [1]
         * returns null.
         */
        @JvmStatic
        fun mapValue(needle: String?, keys: Array<String?>, values: Array<String?>): String? {
            for (keyIndex in 0..minOf(keys.size, values.size) - 1) {
                if (if (needle == null) keys[keyIndex] == null else needle == keys[keyIndex]) {
                    return values[keyIndex]
                }
            }
            return null
        }

        /**
         * Only a ContextDescriptor yields a class; descriptor types not listed give null.
         */
        @JvmStatic
        fun getKClass(descriptor: SerialDescriptor): KClass<*>? = when (descriptor) {
            is ContextDescriptor -> descriptor.kClass
            // The nested lookup is made with a null descriptor and fails.
            is WrappedDescriptor -> throw NullPointerException()
            else -> null
        }

        /**
         * Converts a drawable to a bitmap of the requested config and size, returning the
         * drawable's own bitmap when it already fits.
         */
        @JvmStatic
        fun Drawable.toBitmap(
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            downsample: Boolean,
        ): Bitmap {
            // Handle BitmapDrawables as a special case.
            val config1 = config

            if (this is BitmapDrawable) {
                val bitmap = this.bitmap

                // Reuse requires the existing config to equal the requested one, with null or
                // HARDWARE treated as ARGB_8888.
                if (bitmap.config ==
                    (if (config1 != null && config1 != Bitmap.Config.HARDWARE) config1 else Bitmap.Config.ARGB_8888)
                ) {
                    // With downsample true, a matching bitmap is returned as it is, whatever its
                    // size.
                    if (downsample) {
                        return bitmap
                    }

                    val width = bitmap.width
                    val height = bitmap.height

                    // Size.ZERO keeps the source dimensions; any other size is turned into pixels
                    // with toPx and the scale.
                    val dstWidth = if (size == Size.ZERO) bitmap.width else BitmapUtils.toPx(size.width, scale)
                    val dstHeight = if (size == Size.ZERO) bitmap.height else BitmapUtils.toPx(size.height, scale)
                    val s = SharedUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)

                    // The bitmap is reused only when the multiplier is exactly 1.0; otherwise the
                    // code falls through and draws a new one.
                    if (s == 1.0) return bitmap
                }
            }

            // Create a new bitmap to draw into.
            val drawable = mutate()
            @Suppress("UNUSED_VARIABLE")
            val validConfigs = BitmapUtils.VALID_CONFIGS
            // HARDWARE and null both become ARGB_8888, since the new bitmap is drawn into through
            // a software Canvas.
            val safeConfig = config1.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888

            var srcWidth = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
            // A drawable with no intrinsic size reports -1, so 512 is used in its place and
            // createBitmap never gets a size of zero or less.
            if (srcWidth <= 0) srcWidth = 512

            var srcHeight = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
            if (srcHeight <= 0) srcHeight = 512

            val dstWidth = if (size == Size.ZERO) srcWidth else BitmapUtils.toPx(size.width, scale)
            val dstHeight = if (size == Size.ZERO) srcHeight else BitmapUtils.toPx(size.height, scale)
            val s = SharedUtils.computeSizeMultiplier(
                srcWidth, srcHeight,
                dstWidth, dstHeight,
                scale
            )

            // Example: a 512 by 512 source with multiplier 0.5 gives a 256 by 256 bitmap.
            val safeWidth = (srcWidth * s).roundToInt()
            val safeHeight = (s * srcHeight).roundToInt()

            val bitmap = Bitmap.createBitmap(safeWidth, safeHeight, safeConfig)

            // Draw the drawable into the bitmap.
            val bounds = drawable.bounds
            // The drawable's bounds are saved and restored around drawing, so setBounds leaves its
            // layout as it was.
            val oldLeft = bounds.left
            val oldTop = bounds.top
            val oldRight = bounds.right
            val oldBottom = bounds.bottom
            drawable.setBounds(0, 0, safeWidth, safeHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return bitmap
        }

        /**
         * Rejects a blank name as well as null, then builds the builder from the context, class
         * and name.
         */
        @JvmStatic
        fun <T> databaseBuilder(
            context: Context,
            klass: Class<T>,
            name: String?
        ): androidx.room.l_2.a_2<T> {
            if (name.isNullOrBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return androidx.room.l_2.a_2(
                context,
                klass,
                name
            )
        }

        /**
         * end works as the duration and start as the total change. The first half rises as a cube,
         * the second half mirrors it, and the result reaches start when time equals end. Example
         * with start 1 and end 2: time 0.5 gives 0.0625 and time 1.5 gives 0.9375.
         */
        @JvmStatic
        fun easeInOutCubic(time: Float, start: Float, end: Float): Float {
            val adjustedTime = time / (end / 2f)
            val v = start / 2f

            if (adjustedTime < 1f) {
                return v * adjustedTime * adjustedTime * adjustedTime + 0f
            }
            val adjustedTimeMinusOne = adjustedTime - 2
            return v * (adjustedTimeMinusOne * adjustedTimeMinusOne * adjustedTimeMinusOne + 2) + 0f
        }

    }

    // Reads the measurement flag selected by kind.
    override fun b(): Any? {
        // Kinds 14, 16, 17 and 18 read the same k4_2 holder and differ only in the member called;
        // 14, 16, 17 and 19 convert their result with toInt(), and unlisted kinds use q4_2.
        return when (kind) {
            14 -> (k4_2.r.get() as o4_2).Q().toInt()
            15 -> (w4_2.r.get() as v4_2).c()
            16 -> (k4_2.r.get() as o4_2).m().toInt()
            17 -> (k4_2.r.get() as o4_2).M().toInt()
            18 -> (k4_2.r.get() as o4_2).f()
            19 -> (r4_2.r.get() as u4_2).b().toInt()
            20 -> (a5_2.r.get() as Z4_2).a()
            21 -> (z5_2.r.get() as y5_2).a()
            else -> (q4_2.r.get() as p4_2).a()
        }
    }

    /**
     * Each call returns a new, empty map; without a comparator, its keys must have a natural
     * ordering.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any?, Any?>()
    }
}

/*
 * Holds an instance that supplies values and creates maps, with its get branch picked by seal,
 * plus static helpers. The composable helpers open a restart group, run or skip their body, and
 * register a restart block that holds their arguments. loadImage builds slot content and delegates
 * to loadImageContent, which builds a request, remembers a painter and lays the content out. The
 * remembered helpers keep a fling behavior or an overscroll effect in composer slots and rebuild
 * it when its inputs change. The rest find serializers by reflection, read SQLite cursor rows into
 * schema records, escape values, resolve view models and copy collections immutably.
 */
package app.util2

import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import androidx.compose.ui.platform.N_2
import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.platform.z_2
import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.O_2
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import animation.DecayDefaults
import animation.SplineDecay
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import composables.ComposableLambda
import composables.ComposableLambdas
import db.SqlDatabase
import decay.DecaySpec
import decay.HolderDecaySpec
import descriptors.ClassDescriptor
import extras.ViewModelExtras
import factory.InstanceFactory
import factory.LinkedMap
import fling.FlingBehavior
import foundation.BoxMeasurePolicies
import foundation.BoxScopeInstance
import foundation.ConstraintsBox
import foundation.SaveableStateProviders
import geometry.FloatRect
import graphics.ColorFilter
import groups.OutlinedGroups
import helpers.NodeSetters
import image.ConstrainedContent
import image.ConstraintsSizeResolver
import image.ContentImageRestart
import image.ContentScope
import image.ContentScopeRestart
import image.ImageDefaults
import image.ImagePainter
import image.ImageSlots
import image.Painters
import image.RealContentScope
import image.SlotContent
import image.SlotImageRestart
import image.StateListener
import imageloader.ImageLoader
import lazy.ItemProvider
import lazyitems.LazyLayoutContent
import lazyitems.LazyLayoutRestart
import lazyitems.PrefetchState
import mappings.KnownClasses
import measure.ContentScale
import modifiers.ModifierMaterializers
import names.DescriptorNames
import node.UiNode
import overscroll.GlowOverscroll
import overscroll.Overscroll
import overscroll.OverscrollConfig
import overscroll.OverscrollDefaults
import overscroll.OverscrollLocals
import painting.Images
import qualifiers.Qualifier
import request.ImageRequest
import resolve.DescriptorChecks
import runtime.Composer
import runtime.Composer.Companion.Empty as EmptySlot
import schema.TableSchema
import scopes.Scope
import serialinternal.EnumSerializer
import serialization.PolymorphicMarker
import serialization.PolymorphicSerializer
import serialization.SerializableWith
import serialization.Serializer
import shared.Outlines
import size.FixedSizeResolver
import size.ImageSize
import size.SizeResolver
import state.StateUpdates
import supplier.ValueSupplier
import ui.Alignment
import ui.Modifier
import unit.Density
import unit.LayoutDirection
import updater.Updaters
import viewmodels.ScopedViewModelFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier as ReflectModifier
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlin.reflect.KClass

/**
 * The seal is fixed at construction and read on every get call; create ignores it.
 */
class ComposeHelpers(@JvmField val seal: Int) : InstanceFactory, ValueSupplier {
    /**
     * Only a seal of exactly 6 reads k4_2.r and calls T on the result. Every other value,
     * including 0 and negatives, takes the O4_2.r path and calls c. The source is read again on
     * each call, so nothing is cached here.
     */
    override fun get(): Any {
        return when (seal) {
            6 -> (k4_2.r.get() as o4_2).T()
            else -> (O4_2.r.get() as N4_2).c()
        }
    }

    /**
     * Returns a new LinkedMap on every call, so callers never share a map through this factory.
     */
    override fun create(): Any {
        return LinkedMap<Any?, Any?>()
    }

    companion object {
        @JvmStatic
        fun itemLayout(
            itemProvider: ItemProvider,
            headerHolder: Modifier?,
            x: PrefetchState?,
            measurePolicy: (Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer.startRestartGroup(852831187)
            // Each parameter adds one of two values, depending on whether the composer reports it
            // changed, and the result is merged with the caller's changed bits. With nothing
            // changed and no caller bits set, dirty is 2 or 16 or 128 or 1024, which is 1170. If
            // only itemProvider changed, it adds 4 instead of 2, giving 1172.
            val dirty = (if (composerImpl.changed(itemProvider)) 4 else 2) or changed or (if (composerImpl.changed(headerHolder)) 32 else 16) or (if (composerImpl.changed(x)) 256 else 128) or (if (composerImpl.changed(measurePolicy)) 2048 else 1024)
            // The 5851 mask keeps the 2 bit but drops the 4 bit. The unchanged case masks to
            // exactly 1170 and can skip when the composer allows it, while 1172 masks to 1168 and
            // runs the body.
            if ((dirty and 5851) != 1170 || !composerImpl.skipping()) {
                // Wrapping itemProvider in updated state lets the lambda below read the newest
                // provider even when the lambda itself is reused.
                val currentItemProvider = StateUpdates.rememberUpdatedState(itemProvider, composerImpl)
                // The remembered content lambda captures x, headerHolder, measurePolicy, dirty and
                // the provider state, and SaveableStateProviders.provide hosts it with a changed
                // value of 6.
                SaveableStateProviders.provide(ComposableLambdas.composableLambda(composerImpl, 1342877611, LazyLayoutContent(x, headerHolder, measurePolicy, dirty, currentItemProvider)), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Recomposition restarts this function with the original arguments
            val restartScope = composerImpl.endRestartGroup()
            // The block receives the caller's original changed value, not dirty. If
            // endRestartGroup yields no scope, no block is registered.
            restartScope?.block = LazyLayoutRestart(itemProvider, headerHolder, x, measurePolicy, changed)
        }

        @JvmStatic
        fun loadImage(
            stateSize: Any?,
            orientation: ImageLoader?,
            contentPadding: Modifier?,
            start: ((Any?, Any?, Any?, Any?) -> Any?)?,
            top: ((Any?, Any?, Any?, Any?) -> Any?)?,
            end: ((Any?) -> Any?)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer.startRestartGroup(-247982840)
            // Bits of the defaults mask mark parameters that take their default value
            val currentStart = if ((16 and defaults) != 0) null else start
            // For example, defaults of 80 sets the 16 and 64 bits, so start and top become null,
            // while end is kept because the 256 bit is clear.
            val currentTop = if ((64 and defaults) != 0) null else top
            val currentEnd = if ((256 and defaults) != 0) null else end
            val quality = ImageDefaults.quality
            // With no end callback there is no listener at all; otherwise end is wrapped with 0 as
            // the first argument.
            val listener = if (currentEnd == null) null else StateListener(0, currentEnd)
            val content: ComposableLambda
            // The shared default content is used only when both slot callbacks are absent. If
            // either is given, each run makes a new lambda holding both, one of which may be null.
            if (currentStart == null && currentTop == null) {
                content = ImageSlots.defaultContent
            } else {
                val slotContent = SlotContent(currentStart, currentTop)
                content = ComposableLambda(-985540635, slotContent, true)
            }
            // Delegates with a fixed changed value and defaults of 0, independent of this call's
            // own changed and defaults.
            loadImageContent(stateSize, orientation, contentPadding, listener, content, composerImpl, 12583480, 0)
            val restartScope = composerImpl.endRestartGroup()
            // The block stores the callbacks after default substitution together with the original
            // defaults, so a restart nulls the same slots again.
            restartScope?.block = SlotImageRestart(stateSize, orientation, contentPadding, currentStart, currentTop, currentEnd, changed, defaults)
        }

        @JvmStatic
        fun loadImageContent(
            stateSize: Any?,
            scale: ImageLoader?,
            store: Modifier?,
            contentDescription: StateListener?,
            imageScope: ComposableLambda,
            oldKey: Composer,
            changed: Int,
            defaults: Int
        ) {
            val center = Alignment.Presets.center
            val fit = ContentScale.Presets.fit
            val composerImpl = oldKey.startRestartGroup(-247980060)
            val dataSetting = ImagePainter.defaultDataSetting
            val quality = ImageDefaults.quality
            var request: ImageRequest
            // An ImageRequest is used as given. Any other value, including null, becomes the data
            // of a new request built with the Context read from the composer.
            if (stateSize is ImageRequest) {
                request = stateSize
            } else {
                val builder = ImageRequest.Builder(composerImpl.consume(z_2.b_4) as Context?)
                builder.data = stateSize
                request = builder.build()
            }
            composerImpl.startReplaceableGroup(-1553384610)
            // Without an explicit size resolver, pick one from the content scale
            if (request.defined.sizeResolver == null) {
                val sizeResolver: SizeResolver
                // With ContentScale none, a fixed resolver for the original size is used. Any
                // other scale gets a resolver that is remembered, so the same instance survives
                // recompositions.
                if (fit == ContentScale.Presets.none) {
                    val original = ImageSize.ORIGINAL
                    sizeResolver = FixedSizeResolver(original)
                } else {
                    composerImpl.startReplaceableGroup(-3687241)
                    var remembered = composerImpl.rememberedValue()
                    // The first composition finds the empty slot and stores a new
                    // ConstraintsSizeResolver; later compositions get that same instance back from
                    // rememberedValue.
                    if (remembered === EmptySlot) {
                        remembered = ConstraintsSizeResolver()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    composerImpl.end(false)
                    sizeResolver = remembered as SizeResolver
                }
                // A new builder seeded from the current request sets the chosen resolver, and the
                // rebuilt request replaces the local one.
                val builder = ImageRequest.newBuilder(request)
                builder.sizeResolver = sizeResolver
                builder.resetResolvedValues()
                request = builder.build()
            }
            composerImpl.end(false)
            val painter = Painters.rememberImagePainter(request, scale, dataSetting, contentDescription, composerImpl, 0)
            // Reading the resolver from the final request covers both one set by the caller and
            // the one chosen above.
            val resolvedSizeResolver = request.sizeResolver
            // Only a ConstraintsSizeResolver takes the ConstraintsBox.layout path, which receives
            // the resolver through ConstrainedContent. Any other resolver gets a box node emitted
            // inline here.
            if (resolvedSizeResolver !is ConstraintsSizeResolver) {
                composerImpl.startReplaceableGroup(-247979203)
                composerImpl.startReplaceableGroup(-1990474327)
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, true, composerImpl)
                composerImpl.startReplaceableGroup(1376089394)
                val density = composerImpl.consume(N_2.e_4) as Density?
                val layoutDirection = composerImpl.consume(N_2.k_3) as LayoutDirection?
                val viewConfiguration = composerImpl.consume(N_2.o_3) as y0_2?
                val nodeFactory = UiNode.Setters.nodeFactory
                val materializer = ModifierMaterializers.materializerOf(store)
                // When inserting, a new node is created from the factory. Otherwise the node
                // already at this position is reused, and the setters below only push values onto
                // it.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.reusing = false
                // Measure policy, density and layout direction are written onto the node so that
                // it matches the surrounding composition.
                Updaters.set(composerImpl, UiNode.Setters.setMeasurePolicy, measurePolicy)
                Updaters.set(composerImpl, UiNode.Setters.setDensity, density)
                Updaters.set(composerImpl, UiNode.Setters.setLayoutDirection, layoutDirection)
                // The groups opened here and above are closed by the end calls and
                // Outlines.endGroups below. Any start added to this branch needs a matching end.
                OutlinedGroups.materializeContent(0, materializer, NodeSetters.applyUpdate(composerImpl, viewConfiguration, UiNode.Setters.setViewConfiguration, composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(-1253629305)
                val boxScope = BoxScopeInstance.INSTANCE
                // The content runs inside a RealContentScope holding the box scope, the painter
                // and the center alignment. It receives only the 0x70 bits of defaults as its
                // changed value.
                imageScope.invoke(RealContentScope(boxScope, painter, center), composerImpl, defaults and 0x70)
                composerImpl.end(false)
                Outlines.endGroups(composerImpl, false, true, false, false)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(-247978567)
                // The changed value shifts the caller's bits down by 15, keeps the 0x70 slice and
                // adds a fixed 0xd80. For changed 0x380000 the slice is 0x70, so the call passes
                // 0xdf0.
                ConstraintsBox.layout(store, center, true, ComposableLambdas.composableLambda(composerImpl, -819889657, ConstrainedContent(resolvedSizeResolver, imageScope, painter, defaults)), composerImpl, 0xd80 or ((changed shr 15) and 0x70), 0)
                composerImpl.end(false)
            }
            val restartScope = composerImpl.endRestartGroup()
            restartScope?.block = ContentImageRestart(stateSize, scale, store, dataSetting, contentDescription, imageScope, changed, defaults)
        }

        @JvmStatic
        fun imageContent(
            scope: ContentScope,
            modifier: Modifier.Empty?,
            painter: ImagePainter?,
            contentDescription: String?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer.startRestartGroup(-2089463611)
            // The scope is compared through the composer only when the caller left the 0xe bits
            // empty, adding 4 if it changed and 2 if not.
            val scopeDirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            // Fixed values stand in for arguments that the caller's slices leave empty, without
            // asking the composer. Since 0x4b0 includes all of 0xb0, restarting from scopeDirty
            // loses nothing.
            var dirty = scopeDirty or 0xb0
            if ((changed and 0x1c00) == 0) {
                dirty = scopeDirty or 0x4b0
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            var currentColorFilter: ColorFilter?
            if ((0x1c00000 and changed) == 0) {
                currentColorFilter = colorFilter
                // Among the later arguments, only the color filter is compared through the
                // composer, adding 8388608 if it changed and 4194304 if not.
                dirty = dirty or if (composerImpl.changed(colorFilter)) 8388608 else 4194304
            } else {
                currentColorFilter = colorFilter
            }
            var currentPainter: ImagePainter?
            var currentDescription: String?
            var currentAlignment: Alignment?
            var currentScale: ContentScale?
            var currentModifier: Modifier.Empty?
            var currentAlpha = alpha
            // With changed 0 and nothing changed, dirty is 0x4924b2, which masks to exactly
            // 0x492492, so the xor is 0 and the call can skip. A changed color filter adds
            // 0x800000 instead, so the xor leaves 0x400000 and the body runs.
            if (((0x16db6db and dirty) xor 0x492492) == 0 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                currentPainter = painter
                currentDescription = contentDescription
                currentAlignment = alignment
                currentScale = contentScale
                currentModifier = modifier
            } else {
                composerImpl.startDefaults()
                val defaultsDirty: Int
                // A set 1 bit from the caller, with defaults still valid, keeps every passed
                // argument. Otherwise the branch below replaces all of them, including alpha and
                // color filter, whatever was passed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    currentPainter = painter
                    currentDescription = contentDescription
                    currentAlignment = alignment
                    currentScale = contentScale
                    defaultsDirty = dirty and 0xfe00007f.toInt()
                    currentModifier = modifier
                } else {
                    // Default values come from the content scope
                    currentModifier = Modifier.Empty.INSTANCE
                    currentPainter = scope.painter()
                    currentDescription = scope.contentDescription
                    currentAlignment = scope.alignment()
                    currentScale = scope.contentScale()
                    currentAlpha = scope.alpha()
                    currentColorFilter = scope.colorFilter()
                    defaultsDirty = dirty and 0xfe00007f.toInt()
                }
                composerImpl.endDefaults()
                // The changed value for the image shifts the masked dirty down by 3, keeps the 0xe
                // slice and adds 0x40. For dirty 0x4924b2 the mask gives 0x32 and the shift gives
                // 6, so the call passes 0x46.
                Images.image(currentModifier, currentPainter, currentDescription, currentAlignment, currentScale, currentAlpha, currentColorFilter, composerImpl, ((defaultsDirty shr 3) and 0xe) or 0x40)
            }
            val restartScope = composerImpl.endRestartGroup()
            // The block stores the arguments as actually used, defaults included, alongside the
            // caller's original changed value.
            restartScope?.block = ContentScopeRestart(scope, currentModifier, currentPainter, currentDescription, currentAlignment, currentScale, currentAlpha, currentColorFilter, changed)
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun findSerializer(kClass: KClass<*>, vararg args: Serializer<*>): Serializer<*>? {
            // The lookups run in order: enum, interface, companion serializer, object INSTANCE,
            // nested serializer class, then polymorphic annotations. The first hit wins, and null
            // means none applied.
            val jClass = kClass.java
            // An enum gets an EnumSerializer from its canonical name and constants only when it
            // has neither SerializableWith nor PolymorphicMarker. Annotated enums fall through to
            // the later lookups.
            if (jClass.isEnum && jClass.getAnnotation(SerializableWith::class.java) == null && jClass.getAnnotation(PolymorphicMarker::class.java) == null) {
                val enumConstants = jClass.enumConstants
                val canonicalName: String = jClass.canonicalName
                return EnumSerializer(canonicalName, enumConstants as Array<out Enum<*>>)
            }
            // An interface is polymorphic unless SerializableWith names another serializer. In
            // that case null is returned and no further lookup is tried.
            if (jClass.isInterface) {
                val serializable = kClass.java.getAnnotation(SerializableWith::class.java)
                if (serializable != null && serializable.with != PolymorphicSerializer::class) {
                    return null
                }
                return PolymorphicSerializer(kClass)
            }
            val typeArgs = args.copyOf()
            var companion: Any? = null
            // Any failure reading a static Companion field, including a missing one, leaves
            // companion null and moves on.
            try {
                val companionField = jClass.getDeclaredField("Companion")
                companionField.isAccessible = true
                companion = companionField.get(null)
            } catch (e: Throwable) {
                // The class has no accessible companion object
            }
            val companionSerializer: Serializer<*>? = if (companion != null) {
                try {
                    // One Serializer parameter is expected per type argument. A class with one
                    // type argument is looked up as serializer(Serializer), and one with none as
                    // serializer().
                    val parameterTypes: Array<Class<*>> = if (typeArgs.isEmpty()) {
                        arrayOf()
                    } else {
                        Array(typeArgs.size) { Serializer::class.java }
                    }
                    companion.javaClass.getDeclaredMethod("serializer", *parameterTypes).invoke(companion, *typeArgs) as? Serializer<*>
                } catch (e: NoSuchMethodException) {
                    null
                } catch (e: InvocationTargetException) {
                    // An exception thrown inside the serializer method is rethrown as a new
                    // InvocationTargetException carrying that cause and its message, or the outer
                    // message when the cause has none. Without a cause, the original exception is
                    // rethrown.
                    val cause = e.cause ?: throw e
                    throw InvocationTargetException(cause, cause.message ?: e.message)
                }
            } else {
                null
            }
            if (companionSerializer != null) {
                return companionSerializer
            }
            // An object is recognised by a static INSTANCE field of its own type. singleOrNull
            // also gives null when more than one field matches.
            val instanceField = jClass.declaredFields.singleOrNull {
                it.name == "INSTANCE" && it.type == jClass && ReflectModifier.isStatic(it.modifiers)
            }
            val objectSerializer: Serializer<*>? = if (instanceField != null) {
                val instance = instanceField.get(null)
                // Only a public method named serializer, with no parameters and a return type of
                // exactly Serializer, is accepted, because methods lists public members and the
                // type is checked by equality.
                val serializerMethod = jClass.methods.singleOrNull {
                    it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == Serializer::class.java
                }
                serializerMethod?.invoke(instance) as? Serializer<*>
            } else {
                null
            }
            // An INSTANCE field that yields no serializer still lets the lookup continue with the
            // nested class.
            if (objectSerializer == null) {
                val nestedSerializer: Serializer<*>? = try {
                    // The nested class must be named exactly $serializer and expose a public
                    // static INSTANCE. A missing field gives null, while other reflection failures
                    // propagate.
                    val serializerClass = jClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                    serializerClass?.getField("INSTANCE")?.get(null) as? Serializer<*>
                } catch (e: NoSuchFieldException) {
                    null
                }
                if (nestedSerializer != null) {
                    return nestedSerializer
                }
                val annotatedClass = kClass.java
                // PolymorphicMarker on the class, or SerializableWith naming
                // PolymorphicSerializer, gives a polymorphic serializer; anything else ends with
                // null.
                if (annotatedClass.getAnnotation(PolymorphicMarker::class.java) != null) {
                    return PolymorphicSerializer(kClass)
                }
                val serializable = annotatedClass.getAnnotation(SerializableWith::class.java)
                if (serializable != null && serializable.with == PolymorphicSerializer::class) {
                    return PolymorphicSerializer(kClass)
                }
                return null
            }
            return objectSerializer
        }

        @JvmStatic
        fun binaryIndexOf(first: Int): Int {
            // Maps ordinal 0 to 3, 1 to 1 and 2 to 2. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new ordinal needs a branch here.
            val ordinal = Ordinals.ordinal(first)
            if (ordinal != 0) {
                return if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        2
                    }
                } else {
                    1
                }
            } else {
                return 3
            }
        }

        @JvmStatic
        fun asBoolean(thisElement: h_2): String {
            val builder = StringBuilder(thisElement.size())
            for (index in 0 until thisElement.size()) {
                // Each element is matched against the named escapes first, so quote, apostrophe
                // and backslash are escaped even though they fall inside 32 to 126.
                val value = thisElement.d(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value in 32..126) {
                        builder.append(value.toChar())
                    } else {
                        // Other bytes become three-digit octal escapes
                        builder.append('\\')
                        // Each digit is three bits plus 48, the code of '0'. For 200 this gives 3,
                        // then 1, then 0, so the output is a backslash followed by 310.
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun indexOfLineEnd(text: CharSequence, startIndex: Int): Int {
            val length = text.length
            // The search starts one past startIndex, so a newline at startIndex itself is skipped.
            // For the text a, b, newline, c, d, startIndex 1 gives 2, and startIndex 2 gives 5,
            // the length.
            for (index in startIndex + 1 until length) {
                if (text[index] == '\n') {
                    return index
                }
            }
            // When no newline follows startIndex, or startIndex is at or past the last index, the
            // result is the text length.
            return text.length
        }

        @JvmStatic
        fun rememberFlingBehavior(composer: Composer): FlingBehavior {
            // Four replaceable groups open here, and each endReplaceableGroup below closes one,
            // innermost first.
            composer.startReplaceableGroup(1107739818)
            val friction = DecayDefaults.friction
            composer.startReplaceableGroup(-903108490)
            // A density must be provided, since a null value fails the non-null cast.
            val density = composer.consume(N_2.e_4) as Density
            val densityValue = density.density
            composer.startReplaceableGroup(-3686930)
            val densityChanged = composer.changed(densityValue)
            var decaySpec = composer.rememberedValue()
            val empty = EmptySlot
            // The decay spec is built on first composition and rebuilt whenever the density value
            // differs from the last one recorded; otherwise the remembered spec is reused.
            if (densityChanged || decaySpec === empty) {
                val holder = ValueHolder()
                holder.value = SplineDecay(DecayDefaults.friction, density)
                decaySpec = HolderDecaySpec<Float>(holder)
                composer.updateRememberedValue(decaySpec)
            }
            composer.endReplaceableGroup()
            val spec = decaySpec as DecaySpec<Float>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1157296644)
            // The fling behavior is keyed on the spec, so it is rebuilt exactly when a new spec
            // was made above, or on first composition.
            val specChanged = composer.changed(spec)
            var flingBehavior = composer.rememberedValue()
            if (specChanged || flingBehavior === empty) {
                flingBehavior = FlingBehavior(spec)
                composer.updateRememberedValue(flingBehavior)
            }
            composer.endReplaceableGroup()
            val result = flingBehavior as FlingBehavior
            composer.endReplaceableGroup()
            return result
        }

        @JvmStatic
        fun isKnownClass(descriptor: ClassDescriptor?): Boolean {
            val knownNames = KnownClasses.names
            // The result is true only for an eligible descriptor whose fully qualified name, as
            // toUnsafe gives it, is in KnownClasses.names. An ineligible descriptor returns false
            // without its name being looked up.
            if (DescriptorChecks.isEligible(descriptor)) {
                val names = KnownClasses.names
                val fqName = DescriptorNames.fqNameOf(descriptor)
                if (names.contains(fqName?.toUnsafe())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun rememberOverscroll(composer: Composer): Overscroll {
            composer.startReplaceableGroup(1809802212)
            val noOverscroll = OverscrollDefaults.none
            composer.startReplaceableGroup(-81138291)
            // Context and config may both be null. A missing config yields OverscrollDefaults.none
            // instead of a glow effect.
            val context = composer.consume(z_2.b_4) as Context?
            val config = composer.consume(OverscrollLocals.config) as OverscrollConfig?
            composer.startReplaceableGroup(511388516)
            // Using or rather than || runs both changed checks every time, so the composer sees
            // the same calls on each composition. A change in either input rebuilds the effect.
            val inputsChanged = composer.changed(context) or composer.changed(config)
            var effect = composer.rememberedValue()
            if (inputsChanged || effect === EmptySlot) {
                effect = if (config != null) {
                    GlowOverscroll(context, config)
                } else {
                    OverscrollDefaults.none
                }
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceableGroup()
            val overscroll = effect as Overscroll
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return overscroll
        }

        @JvmStatic
        fun readForeignKeyColumns(cursor: Cursor): List<TableSchema.ForeignKeyColumn> {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            // Rows are read from the cursor's current position onward, one ForeignKeyColumn per
            // row, and the list is sorted by the natural order of ForeignKeyColumn before it is
            // returned.
            return buildList {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex)
                    val seq = cursor.getInt(seqColumnIndex)
                    val fromColumnName: String = cursor.getString(fromColumnIndex)
                    val toColumnName: String = cursor.getString(toColumnIndex)
                    add(TableSchema.ForeignKeyColumn(fromColumnName, id, seq, toColumnName))
                }
            }.sorted()
        }

        @JvmStatic
        fun readIndex(database: SqlDatabase, name: String?, unique: Boolean): TableSchema.Index? {
            database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
                val seqnoColumnIndex = cursor.getColumnIndex("seqno")
                val cidColumnIndex = cursor.getColumnIndex("cid")
                val nameColumnIndex = cursor.getColumnIndex("name")
                val descColumnIndex = cursor.getColumnIndex("desc")
                // If any of the four expected columns is missing, null is returned instead of a
                // partial index.
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                // Both maps are keyed by seqno, so columns and their orders come out sorted and
                // aligned whatever order the rows arrive in. A repeated seqno keeps the last row.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    // Negative column ids belong to expressions or the row id
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue
                    }
                    val seq = cursor.getInt(seqnoColumnIndex)
                    val columnName: String = cursor.getString(nameColumnIndex)
                    // Any desc value above 0 counts as descending; 0 or less gives ascending.
                    val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                    columnsMap[seq] = columnName
                    ordersMap[seq] = order
                }
                // For rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0), plus one with a negative
                // cid, the columns are a, b and the orders are ASC, DESC.
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return TableSchema.Index(name, unique, columns, orders)
            }
        }

        @JvmStatic
        fun resolveViewModel(
            vmClass: KClass<*>,
            viewModelStore: U_2?,
            extras: ViewModelExtras?,
            qualifier: Qualifier?,
            scope: Scope,
            parameters: (() -> Any?)?
        ): O_2 {
            val javaClass = vmClass.java
            // A new factory carrying the parameters lambda, class, qualifier and scope is built on
            // every call and handed to S_2 with the store and extras.
            val factory = ScopedViewModelFactory(parameters, vmClass, qualifier, scope)
            return S_2(viewModelStore, factory, extras).a(javaClass as Class<O_2>)
        }

        @JvmStatic
        fun toRect(bounds: FloatRect): Rect {
            // Each edge is converted with toInt, which drops the fraction toward zero: 1.9 becomes
            // 1, -1.9 becomes -1, and NaN becomes 0.
            return Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        }

        /**
         * If [thisCollection] has one element, returns a singleton [List] containing just that element.
         * Otherwise, returns an immutable list containing all elements of the initial [thisCollection] in the same order.
         */
        @JvmStatic
        fun <T> toImmutableList(thisCollection: List<T>): List<T> {
            val size: Int = thisCollection.size
            // The empty case returns the shared empty list. With two or more elements, the source
            // is copied into a new ArrayList before wrapping, so later changes to the source do
            // not show through.
            return when (size) {
                0 -> emptyList()
                1 -> Collections.singletonList(thisCollection.first())
                else -> Collections.unmodifiableList(ArrayList(thisCollection))
            }
        }

        /**
         * Returns an immutable map containing all key-value pairs from the original map.
         *
         * The returned map preserves the entry iteration order of the original map.
         */
        @JvmStatic
        fun <K, V> toImmutableMap(thisMap: Map<K, V>): Map<K, V> {
            val size: Int = thisMap.size
            // The empty case gives the shared empty map, and one entry becomes a singleton map of
            // its key and value. Larger maps are copied into a LinkedHashMap first, so later
            // changes to the source do not show through.
            return when (size) {
                0 -> emptyMap()
                1 -> {
                    val entry = thisMap.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(thisMap))
            }
        }
    }
}

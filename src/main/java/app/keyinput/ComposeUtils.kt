/*
 * Collects static helpers: a value provider chosen by kind, a clickable button surface with a
 * text-button variant built on it, index precondition checks, draw and layout-id modifier
 * builders, key-action mapping, UTF-8 boundary validation and remember helpers. ClickableSurface
 * records which arguments changed, resolves omitted arguments, derives background color, content
 * color and an animated elevation from the latest interaction, then passes everything to
 * SurfaceComposables.surface and registers a restart callback. The index checks share
 * checkIndexMessage to build their messages. countValidUtf8 passes incomplete trailing sequences
 * to decodeUtf8Partial, which in turn uses utf8TwoByte.
 */
package app.keyinput

import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.d0_2
import androidx.compose.ui.platform.z_2
import animation.AnimatedValue
import animation.AnimationStateHolder
import animation.Converters
import app.ui.layout.ContentPadding
import app.ui.layout.EffectTouchListener2
import app.ui.layout.StringFormatter
import base.InitialScrollPosition
import base.MenuClickListener
import base.ScrollModifierFactory
import base.ScrollPositionState
import cache.CacheEntry
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t5_2
import config.ConfigHolder
import drawing.DrawBehindElement
import drawing.DrawContentElement
import graphics.ColorValue
import graphics.OutlineShape
import helpers.DrawCacheModifierFactory
import helpers.ViewHelper
import interaction.FocusedInteraction
import interaction.HoveredInteraction
import interaction.InteractionChannel
import interaction.MutableInteractionChannel
import interaction.PressedInteraction
import interaction.UserInteraction
import lambdas.ComposableLambdaHandle
import lambdas.ComposableLambdas
import measure.LayoutIdElement
import measure.LayoutIdHolder
import measure.MeasuredItem
import modifier.ComposableFunctionHolder
import modifier.ComposedModifiers
import provider.ValueProvider
import runtime.Composer
import runtime.Effects
import saveable.SaveableState
import shapes.CornerShape
import snapshots.StateList
import state.StateRemember
import unit.Dimension
import widgets.ButtonColorScheme
import widgets.ButtonContent
import widgets.ButtonElevationSpec
import widgets.ButtonRestart
import widgets.ButtonStyleDefaults
import widgets.DisabledElevationEffect
import widgets.EnabledElevationEffect
import widgets.InteractionCollector
import widgets.ShapeLocals
import widgets.ShapeSet
import widgets.SurfaceComposables

/**
 * Instances differ only by kind, which picks the holder and accessor that provide reads from.
 */
class ComposeUtils(
    @JvmField val kind: Int,
) : ValueProvider {

    /**
     * Kinds 5 and 6 read two different accessors of the same k4_2.r holder; every other kind,
     * including negative ones, falls through to the t5_2.r holder. The casts fail at run time if
     * the held object is not of the expected type.
     */
    override fun provide(): Any? = when (kind) {
        5 -> (k4_2.r.get() as o4_2).w()
        6 -> (k4_2.r.get() as o4_2).E()
        else -> (t5_2.r.get() as s5_2).g()
    }

    companion object {
        /**
         * Mutable static slot on the companion, shared by every caller; nothing in this file
         * assigns or reads it.
         */
        @JvmField
        var sharedEntry: CacheEntry? = null

        @JvmField
        var sharedFlag: Boolean = false

        @JvmField
        var sharedSettings: ConfigHolder? = null

        /**
         * Each argument owns a three-bit slot in changed and dirty, starting at bit 1: onClick
         * 0xe, modifier 0x70, enabled 0x380, and so on up to content at 0x70000000. A set bit in
         * defaults marks an argument the caller omitted: 4 for enabled, 8 for the interaction
         * source, 0x10 for elevation, 0x40 for border and 0x100 for padding. Groups on composer
         * are opened and closed in a fixed order, so the call has to run inside a composition.
         */
        @JvmStatic
        fun ClickableSurface(
            onClick: () -> Unit,
            modifier: ComposableFunctionHolder?,
            enabled: Boolean,
            interactionSource: InteractionChannel?,
            elevation: ButtonElevationSpec?,
            shape: OutlineShape?,
            border: MenuClickListener?,
            colors: ButtonColorScheme,
            contentPadding: ContentPadding?,
            content: Function3<*, *, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-2116133464)
            // Record which arguments changed since the last composition.
            var dirty = if (changed and 0xe == 0) (if (composerImpl.changed(onClick)) 4 else 2) or changed else changed
            // If the caller left a slot at zero, the composer compares the value itself; in the
            // modifier slot, 32 means changed and 16 means unchanged. A nonzero slot from the
            // caller is kept as given.
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            // An omitted argument is marked 0x180 (128 + 256). The skip mask below keeps only the
            // 128 bit, so an omitted argument counts as unchanged.
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.changedFlag(enabled)) 256 else 128)
            }
            val interactionDefault = defaults and 8
            if (interactionDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.changed(interactionSource)) 2048 else 1024)
            }
            if (0xe000 and changed == 0) {
                // Elevation is compared only when the caller supplied it. An omitted elevation is
                // reported unchanged here, and its slot is cleared later once the default has been
                // built.
                dirty = dirty or (if (defaults and 0x10 == 0 && composerImpl.changed(elevation)) 16384 else 8192)
            }
            if (0x70000 and changed == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            var currentBorder: MenuClickListener?
            if (borderDefault != 0) {
                // Border passes through unchanged even when omitted. It becomes null only in the
                // defaults block below, so a skipped recomposition keeps the value the caller
                // passed.
                dirty = dirty or 0x180000
                currentBorder = border
            } else {
                currentBorder = border
                if (changed and 0x380000 == 0) {
                    dirty = dirty or (if (composerImpl.changed(border)) 1048576 else 524288)
                }
            }
            if (changed and 0x1c00000 == 0) {
                dirty = dirty or (if (composerImpl.changed(colors)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x100
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0xe000000 == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 67108864 else 33554432)
            }
            if (changed and 0x70000000 == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 536870912 else 268435456)
            }
            var currentEnabled = enabled
            val currentInteractionSource: InteractionChannel?
            val currentElevation: ButtonElevationSpec?
            val currentPadding: ContentPadding?
            if (dirty and 0x5b6db6db == 306783378 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                currentInteractionSource = interactionSource
                currentElevation = elevation
                currentPadding = contentPadding
            } else {
                // Defaults are resolved inside a defaults group, so a later call that sets bit 0
                // of changed can reuse values resolved earlier.
                composerImpl.startDefaults()
                val empty = Composer.Companion.Empty
                // If bit 0 is set and the defaults are still valid, the arguments are used exactly
                // as passed and no default is recomputed.
                if (changed and 1 != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    currentInteractionSource = interactionSource
                    currentElevation = elevation
                    currentBorder = border
                    currentPadding = contentPadding
                    // Clears the elevation slot whenever elevation was defaulted, matching what
                    // the other branch does.
                    if (defaults and 0x10 != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    if (interactionDefault != 0) {
                        // The default interaction source is remembered, so the same channel
                        // instance is reused on every recomposition.
                        composerImpl.startReplaceableGroup(-492369756)
                        var rememberedSource = composerImpl.rememberedValue()
                        if (rememberedSource === empty) {
                            rememberedSource = MutableInteractionChannel()
                            composerImpl.updateRememberedValue(rememberedSource)
                        }
                        composerImpl.end(false)
                        currentInteractionSource = rememberedSource as InteractionChannel
                    } else {
                        currentInteractionSource = interactionSource
                    }
                    if (defaults and 0x10 != 0) {
                        // An omitted elevation is rebuilt from ButtonStyleDefaults each time
                        // defaults are evaluated.
                        currentElevation = ButtonStyleDefaults.elevation(0.0f, composerImpl, 31)
                        dirty = dirty and 0xe000.inv()
                    } else {
                        currentElevation = elevation
                    }
                    // An omitted border becomes null, and an omitted padding becomes the shared
                    // default padding.
                    currentBorder = if (borderDefault != 0) null else border
                    currentPadding = if (paddingDefault != 0) ButtonStyleDefaults.contentPadding else contentPadding
                }
                composerImpl.endDefaults()
                // Content color is read as state for the resolved enabled flag. ButtonContent
                // receives this state itself, while the surface gets a copy with alpha forced to
                // 1.0.
                val contentColorState = colors.contentColor(currentEnabled, composerImpl)
                composerImpl.startReplaceableGroup(-655254499)
                // Shifting right by 6 moves the shape slot (0x70000) into 0x1c00, the position of
                // the surface's fourth argument.
                val shiftedDirty = dirty shr 6
                // The background color is chosen by the enabled flag and kept in remembered
                // updated state, so the same state object always reads the latest color.
                val backgroundValue = if (currentEnabled) colors.backgroundColor else colors.disabledBackgroundColor
                val backgroundState = StateRemember.rememberUpdated(ColorValue(backgroundValue), composerImpl)
                composerImpl.endReplaceableGroup()
                val backgroundColor = (backgroundState.value as ColorValue).packed
                val contentColor = ColorValue.copyWithAlpha((contentColorState.value as ColorValue).packed, 1.0f)
                val elevationState: AnimationStateHolder?
                if (currentElevation == null) {
                    elevationState = null
                } else {
                    // The elevation animation is built only when an elevation spec exists; without
                    // one, the surface gets 0f.
                    composerImpl.startReplaceableGroup(-1588756907)
                    composerImpl.startReplaceableGroup(-492369756)
                    // The remembered interaction list is given to an InteractionCollector effect
                    // launched with the interaction source as its key. The list's last entry
                    // decides the target elevation.
                    var rememberedList = composerImpl.rememberedValue()
                    if (rememberedList === empty) {
                        rememberedList = StateList<UserInteraction>()
                        composerImpl.updateRememberedValue(rememberedList)
                    }
                    composerImpl.endReplaceableGroup()
                    val interactions = rememberedList as StateList<*>
                    Effects.launched(composerImpl, InteractionCollector(currentInteractionSource, interactions, null), currentInteractionSource)
                    // The target is chosen in order: disabled first, then by the type of the last
                    // interaction. For example, an enabled button whose last interaction is a
                    // PressedInteraction targets pressedElevation, and one with no interactions
                    // targets defaultElevation.
                    val lastInteraction = interactions.lastOrNull() as UserInteraction?
                    val target: Float = if (!currentEnabled) {
                        currentElevation.disabledElevation
                    } else if (lastInteraction is PressedInteraction) {
                        currentElevation.pressedElevation
                    } else if (lastInteraction is HoveredInteraction) {
                        currentElevation.hoveredElevation
                    } else if (lastInteraction is FocusedInteraction) {
                        currentElevation.focusedElevation
                    } else {
                        currentElevation.defaultElevation
                    }
                    composerImpl.startReplaceableGroup(-492369756)
                    // The animated value is created once from the first target; later targets
                    // reach it only through the effects below.
                    var rememberedAnimation = composerImpl.rememberedValue()
                    if (rememberedAnimation === empty) {
                        rememberedAnimation = AnimatedValue(Dimension(target), Converters.dimensionConverter, null)
                        composerImpl.updateRememberedValue(rememberedAnimation)
                    }
                    composerImpl.endReplaceableGroup()
                    val animated = rememberedAnimation as AnimatedValue<*, *>
                    // The disabled and enabled paths use separate groups and effects, each
                    // launched with the target as its key. The enabled effect also receives the
                    // spec and the last interaction.
                    if (!currentEnabled) {
                        composerImpl.startReplaceableGroup(-1598807481)
                        val key = Dimension(target)
                        Effects.launched(composerImpl, DisabledElevationEffect(animated, target, null), key)
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-1598807310)
                        val key = Dimension(target)
                        Effects.launched(
                            composerImpl,
                            EnabledElevationEffect(animated, currentElevation, target, lastInteraction, null),
                            key
                        )
                        composerImpl.endReplaceableGroup()
                    }
                    elevationState = animated.state
                    composerImpl.endReplaceableGroup()
                }
                val finalDirty = dirty
                // The flags map this function's slots onto the surface's argument order. onClick,
                // modifier and enabled stay in place, shape moves from 0x70000 to 0x1c00, and
                // border stays at 0x380000. The interaction source moves from 0x1c00 to 0xe000000
                // through a 15-bit shift, and the content lambda slot is fixed at 0x30000000.
                SurfaceComposables.surface(
                    onClick,
                    modifier,
                    currentEnabled,
                    shape,
                    backgroundColor,
                    contentColor,
                    currentBorder,
                    if (elevationState != null) (elevationState.valueState.value as Dimension).value else 0f,
                    currentInteractionSource,
                    ComposableLambdas.composableLambda(
                        composerImpl,
                        7524271,
                        ButtonContent(contentColorState, currentPadding, content, finalDirty, 0)
                    ),
                    composerImpl,
                    (finalDirty and 0xe) or 0x30000000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (shiftedDirty and 0x1c00) or (0x380000 and finalDirty) or ((finalDirty shl 15) and 0xe000000),
                    0
                )
            }
            // When a restart scope is returned, its updater receives the resolved arguments
            // together with the original changed and defaults masks.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updater = ButtonRestart(
                    onClick,
                    modifier,
                    currentEnabled,
                    currentInteractionSource,
                    currentElevation,
                    shape,
                    currentBorder,
                    colors,
                    currentPadding,
                    content,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Text-button variant: always enabled, with no elevation and with an interaction source
         * remembered here rather than taken from the caller. Its defaults bits are 2 for modifier,
         * 0x20 for shape (the small shape from the local shape set), 0x40 for border (null) and
         * 0x100 for padding (the text padding). All of these are resolved here, so
         * ClickableSurface receives 0 for defaults.
         */
        @JvmStatic
        fun ClickableTextSurface(
            onClick: () -> Unit,
            modifier: ComposableFunctionHolder?,
            shape: CornerShape?,
            border: MenuClickListener?,
            colors: ButtonColorScheme,
            contentPadding: EffectTouchListener2?,
            content: ComposableLambdaHandle,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startReplaceableGroup(288797557)
            val currentModifier = if (defaults and 2 != 0) ComposableFunctionHolder.Companion else modifier
            composer.startReplaceableGroup(-492369756)
            var rememberedSource = composer.rememberedValue()
            if (rememberedSource === Composer.Companion.Empty) {
                rememberedSource = MutableInteractionChannel()
                composer.updateRememberedValue(rememberedSource)
            }
            composer.endReplaceableGroup()
            // Bit 0 and the top bit of changed are cleared before it is forwarded.
            ClickableSurface(
                onClick,
                currentModifier,
                true,
                rememberedSource as InteractionChannel,
                null,
                if (defaults and 0x20 != 0) (composer.consume(ShapeLocals.LocalShapeSet) as ShapeSet).smallShape else shape,
                if (defaults and 0x40 != 0) null else border,
                colors,
                if (defaults and 0x100 != 0) ButtonStyleDefaults.textContentPadding else contentPadding,
                content,
                composer,
                changed and 0x7ffffffe,
                0
            )
            composer.endReplaceableGroup()
        }

        /**
         * Checks the index for negativity first. A negative size is then rejected with
         * IllegalArgumentException; otherwise the index is reported as above size. For example,
         * (7, 5, "end index") gives "end index (7) must not be greater than size (5)".
         */
        @JvmStatic
        fun checkIndexMessage(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return StringFormatter.format("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return StringFormatter.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1, so index == size fails; (5, 5) yields
            // "index (5) must be less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // A negative size is detected only after the index is found out of range, so
                // checkElementIndex(0, -1) throws IllegalArgumentException rather than
                // IndexOutOfBoundsException.
                if (size < 0) {
                    val text = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(text)
                }
                message = StringFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = StringFormatter.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Positions may equal size, so (5, 5) passes and (6, 5) throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // The message names the first bound at fault: an out-of-range start, then an
                // out-of-range end, and the inverted order only when both lie within 0..size. For
                // example, (4, 2, 5) reports "end index (2) must not be less than start index
                // (4)".
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        StringFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        checkIndexMessage(end, size, "end index")
                    }
                } else {
                    checkIndexMessage(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Appends a draw-behind element holding onDraw to the given modifier chain.
         */
        @JvmStatic
        fun drawBehind(modifier: ComposableFunctionHolder, onDraw: Function1<*, *>): ComposableFunctionHolder =
            modifier.then(DrawBehindElement(onDraw, d0_2.a_5))

        /**
         * Unlike the other two draw helpers, this one takes no modifier. It starts from
         * ComposableFunctionHolder.Companion and goes through ComposedModifiers.composed with a
         * DrawCacheModifierFactory.
         */
        @JvmStatic
        fun drawWithCache(onBuildDrawCache: Function1<*, *>): ComposableFunctionHolder {
            val companion = ComposableFunctionHolder.Companion
            return ComposedModifiers.composed(companion, d0_2.a_5, DrawCacheModifierFactory(1, onBuildDrawCache))
        }

        @JvmStatic
        fun drawWithContent(modifier: ComposableFunctionHolder, onDraw: Function1<*, *>): ComposableFunctionHolder =
            modifier.then(DrawContentElement(onDraw, d0_2.a_5))

        /**
         * Returns the layout id stored in the measured item's parent data, or null when that data
         * is not a LayoutIdHolder.
         */
        @JvmStatic
        fun currentStateValue(measured: MeasuredItem): Any? {
            val data = measured.parentData()
            val holder = if (data is LayoutIdHolder) data else null
            return holder?.layoutId()
        }

        // 2 = key down, 1 = key up, 0 = any other action.
        @JvmStatic
        fun getKeyEventType(event: KeyEvent): Int {
            // On Android, KeyEvent.ACTION_DOWN is 0 and ACTION_UP is 1, so ACTION_MULTIPLE and any
            // other action yield 0.
            val action = event.action
            return if (action != 0) {
                if (action != 1) 0 else 1
            } else {
                2
            }
        }

        /**
         * Packs a lead byte and one continuation byte of an unfinished sequence. Bytes are signed,
         * so currentOffset <= -12 means 0xF4 or below, and decode <= -65 means a continuation byte
         * in 0x80..0xBF. The lead stays in the low byte and the continuation is XORed in at bits
         * 8..15; any other pair gives -1.
         */
        @JvmStatic
        fun utf8TwoByte(currentOffset: Int, decode: Int): Int =
            if (currentOffset <= -12 && decode <= -65) currentOffset xor (decode shl 8) else -1

        // Packs the bytes of an incomplete trailing UTF-8 sequence, or returns -1 if they cannot start one.
        @JvmStatic
        fun decodeUtf8Partial(bytes: ByteArray, index: Int, limit: Int): Int {
            // Callers pass index as one past the lead byte, so bytes[index - 1] is the lead and
            // limit - index counts the bytes that follow it.
            val first = bytes[index - 1]
            return when (limit - index) {
                // Only the lead is present. Leads above 0xF4 (signed > -12) are rejected; any
                // other lead is returned as its own packed state.
                0 -> if (first > -12) -1 else first.toInt()
                1 -> utf8TwoByte(first.toInt(), bytes[index].toInt())
                // A lead plus two continuations is packed at bits 0, 8 and 16. countValidUtf8 only
                // ever passes 0 to 2 remaining bytes, so it never reaches the assertion branch.
                2 -> {
                    val second = bytes[index]
                    val third = bytes[index + 1]
                    if (first <= -12 && second <= -65 && third <= -65) {
                        (second.toInt() shl 8) xor first.toInt() xor (third.toInt() shl 16)
                    } else {
                        -1
                    }
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun toAnnotatedText(current: String): ComposableFunctionHolder = LayoutIdElement(current, d0_2.a_5)

        // Returns 0 if the range ends on a complete UTF-8 sequence, -1 if it is malformed,
        // otherwise the packed state of the incomplete trailing sequence.
        @JvmStatic
        fun countValidUtf8(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            // ASCII bytes are non-negative as signed bytes, so a run of leading ASCII is skipped
            // in a tight loop before any multibyte checks.
            while (index < limit && bytes[index] >= 0) index++
            if (index < limit) {
                while (index < limit) {
                    val next = index + 1
                    val lead = bytes[index].toInt()
                    if (lead >= 0) {
                        index = next
                    } else if (lead < -32) {
                        // Handles leads from 0x80 to 0xDF. With nothing after the lead, the lead
                        // itself is the pending state. Leads below -62 (continuation bytes, 0xC0
                        // and 0xC1) are rejected, as is a non-continuation second byte.
                        if (next >= limit) return lead
                        if (lead < -62 || bytes[next] > -65) {
                            return -1
                        }
                        index += 2
                    } else if (lead < -16) {
                        // Three-byte lead (0xE0..0xEF): fewer than two following bytes is a
                        // partial sequence. For example, 0xE2 followed by one byte gives limit -
                        // next = 1 and a two-byte packed state.
                        if (next >= limit - 1) {
                            return decodeUtf8Partial(bytes, next, limit)
                        }
                        val second = bytes[next].toInt()
                        // After 0xE0 the second byte must be at least 0xA0 (signed -96), and after
                        // 0xED it must be below 0xA0; a second byte outside the continuation range
                        // also fails.
                        if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)) {
                            return -1
                        }
                        if (bytes[index + 2] > -65) {
                            return -1
                        }
                        index += 3
                    } else {
                        // Four-byte lead: fewer than three following bytes is a partial sequence.
                        if (next >= limit - 2) {
                            return decodeUtf8Partial(bytes, next, limit)
                        }
                        val second = bytes[next].toInt()
                        // The lead's low bits shifted to the top, plus second + 112, must leave
                        // the top two bits clear. This rejects any lead/second pair whose code
                        // point plane would fall outside 1 to 16.
                        if (second > -65 || ((second + 112) + (lead shl 28)) shr 30 != 0) {
                            return -1
                        }
                        if (bytes[index + 2] > -65) {
                            return -1
                        }
                        if (bytes[index + 3] > -65) {
                            return -1
                        }
                        index += 4
                    }
                }
                // Stopping exactly at limit on a sequence boundary means the range ends complete.
                return 0
            }
            return 0
        }

        @JvmStatic
        fun rememberViewHelper(composer: Composer): ViewHelper {
            // Reads the View from a composition local and recreates the ViewHelper whenever that
            // View changes or nothing has been remembered yet.
            composer.startReplaceableGroup(-1031410916)
            val view = composer.consume(z_2.f_4) as View
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(view)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Companion.Empty) {
                remembered = ViewHelper(view)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            val helper = remembered as ViewHelper
            composer.endReplaceableGroup()
            return helper
        }

        @JvmStatic
        fun rememberStateHolder(composer: Composer): ScrollPositionState {
            // The factory is remembered against the constant 0, so it is created only on first
            // composition. It is then passed, with ScrollPositionState's saver and no extra
            // inputs, to rememberSaveable.
            composer.startReplaceableGroup(-1464256199)
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollPositionState.saver
            val initial: Int = 0
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(initial)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Companion.Empty) {
                remembered = InitialScrollPosition(0)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            val state = SaveableState.rememberSaveable(inputs, saver, remembered as Function0<*>, composer, 72, 4) as ScrollPositionState
            composer.endReplaceableGroup()
            return state
        }

        /**
         * Wraps the modifier in a composed scroll modifier built from the given state, with true
         * as the factory's second argument.
         */
        @JvmStatic
        fun withStateModifier(modifier: ComposableFunctionHolder, state: ScrollPositionState, flags: Int): ComposableFunctionHolder =
            ComposedModifiers.composed(modifier, d0_2.a_5, ScrollModifierFactory(state, true))
    }
}

/*
 * Gathers unrelated static helpers in the companion object, next to a small class whose integer
 * kind decides which source getValue reads. The helpers cover animation state construction,
 * recursive class and containing-class lookup over descriptors, emitting one layout node through a
 * UiComposer, packing floats into longs, byte-prefix matching, recursive file cleanup, cursor
 * column lookup, bitmap config and typeface selection, and finding a navigation controller from a
 * fragment. The helpers share no state: each works only on its arguments, and the one mutable
 * field, instance, is never read or written here.
 */
package app.core

import layout.SpacerPolicy

import applier.ViewFinder

import helpers.StringBuilderUtil

import font.TypefaceStyle
import font.TypefaceWeight

import ui.ComposableFunctionHolder

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Looper
import android.util.Log

import androidx.compose.ui.platform.N_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.internal.measurement.D4
import com.google.android.gms.internal.measurement.G4
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2

import graphics.AndroidImage
import graphics.LeaderboardMenuClickListener
import graphics.ClearScoresConfirmListener

import toolkit.NodeUpdater
import toolkit.TextRanges
import toolkit.ViewNavigation

import java.io.File
import java.io.UnsupportedEncodingException

import descriptors.CallableMember
import descriptors.ClassEntry
import descriptors.Classifier
import descriptors.Declaration
import descriptors.EffectTouchListener

import animation.Converters
import animation.FloatVector
import animation.MotionState
import animation.MotionVector
import animation.ValueConverter

import arrays.ArrayWrapper
import lookup.NoLocation
import measure.Layouts
import modules.ModuleEntry
import names.QualifiedName
import navigation.NavigationController
import node.UiNode
import runtime.UiComposer
import scopes.ScopeAdapter
import service.ManagedService
import supplier.ValueSupplier
import traversal.GraphSearch
import units.Direction
import units.ScreenDensity

/**
 * Implements three interfaces at once: kind only affects getValue, while the other overrides
 * behave the same for every kind.
 */
class CommonUtils(@JvmField val kind: Int) : ManagedService, ValueSupplier, GraphSearch.Neighbors {
    /**
     * Kinds 9, 10 and 11 each read their own holder; every other kind, including negatives, falls
     * to the D4 branch. Kind 10 converts its result to Int, so callers get an Int rather than the
     * raw value.
     */
    override fun getValue(): Any? {
        return when (kind) {
            11 -> (I4_2.r.get() as H4_2).c()
            9 -> (k4_2.r.get() as o4_2).C()
            10 -> (k4_2.r.get() as o4_2).c().toInt()
            else -> (D4.r.get() as G4).a()
        }
    }

    /**
     * A null argument yields an empty list; a non-null argument that is not a CallableMember
     * throws ClassCastException.
     */
    override fun getIterableOf(j: Any?): Iterable<*> =
        (j as CallableMember?)?.overridden() ?: emptyList<Any>()

    override fun isEnabled(): Boolean {
        return true
    }

    override fun shutdown() {
    }
    companion object {
        @JvmField
        var instance: CommonUtils? = null

        /**
         * Only AndroidImage exposes a bitmap, so any other implementation of the listener type
         * throws instead of returning a placeholder.
         */
        @JvmStatic
        fun toBitmaps(v: LeaderboardMenuClickListener): Bitmap {
            if (v !is AndroidImage) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return v.bitmap
        }

        /**
         * Applies the converter's toVector function to the value, then resolves the vector; a
         * converter whose function returns something other than a MotionVector fails on the cast.
         */
        @JvmStatic
        fun <T> resolveValue(c: ValueConverter<T, *>, o: T): MotionVector {
            val result = c.toVector().invoke(o) as MotionVector
            return result.resolve()
        }

        @JvmStatic
        fun getContainingClass(k: Declaration): Classifier? {
            val outerClass = k.getOuterClassLazyInitLock()
            return when {
                outerClass == null || k is EffectTouchListener -> null
                outerClass.getOuterClassLazyInitLock() !is EffectTouchListener -> {
                    getContainingClass(outerClass)
                }
                outerClass is Classifier -> outerClass
                else -> null
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        // Bit 2 of the mask selects the default (zero) velocity.
        @JvmStatic
        fun floatAnimationState(initialVelocity: Float, defaultsMask: Int): MotionState<Float, FloatVector> {
            // With mask 2 the velocity is forced to 0.0f; with mask 1 or 0, initialVelocity is
            // kept.
            val velocity = if ((defaultsMask and 2) != 0) 0.0f else initialVelocity
            // Starts at value 0.0f with both long slots at Long.MIN_VALUE and running false, so
            // the state begins as never run.
            return MotionState(
                Converters.floatConverter,
                0.0f,
                FloatVector(velocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
        }

        @JvmStatic
        fun copyWithFloat(viewModel: MotionState<Float, FloatVector>): MotionState<Float, FloatVector> {
            val rawBytes = viewModel.assignHeadings.values
            val dataSource = viewModel.getAdOverlapCalculator
            val targetUri = viewModel.set
            val running = viewModel.running
            val interfaces = 0.0f
            val userAgent = FloatVector(rawBytes)
            val layoutFlags = viewModel.lastRefresh
            return MotionState(
                layoutFlags,
                interfaces,
                userAgent,
                dataSource,
                targetUri,
                running
            )
        }

        @JvmStatic
        fun findClassByFqName(h: ModuleEntry, c: QualifiedName): ClassEntry? {
            val implementation = NoLocation.FROM_BUILTINS
            if (c.isRoot()) {
                return null as ClassEntry?
            }
            val oldParent = c.utils()
            val locale = h.packageView(oldParent).memberScope()
            val debugFile = c.shortName()
            val dexQuery = ((locale as ScopeAdapter).findClassifier(debugFile, implementation) as? ClassEntry)
            if (dexQuery != null) {
                return dexQuery
            }
            // Not found in the package: look it up as an inner class of the parent class.
            val oldParent2 = c.utils()
            // Recursion ends at a root name, which returns null; then name is null and the whole
            // lookup yields null.
            val parent = findClassByFqName(h, oldParent2)
            val name = parent?.encode()
            val applicationsCacheHelper = c.shortName()
            return (name?.findClassifier(applicationsCacheHelper, implementation) as? ClassEntry)
        }

        @JvmStatic
        fun box(composer: UiComposer, modifier: ComposableFunctionHolder) {
            composer.startGroup(-72882467)

            val result2 = UiNode.Setters.setMeasurePolicy
            val layoutDirection = UiNode.Setters.setDensity
            val result5 = UiNode.Setters.setLayoutDirection
            val selectedItem2 = UiNode.Setters.setViewConfiguration

            val result3 = SpacerPolicy.instance
            composer.startGroup(-1323940314)

            // The density, layout direction and the third local are read from the composer before
            // the node starts, so they come from the enclosing composition.
            val result4 = composer.current(N_2.e_4) as ScreenDensity
            val selectedItem = composer.current(N_2.k_3) as Direction
            val result = composer.current(N_2.o_3) as androidx.compose.ui.platform.y0_2
            val result9 = UiNode.Setters.nodeFactory
            val c = Layouts.materialize(modifier)
            // Without an applier no node can be created, so the helper reports the invalid applier
            // and aborts.
            if (composer.getApplier() == null) {
                ViewFinder.invalidApplier()
                throw null as Throwable
            }
            composer.startNode()
            // In inserting mode a new node is built from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(result9)
            } else {
                composer.useNode()
            }
            composer.disableReusing()

            NodeUpdater.set(composer, result2, result3)
            NodeUpdater.set(composer, layoutDirection, result4)
            NodeUpdater.set(composer, result5, selectedItem)
            StringBuilderUtil.renderContent(
                0,
                c,
                androidx.core.view.f_2.c(composer, result, selectedItem2, composer),
                composer,
                2058660585
            )

            // The closing calls must mirror the opens above, with endNode placed between group
            // ends; reordering or dropping one leaves the composer's groups unbalanced.
            composer.startGroup(1142320198)
            composer.endGroup()
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
        }

        @JvmStatic
        fun packDouble(i: Double): Long =
            packFloatInto(4294967296L, i.toFloat())

        @JvmStatic
        fun hasNoHighBits(value: Long): Boolean =
            (value and 0xff00000000L) == 0L

        // Puts the float's bits into the low 32 bits of the given value.
        @JvmStatic
        fun packFloatInto(i: Long, v: Float) =
            (java.lang.Float.floatToIntBits(v).toLong() and 4294967295) or i

        @JvmStatic
        fun packInt(i: Int) =
            packFloatInto(4294967296L, i.toFloat())

        @JvmStatic
        fun matchBytesAt(
            i: Int, fileBytes: ByteArray, pattern: ByteArray
        ): Boolean {
            // The bounds check stops indexing past the end: a 4-byte pattern at offset 6 in 9
            // bytes needs 10 bytes and returns false. An empty pattern matches at any offset up to
            // the array size.
            if (pattern.size + i <= fileBytes.size) {
                repeat(pattern.size) { idx ->
                    if (fileBytes[i + idx] != pattern[idx]) return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun startsWith(bytes: ByteArray, prefix: ByteArray) =
            matchBytesAt(0, bytes, prefix)

        @JvmStatic
        fun toAsciiBytes(chars: String): ByteArray {
            return try {
                chars.toByteArray(charset("ASCII"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("ASCII not found!", e)
            }
        }

        @JvmStatic
        fun deleteMixpanelImages(fileToDelete: File) {
            try {
                if (fileToDelete.isDirectory) {
                    // listFiles returns null on an I/O error; such a directory is skipped rather
                    // than failing.
                    val children = fileToDelete.listFiles()
                    if (children != null) {
                        for (child in children) {
                            deleteMixpanelImages(child)
                        }
                    }
                }
                if (fileToDelete.name.contains("MixpanelAPI.Images.") ||
                    fileToDelete.name.contains("MP_IMG_")
                ) {
                    fileToDelete.delete()
                }
            } catch (_: Exception) {
            }
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            val index = cursor.getColumnIndex(name)
            return if (index >= 0) {
                index
            } else {
                val escaped = "`$name`"
                val escapedIndex = cursor.getColumnIndex(escaped)
                if (escapedIndex >= 0) {
                    escapedIndex
                } else -1
            }
                .takeIf { it >= 0 }
                ?: throw IllegalArgumentException(
                    "column '$name' does not exist. Available columns: ${
                        try {
                            val columns = cursor.columnNames
                            if (columns != null) columns.joinToString() else "unknown"
                        } catch (e: Exception) {
                            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                            "unknown"
                        }
                    }"
                )
        }

        @JvmStatic
        fun computeNeighborIndex(i1: Int, i2: Int, prev: Boolean, next: Boolean): Long {
            return if (i2 == 0) {
                TextRanges.pack(i1, i1)
            } else if (i1 == 0) {
                if (prev) TextRanges.pack(1, 0) else TextRanges.pack(0, 1)
            } else if (i1 == i2) {
                if (prev) TextRanges.pack(i2 - 1, i2) else TextRanges.pack(i2, i2 - 1)
            } else {
                if (prev) {
                    if (next) TextRanges.pack(i1 + 1, i1) else TextRanges.pack(i1 - 1, i1)
                } else {
                    if (next) TextRanges.pack(i1, i1 - 1) else TextRanges.pack(i1, i1 + 1)
                }
            }
        }

        @JvmStatic
        fun wrapArray(arr: Array<out Any?>) =
            ArrayWrapper(arr)

        @JvmStatic
        fun toBitmapConfig(i: Int): Bitmap.Config =
            if (ClearScoresConfirmListener.remove(i, 0)) Bitmap.Config.ARGB_8888 else 
                if (ClearScoresConfirmListener.remove(i, 1)) Bitmap.Config.ALPHA_8 else 
                    if (ClearScoresConfirmListener.remove(i, 2)) Bitmap.Config.RGB_565 else 
                        if (ClearScoresConfirmListener.remove(i, 3)) Bitmap.Config.RGBA_F16 else 
                            if (ClearScoresConfirmListener.remove(i, 4)) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

        @JvmStatic
        fun toWrapperClass(c: Class<*>): Class<*> =
            when {
                c == Int::class.javaPrimitiveType -> Int::class.javaObjectType
                c == Float::class.javaPrimitiveType -> Float::class.javaObjectType
                c == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                c == Double::class.javaPrimitiveType -> Double::class.javaObjectType
                c == Long::class.javaPrimitiveType -> Long::class.javaObjectType
                c == Char::class.javaPrimitiveType -> Char::class.javaObjectType
                c == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                c == Short::class.javaPrimitiveType -> Short::class.javaObjectType
                c == Void.TYPE -> Void::class.java
                else -> c
            }

        // Maps a zero-based ordinal to its code (1..3); unknown ordinals give 1.
        @JvmStatic
        fun codeForOrdinal(ordinal: Int): Int {
            // Example: ordinal 1 matches code 2 on the second pass; ordinal 7 or -1 matches none
            // and falls through to 1.
            val codes = intArrayOf(1, 2, 3)
            for (index in 0 until 3) {
                val code = codes[index]
                val codeOrdinal = code - 1
                if (code == 0) {
                    throw null as Throwable
                }
                if (codeOrdinal == ordinal) {
                    return code
                }
            }
            return 1
        }

        @JvmStatic
        fun createTypeface(
            fontFamily: String?,
            fontWeight: TypefaceWeight,
            fontStyle: Int
        ): Typeface {
            // Returns the shared default typeface only when all three inputs are at their
            // defaults.
            if (TypefaceStyle.matches(fontStyle, 0) && fontWeight == TypefaceWeight.normal && (fontFamily == null || fontFamily.isEmpty())) {
                return Typeface.DEFAULT
            }

            // A null family falls back to the default typeface as the base, so weight and italic
            // are still applied to it.
            val base = when {
                fontFamily == null -> Typeface.DEFAULT
                else -> Typeface.create(fontFamily, Typeface.NORMAL)
            }

            // Weight is passed as a number and italic as a flag; italic is set only when the style
            // matches 1.
            return Typeface.create(
                base,
                fontWeight.weight,
                TypefaceStyle.matches(fontStyle, 1)
            )
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavigationController {
            var current: Fragment? = fragment

            while (current != null) {
                if (current is NavHostFragment) {
                    // A host fragment with no controller set throws here instead of continuing the
                    // search further up.
                    return current.q
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }

                val primary = current.getParentFragmentManager().x
                if (primary is NavHostFragment) {
                    return primary.q
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }

                current = current.getParentFragment()
            }

            val view = fragment.getView()
            if (view != null) {
                return ViewNavigation.findController(view)
            }

            val dialog = (fragment as? DialogFragment)?.getDialog()
            val window = dialog?.getWindow()

            return if (window != null) {
                ViewNavigation.findController(window.getDecorView())
            } else {
                throw IllegalStateException(
                    "Fragment $fragment does not have a NavController set"
                )
            }
        }
    }
}

/*
 * Bundles unrelated static helpers with one override. vectorGroup, image and vectorPath each take
 * a composer and a changed value, and end by putting an object built from their arguments into the
 * d field of whatever X returns. The require and check methods throw IllegalArgumentException,
 * NullPointerException or IllegalStateException, and requireTrueFormatted builds its message
 * through lenientFormat. workerToBundle, workerFromReadableMap and workersToWritableArray convert
 * JobRecord values through one shared set of keys, and the last reuses workerToBundle. The object
 * holds no state, so its helpers can be called in any order; b, the f_2 override, visits the given
 * so sources after an UnsatisfiedLinkError.
 */
package app.reactnative

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.platform.N_2
import androidx.compose.ui.platform.y0_2
import androidx.core.view.Q_2
import app.jobs.JobRecord
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import K4.f_2
import d0.M_2
import x.a0_2
import x.b0_2
import xa.F0_2
import xa.T_2

object WorkerUtils : f_2 {

    /**
     * Emits a vector group node with the given transform, clip path and content.
     */
    @JvmStatic
    fun vectorGroup(
        name: String?, rotation: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
        translationX: Float, translationY: Float, clipPathData: List<*>?, content: U.a_2,
        composer: M.l_2, changed: Int
    ) {
        val group = composer.q(-213417674)
        // The values go to J and h in parameter order, name first and translationY last, and the
        // i4.n_2.p calls below keep that order, so a new parameter must be added there and in the
        // h0.t_2 call too.
        group.J(name)
        group.h(rotation)
        group.h(pivotX)
        group.h(pivotY)
        group.h(scaleX)
        group.h(scaleY)
        group.h(translationX)
        group.h(translationY)
        group.q0()
        // Only the lowest bit of changed is tested here; the whole value is still handed on
        // unchanged to h0.t_2 at the end.
        if ((changed and 1) != 0 && !group.c0()) {
            group.z()
        }
        group.W()
        val factory = h0.j_2.q
        group.f(-548224868)
        // This branch always ends in a NullPointerException, so everything after it relies on
        // group.a being an h0.h_2.
        if (group.a !is h0.h_2) {
            Aa.i_2.F()
            throw NullPointerException()
        }
        group.s0()
        if (group.O) {
            group.u(factory)
        } else {
            group.C()
        }
        i4.n_2.p(group, h0.k_2.q, name)
        i4.n_2.p(group, h0.l_2.q, rotation)
        i4.n_2.p(group, h0.m_2.q, pivotX)
        i4.n_2.p(group, h0.n_2.q, pivotY)
        i4.n_2.p(group, h0.o_2.q, scaleX)
        i4.n_2.p(group, h0.p_2.q, scaleY)
        i4.n_2.p(group, h0.q_2.q, translationX)
        i4.n_2.p(group, h0.r_2.q, translationY)
        i4.n_2.p(group, h0.s_2.q, clipPathData)
        group.f(-983907633)
        // content receives the same group and the fixed value 6, not changed.
        content.invoke(group, 6)
        group.V(false)
        group.V(true)
        group.V(false)
        // When X returns null nothing is stored; otherwise d gets an h0.t_2 holding every original
        // argument, changed included.
        val scope = group.X()
        if (scope != null) {
            scope.d = h0.t_2(
                name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY,
                clipPathData, content, changed
            )
        }
    }

    /**
     * Lays out a painter, adding a content description to the semantics when one is given.
     * Bits 8, 0x10 and 0x40 of [defaults] select the default alignment, scale and no color filter.
     */
    @JvmStatic
    fun image(
        painter: g0.c_2?, contentDescription: String?, modifier: Y.h_2, alignment: Y.a_2?,
        contentScale: r0.f_2?, colorFilter: d0.r_2?, composer: M.l_2, changed: Int, defaults: Int
    ) {
        val group = composer.q(1142754848)
        // Example: defaults 0x18 has bits 8 and 0x10 set, so alignment and contentScale are
        // replaced while colorFilter is kept; 0x40 alone keeps alignment and scale as passed and
        // forces the filter to null.
        val resolvedAlignment: Y.a_2? = if ((defaults and 8) != 0) {
            Y.a_2.a_3.e
        } else {
            alignment
        }
        val resolvedScale: r0.f_2? = if ((defaults and 0x10) != 0) {
            r0.f_2.a_2.b
        } else {
            contentScale
        }
        val resolvedFilter: d0.r_2? = if ((defaults and 0x40) != 0) {
            null
        } else {
            colorFilter
        }
        group.f(-816794123)
        var semantics: Y.h_2 = Y.h_2.a_2.q
        // Without a description, semantics stays Y.h_2.a_2.q and the whole block is skipped, so J,
        // g and E are not called.
        if (contentDescription != null) {
            group.f(1157296644)
            val descriptionChanged = group.J(contentDescription)
            var remembered = group.g()
            // A new A.r0_2 is built and stored only when J reports a changed description or g
            // returns M.l_2.a_2.a; otherwise the earlier value is reused, and the cast below
            // assumes it is an e9.l_2.
            if (descriptionChanged || remembered === M.l_2.a_2.a) {
                remembered = A.r0_2(10, contentDescription)
                group.E(remembered)
            }
            group.V(false)
            semantics = d0.h_2.j(semantics, false, remembered as e9.l_2)
        }
        group.V(false)
        // The resolved alignment, scale and filter are used here, not the raw parameters, and
        // modifier is combined with semantics first.
        val layoutModifier = A.n_2.w(
            x3.e_2.g(modifier.Q0(semantics)), painter, resolvedAlignment, resolvedScale, resolvedFilter, 2
        )
        val measurePolicy = a0_2.a_5
        group.f(-1323940314)
        // Each value read through e is cast with as, so a value of another type throws
        // ClassCastException here.
        val density = group.e(N_2.e_4) as N0.b_2
        val layoutDirection = group.e(N_2.k_3) as N0.j_2
        val viewConfiguration = group.e(N_2.o_3) as y0_2
        val nodeFactory = t0.f_2.a_2.b_4
        val skippableContent = b0.j_2.n(layoutModifier)
        group.s()
        if (group.O) {
            group.u(nodeFactory)
        } else {
            group.C()
        }
        group.x = false
        i4.n_2.p(group, t0.f_2.a_2.e_4, measurePolicy)
        i4.n_2.p(group, t0.f_2.a_2.d_4, density)
        i4.n_2.p(group, t0.f_2.a_2.f, layoutDirection)
        F0.e_2.l(0, skippableContent, B7.s_2.e(group, viewConfiguration, t0.f_2.a_2.g, group), group, 2058660585)
        group.f(-2077995625)
        group.V(false)
        group.V(false)
        group.V(true)
        group.V(false)
        val scope = group.X()
        if (scope != null) {
            // The stored b0_2 gets the resolved values plus the unchanged defaults bits, which
            // resolve them to the same values again.
            scope.d = b0_2(
                painter, contentDescription, modifier, resolvedAlignment, resolvedScale, resolvedFilter,
                changed, defaults
            )
        }
    }

    /**
     * Emits a vector path node with the given fill, stroke and trim settings.
     */
    @JvmStatic
    fun vectorPath(
        pathData: List<*>, fillType: Int, name: String?, fill: d0.m_2?, fillAlpha: Float, stroke: d0.m_2?,
        strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int,
        strokeLineMiter: Float, trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float,
        composer: M.l_2, changed: Int
    ) {
        val group = composer.q(-1478270750)
        val factory = h0.u_2.q
        group.f(1886828752)
        if (group.a !is h0.h_2) {
            Aa.i_2.F()
            throw NullPointerException()
        }
        group.s0()
        if (group.O) {
            // Unlike vectorGroup, the factory is wrapped in F.N_2 with 4 before u receives it.
            group.u(F.N_2(4, factory))
        } else {
            group.C()
        }
        i4.n_2.p(group, h0.A_2.q, name)
        i4.n_2.p(group, h0.B_2.q, pathData)
        // fillType, strokeLineJoin and strokeLineCap are wrapped in d0.B_2, d0.N_2 and M_2 before
        // storing; the join is stored before the cap, the reverse of their parameter order.
        i4.n_2.p(group, h0.C_2.q, d0.B_2(fillType))
        i4.n_2.p(group, h0.D_2.q, fill)
        i4.n_2.p(group, h0.E_2.q, fillAlpha)
        i4.n_2.p(group, h0.F_2.q, stroke)
        i4.n_2.p(group, h0.G_2.q, strokeAlpha)
        i4.n_2.p(group, h0.H_2.q, strokeLineWidth)
        i4.n_2.p(group, h0.I_2.q, d0.N_2(strokeLineJoin))
        i4.n_2.p(group, h0.v_2.q, M_2(strokeLineCap))
        i4.n_2.p(group, h0.w_2.q, strokeLineMiter)
        i4.n_2.p(group, h0.x_2.q, trimPathStart)
        i4.n_2.p(group, h0.y_2.q, trimPathEnd)
        i4.n_2.p(group, h0.z_2.q, trimPathOffset)
        group.V(true)
        group.V(false)
        val scope = group.X()
        if (scope != null) {
            // h0.J receives the raw int values in parameter order, not the wrapped ones.
            scope.d = h0.J(
                pathData, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
                strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset,
                changed
            )
        }
    }

    /**
     * Contrast ratio between [foreground] and [color] (with [alpha] applied), both composited
     * over [background].
     */
    @JvmStatic
    fun contrastRatio(alpha: Float, color: Long, foreground: Long, background: Long): Float {
        val composited = Q_2.o(d0.q_2.b(color, alpha), background)
        val foregroundLuminance = Q_2.J(Q_2.o(foreground, composited)) + 0.05f
        val compositedLuminance = Q_2.J(composited) + 0.05f
        // Adding 0.05 to each luminance keeps the divisor above zero, and dividing the larger by
        // the smaller gives at least 1 whichever side is lighter; luminances 1 and 0 give 1.05 /
        // 0.05 = 21.
        return Math.max(foregroundLuminance, compositedLuminance) / Math.min(foregroundLuminance, compositedLuminance)
    }

    /** Looks the character up in the decoding table; characters from '~' upward map to 0. */
    @JvmStatic
    fun lookupByte(ch: Char): Byte {
        // Only codes below 126 index the table, so it needs at least 126 entries; the largest
        // index read is 125, for '}'.
        return if (ch < '~') Na.c_2.b[ch.code] else 0.toByte()
    }

    @JvmStatic
    fun requireTrue(expression: Boolean?) {
        // A null expression fails at !! with NullPointerException rather than
        // IllegalArgumentException.
        if (!expression!!) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun requireTrueWithMessage(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun requireTrueFormatted(expression: Boolean, template: String, vararg args: Any?) {
        if (!expression) {
            throw IllegalArgumentException(lenientFormat(template, *args))
        }
    }

    @JvmStatic
    fun requireNonNullWithMessage(value: Any?, message: String?) {
        if (value == null) {
            // toString on a null message gives the text null.
            throw NullPointerException(message.toString())
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    /**
     * Replaces each "%s" in [template] with the next argument; arguments left over are
     * appended in square brackets.
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        val length = template.length
        // The capacity only pre-sizes the builder at 16 characters per argument plus the template;
        // longer output still fits.
        val capacity = args.size * 16 + length
        val builder = StringBuilder(capacity)
        var argIndex = 0
        var templateStart = 0
        // Example: "a=%s b=%s" with args 1, 2, 3 gives "a=1 b=2 [3]"; with only 1, the second %s
        // stays literally in the output.
        while (argIndex < args.size) {
            val placeholderIndex = template.indexOf("%s", templateStart)
            if (placeholderIndex == -1) {
                break
            }
            builder.append(template.substring(templateStart, placeholderIndex))
            // A null argument is appended as the text null.
            builder.append(args[argIndex])
            templateStart = placeholderIndex + 2
            argIndex++
        }
        builder.append(template.substring(templateStart))
        if (argIndex < args.size) {
            builder.append(" [")
            builder.append(args[argIndex])
            for (index in argIndex + 1 until args.size) {
                builder.append(", ")
                builder.append(args[index])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    fun workerToBundle(worker: JobRecord) : Bundle {
        // active, attempts, timeout and priority go through !!, so a JobRecord with any of them
        // null throws NullPointerException; the string fields are stored even when null.
        val bundle = Bundle().apply {
            putString("id", worker.id)
            putString("workerName", worker.workerName)
            putInt("active", worker.active!!)
            putString( "payload", worker.payload)
            putString("metaData", worker.metaData)
            putInt("attempts", worker.attempts!!)
            putInt("timeout", worker.timeout!!)
            putInt("priority", worker.priority!!)
            putString("created", worker.created)
            putString("failed", worker.failed)
        }
        return bundle
    }

    @JvmStatic
    fun workerFromReadableMap(map: ReadableMap) = JobRecord().apply {
        id = map.getString("id")
        workerName = map.getString("workerName")
        active = map.getInt("active")
        payload = map.getString("payload")
        attempts = map.getInt("attempts")
        metaData = map.getString("metaData")
        timeout = map.getInt("timeout")
        priority = map.getInt("priority")
        created = map.getString("created")
        failed = map.getString("failed")
    }

    @JvmStatic
    fun workersToWritableArray(workers: List<JobRecord>): WritableArray = Arguments.fromArray(workers.map {
        workerToBundle(it)
    }.toTypedArray())

    /**
     * True when the characters from [start] to [end] (inclusive) are all ASCII letters or digits
     * and their count lies between [minLength] and [maxLength].
     */
    @JvmStatic
    fun isAlphanumericRun(start: Int, end: Int, text: CharSequence, minLength: Int, maxLength: Int): Boolean {
        // An end at or past the text length returns false before any character is read; runLength
        // counts both ends, so start 2 and end 4 give 3.
        if (end >= text.length) {
            return false
        }
        val runLength = end - start + 1
        // If start is past end, runLength is zero or negative and the loop never runs, so the
        // result then depends only on minLength.
        if (runLength >= minLength && runLength <= maxLength) {
            var index = start
            while (index <= end) {
                val ch = text[index]
                // Only ASCII letters and digits pass, so non-ASCII letters fail too; in "ab1-",
                // indices 0 to 2 pass for lengths 1 to 5, while 0 to 3 fails on '-'.
                if (!(ch in 'a'..'z' || ch in 'A'..'Z') && (ch < '0' || ch > '9')) {
                    return false
                }
                index++
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        // With the literals on the left, a null scheme or authority gives false instead of
        // throwing.
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    @JvmStatic
    fun throwDefinitionOverride(definition: pb.c_2, mapping: String) {
        // This never returns normally, so a caller's branch ends at the call.
        val message = "Already existing definition for " + definition.a + " at " + mapping
        throw ob.b_2(message)
    }

    @JvmStatic
    fun createDataStoreDelegate(name: String, corruptionHandler: u1.a_2?): v1.b_2 {
        // A new job is made on each call, so each returned v1.b_2 gets its own scope; name,
        // corruptionHandler and the shared migrations value pass through unchanged.
        val dispatcher = T_2.b
        val job: F0_2 = x3.e_2.a()
        val scope = xa.F_2.a(V8.f_2.a_2.a(dispatcher, job))
        val migrations = v1.a_2.q
        return v1.b_2(name, corruptionHandler, migrations, scope)
    }

    /** Waits for every asynchronously initialised source before the load is retried. */
    override fun b(error: UnsatisfiedLinkError, soSources: Array<com.facebook.soloader.A_2>): Boolean {
        // Only b_2 sources are logged and have a called; others are skipped. The error is never
        // inspected, and true is returned for any input, even an empty array.
        for (source in soSources) {
            if (source is com.facebook.soloader.b_2) {
                Log.e("SoLoader", "Waiting on SoSource " + source.c())
                source.a()
            }
        }
        return true
    }
}

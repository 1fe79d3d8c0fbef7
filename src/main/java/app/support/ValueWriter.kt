/*
 * Wraps one source object, and each method casts it to the type it needs: a JSON generator config,
 * a Parcel, a continuation, a Bundle, a D0_2 or Resources. A method called on a source of another
 * type throws ClassCastException. writeEncodedLong builds on writeByte and writeFloat, so it too
 * needs a Parcel source.
 */
package app.support

import N5.D0_2
import N5.M2_2
import N5.V_2
import N5.c0_2

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils

import java.io.IOException
import java.io.StringWriter

class ValueWriter(var source: Any?) : Callback, c0_2, l3.c_2 {

    constructor() : this(null)

    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = source as i7.d_2
            val gen = i7.e_2(writer, config.a, config.b, config.c, config.d)
            gen.h(value)
            gen.j()
            gen.b.flush()
        }   catch (e1: IOException) {
            // writing into a StringWriter is not expected to fail
        }
        // If writing fails, whatever was already written is returned, and no error is raised.
        return writer.toString()
    }

    override fun d(text: String?, code: Int, error: IOException?, bytes: ByteArray?, map: Map<String, List<String>>?) {
        (source as M2_2).x(text, code, error, bytes, map)
    }

    fun writeByte(value: Byte) {
        (source as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (source as Parcel).writeFloat(value)
    }

    /**
     * No success check is made, unlike MultiCallback.onResponse: the whole response resumes the
     * coroutine as a success.
     */
    override fun onResponse(call: Call, response: Response2) {
        (source as xa.j_2<Any?>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call, t: Throwable) {
        val a = Result.failure<Any?>(t)
        (source as xa.j_2<Any?>).resumeWith(a)
    }

    fun writeEncodedLong(value: Long) {
        val encoded = N0.k_2.b(value)
        val high = encoded
        // type tag: 0 when no type is set, 1 or 2 for the two known types
        var type =
            if (N0.l_2.a(high, 0L)) {
                0
            } else if (N0.l_2.a(high, 4294967296L)) {
                1
            } else if (N0.l_2.a(high, 8589934592L)) {
                2
            } else {
                0
            }
        // The tag byte is always written, and the float follows only when N0.l_2.a(b, 0L) is
        // false, so a reader must check the tag before reading on.
        writeByte(type.toByte())
        val b = N0.k_2.b(value)
        val low = N0.l_2.a(b, 0L)
        if (!low) {
            val c = N0.k_2.c(value)
            writeFloat(c)
        }
    }

    fun getSessionsEnabled(): Boolean? {
        val bundle = source as Bundle
        val key = "firebase_sessions_enabled"
        val contains = bundle.containsKey(key)
        // Returns null when the key is absent, so "not set" stays distinct from false.
        return if (contains) {
            val bool = bundle.getBoolean("firebase_sessions_enabled")
            bool
        } else {
            null
        }
    }

    fun isUnset(): Boolean {
        val r = (source as D0_2).r
        val empty = TextUtils.isEmpty(r)
        // Returns true only when r is empty and getType.x(3) then returns true; a non-empty r
        // returns false at once.
        if (empty) {
            val getType: V_2 = (source as D0_2).y
            D0_2.g(getType)
            var state = getType.x(3)
            if (state) return true
            else return false
        }
        return false
    }
    override fun b(resource: Z2.s_2?, options: X2.h_2?): Z2.s_2? {
        val dres = source as Resources
        // A null resource gives null, and Resources is never touched.
        return if (resource == null) null else g3.t_2(dres, resource)
    }
}

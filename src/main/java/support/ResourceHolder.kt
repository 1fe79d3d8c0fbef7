/*
 * Serves unrelated roles through two untyped fields, name and target, each method casting them to
 * what it needs: decoding a response body, creating a marker file, routing events to handlers that
 * populateFlags registers in the name map, and reading a string by key through a content resolver,
 * cached in the shared R1_2.a object under its lock.
 */
package support

import android.content.ContentResolver
import android.database.Cursor
import android.util.Log
import com.google.android.gms.internal.measurement.O_2
import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.Z1_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.y_2
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

class ResourceHolder() : Ab.f_2 {
    var name: Any? = null
    var target: Any? = null

    constructor(name: String?, target: a7.f_2?) : this() {
        this.name = name
        this.target = target
    }

    /**
     * Decodes the body's text with the serializer in name and the format from target, then checks
     * the reader's next token; for any other token the message quotes the character before
     * position b.
     */
    override fun a(o: Any?): Any? {
        val value = o as ResponseBody
        val serializer = name as Ia.a_2
        val bodySerializer = target as V7.b_2.a_2
        // string() reads and closes the body, so it can't be read again.
        val string = value.string()
        val format = bodySerializer.a
        val reader = Na.i_2(string)
        val result = F3.d_2.F(Na.p_2(format, 1, reader), serializer)
        // the whole body has to be consumed
        if (reader.e() != 10) {
            val s = "Expected EOF, but had " + string[reader.b - 1] + " instead"
            reader.k(reader.b, s)
        }
        return result
    }

    fun createMarkerFile() {
        val name = this.name as String
        try {
            val marker = target as a7.f_2
            // createNewFile returns false without error if the file exists; an IOException is
            // logged, not rethrown.
            File(marker.c, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    fun transform(context: T6.c_2, event: q_2): q_2 {
        W1_2.f(context)
        return if (event is t_2) {
            val elements = event.r
            val eventName = event.q
            // A handler registered under the event's name wins; otherwise target handles it.
            val operation =
                if ((this.name as Map<String, y_2>).containsKey(eventName)) (this.name as Map<String, y_2>)[eventName] else target as O_2
            operation!!.a(eventName, context, elements)
        } else {
            event
        }
    }

    fun readFlag(): Any? {
        val context = target as g2_2
        val name = this.name as String
        val contentResolver: ContentResolver? = context.a.getContentResolver()
        val holder: V1_2 = R1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        val snapshot: Any?
        synchronized(holder) {
            // The first call creates the cache and registers an observer on U1_2.a; later calls
            // empty every cache and swap g once after holder.a is set, since getAndSet clears it.
            if (holder.b == null) {
                holder.a.set(false)
                holder.b = HashMap(16, 1.0f)
                holder.g = Any()
                contentResolver.registerContentObserver(U1_2.a, true, X1_2(holder))
            } else if (holder.a.getAndSet(false)) {
                holder.b.clear()
                holder.c.clear()
                holder.d.clear()
                holder.e.clear()
                holder.f.clear()
                holder.g = Any()
                holder.h = false
            }

            snapshot = holder.g
            // containsKey rather than a null check, so cached nulls also answer without a query.
            if (holder.b.containsKey(name)) {
                return holder.b[name]
            }

            // A key under a known prefix is answered only from the bulk load; once h is true, an
            // uncached prefixed key gets null without a query.
            for (str in holder.i) {
                if (name.startsWith(str)) {
                    if (!holder.h) {
                        // load all values under the known prefixes once
                        var map: HashMap<String, String>? = null
                        try {
                            // A failure leaves map null and h false, so the next call retries.
                            map = Y1_2.a(contentResolver, holder.i, R8.A_2(6))
                        } catch (e: Z1_2) {
                        }
                        if (map != null) {
                            if (!map.isEmpty()) {
                                val set = map.keys
                                // Removing from the key set view drops those entries, so keys held
                                // in c, d, e or f don't enter b.
                                set.removeAll(holder.c.keys)
                                set.removeAll(holder.d.keys)
                                set.removeAll(holder.e.keys)
                                set.removeAll(holder.f.keys)
                            }
                            if (!map.isEmpty()) {
                                if (holder.b.isEmpty()) {
                                    holder.b = map
                                } else {
                                    holder.b.putAll(map)
                                }
                            }
                            holder.h = true
                        }
                        if (holder.b.containsKey(name)) {
                            return holder.b[name]
                        }
                    }
                    return null
                }
            }
        }

        var string: String? = try {
            // Reads column 1 of the first row for name; no row gives null, and a null cursor ends
            // in return null without caching.
            contentResolver.query(U1_2.a, null, null, arrayOf(name), null).use { cursor: Cursor? ->
                if (cursor == null) {
                    throw Z1_2("Failed to connect to GservicesProvider")
                }
                if (cursor.moveToFirst()) cursor.getString(1) else null
            }
        } catch (e: Z1_2) {
            return null
        }
        if (string != null && string.equals(null)) {
            string = null
        }

        synchronized(holder) {
            // only cache when no reset happened in between
            if (snapshot === holder.g) {
                holder.b.put(name, string)
            }
        }
        return string
    }

    fun populateFlags(flags: y_2) {
        // Registers the same y_2 under every element of flags.a, keyed by its string form, for
        // transform to find.
        for (entry in flags.a) {
            val flagId = entry.toString()
            (name as MutableMap<String, y_2>)[flagId] = flags
        }
    }
}

/*
 * Builds one adapter whose behaviour depends on what its constructor stored in delegate. The
 * two-argument call callbacks resume a continuation held there: a successful response with a body
 * resumes it with the body, and anything else resumes it with an exception. The latch-based
 * callbacks count down a one-shot CountDownLatch, and lock and unlock drive a ReentrantLock. The
 * wheel-ordering and clock methods read an N7.f_2 delegate. Every method casts delegate to the one
 * type it needs, so calling it on an instance built for another purpose throws ClassCastException.
 */
package app.support

import android.os.Bundle
import android.util.Log

import com.horcrux.svg.g0_2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import u9.T_2

open class MultiCallback : Callback, T_2, R5.f_2, R5.e_2, R5.c_2, T6.a_2, ja.k_2, l2.e_2 {

    /**
     * Set once by the constructors; only toString reads it, to pick the kind-2 format.
     */
    val kind: Int
    var delegate: Any?

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        // Kind 7 gets d0.a_2() and kind 9 gets nothing. Every other kind gets a latch of count 1,
        // which the first call to onFailure(Exception), d or e releases; later calls do nothing.
        this.delegate = when (kind) {
            7 -> d0.a_2()
            9 -> null
            else -> CountDownLatch(1)
        }
    }

    constructor(packageFragment: H9.k_2) {
        this.kind = 2
        this.delegate = packageFragment
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 8 always holds a fresh ReentrantLock, the delegate that lock and unlock need.
     */
    constructor(marker: Int) {
        this.kind = 8
        this.delegate = ReentrantLock()
    }

    override fun onFailure(call: Call, t: Throwable) {
        val result = Result.failure<Any?>(t)
        (delegate as xa.j_2<Any?>).resumeWith(result)
    }

    override fun onResponse(call: Call, response: Response2) {
        val continuation = delegate as xa.j_2<Any?>
        // An unsuccessful raw response resumes the coroutine with HttpResponseException, and the
        // body is never read.
        if (!response.rawResponse.isSuccessful) {
            val exception = HttpResponseException(response)
            continuation.resumeWith(Result.failure(exception))
        } else {
            val body = response.body
            if (body == null) {
                // If the request has no CallInvocation tag, the exception is thrown out of
                // onResponse, and the continuation is not resumed.
                val tagOrigin = call.request().tag(CallInvocation::class.java)
                    ?: throw KotlinNullPointerException()
                val invocation = tagOrigin as CallInvocation
                val origin = invocation.method
                val declaring = origin.declaringClass
                val name = origin.name
                // For a method getUser declared in com.x.Api this reads "Response from
                // com.x.Api.getUser was null but ...".
                val message = "Response from ${declaring.name}.$name was null but response body type was declared as non-null"
                val exception = KotlinNullPointerException(message)
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        }
    }

    override fun onFailure(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun b(): Array<out String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    fun getWheelOrder(): ArrayList<O7.d_2> {
        val receiver: N7.f_2 = delegate as N7.f_2
        // Style 0 asks for the full date and full time pattern for the receiver's locale; a format
        // that is not a SimpleDateFormat makes the cast throw.
        val formatter = DateFormat.getDateTimeInstance(0, 0, receiver.a()) as SimpleDateFormat
        val applyPattern = formatter.toLocalizedPattern()
        val id = applyPattern.replace(",", "")
        // quoted literals are dropped, except those wrapped in parentheses
        val str2 = id.replace(Regex("\\('(.+?)'\\)"), "\\$\\{$1\\}")
        val str3 = str2.replace(Regex("'.+?'"), "")
        val str5 = str3.replace(Regex("\\$\\{(.+?)\\}"), "('$1')")
        val seen = Arrays.asList(*O7.d_2.values())
        val l = ArrayList<O7.d_2>(seen)
        val arr = ArrayList<O7.d_2>()
        // DAY is always placed first, because no pattern letter maps to it.
        l.remove(O7.d_2.DAY)
        arr.add(O7.d_2.DAY)
        // For "h:mm a 'Uhr'" the quoted text is dropped first, then h adds HOUR, the first m adds
        // MINUTE, the second m is ignored because MINUTE has left l, and a adds AM_PM.
        val iter = str5.iterator()
        while (iter.hasNext()) {
            val ch = iter.next()
            try {
                // Letters without a wheel, such as E or s, throw here and are skipped, and so are
                // repeats like the extra Ms in MMMM.
                val wheelType = if (ch == 'd') O7.d_2.DATE else if (ch == 'M') O7.d_2.MONTH else if (ch == 'y') O7.d_2.YEAR else if (ch == 'h') O7.d_2.HOUR else if (ch == 'H') O7.d_2.HOUR else if (ch == 'a') O7.d_2.AM_PM else if (ch == 'm') O7.d_2.MINUTE else throw java.lang.Exception("Invalid pattern char: $ch")
                if (l.contains(wheelType)) {
                    l.remove(wheelType)
                    arr.add(wheelType)
                }
            } catch (e: Exception) {
                // characters without a wheel are skipped
            }
        }
        // AM/PM goes last when the pattern did not place it
        if (l.contains(O7.d_2.AM_PM)) {
            l.remove(O7.d_2.AM_PM)
            arr.add(O7.d_2.AM_PM)
        }
        // Wheels that are still unplaced are only logged, and they are left out of the result.
        if (l.isNotEmpty()) {
            Log.e("RNDatePicker", "${l.size} wheel types cannot be ordered. Wheel type 0: ${l[0]}")
        }
        val visible = ArrayList<O7.d_2>()
        val mode = receiver.d()
        // Ordinals other than 0, 1 and 2 add no wheels, so the result is empty.
        when (mode.ordinal) {
            0 -> {
                visible.add(O7.d_2.YEAR)
                visible.add(O7.d_2.MONTH)
                visible.add(O7.d_2.DATE)
            }
            1 -> {
                visible.add(O7.d_2.HOUR)
                visible.add(O7.d_2.MINUTE)
            }
            2 -> {
                visible.add(O7.d_2.DAY)
                visible.add(O7.d_2.HOUR)
                visible.add(O7.d_2.MINUTE)
            }
        }
        if (mode == O7.b_2.time || mode == O7.b_2.datetime) {
            // AM_PM becomes visible only in the time and datetime modes, and only when
            // receiver.p.f() returns true.
            val has12HourType = receiver.p.f()
            if (has12HourType) {
                visible.add(O7.d_2.AM_PM)
            }
        }
        // Pattern order wins: with arr [DAY, DATE, MONTH, YEAR, HOUR, MINUTE, AM_PM] and ordinal 0
        // the result is [DATE, MONTH, YEAR].
        val e = ArrayList<O7.d_2>()
        for (i in arr) {
            if (visible.contains(i)) {
                e.add(i)
            }
        }
        return e
    }


    override fun d(msg: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun e() {
        (delegate as CountDownLatch).countDown()
    }

    fun usesTwelveHourClock(): Boolean {
        val outer = delegate as N7.f_2
        var should12HourFormat = false
        // In locale mode the answer comes from whether the locale's full time pattern contains
        // 'a'; any other setting follows the device's 24-hour preference.
        if ((outer.n.a as O7.a_2) == O7.a_2.locale) {
            val timeFormat = DateFormat.getTimeInstance(0, outer.a())
            var should12InSample = true
            if (timeFormat !is SimpleDateFormat) {
                should12InSample = false
            } else {
                val pattern = timeFormat.toPattern()
                should12InSample = pattern.contains("a")
            }
            should12HourFormat = should12InSample
        } else {
            val is24 = android.text.format.DateFormat.is24HourFormat(N7.a_2.a)
            should12HourFormat = !is24
        }
        return should12HourFormat
    }


    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface
        val converterObj = provider.webkitToCompatConverter
        val clazz = WebkitToCompatConverterBoundaryInterface::class.java
        // Passes the provider's raw converter object and the interface class to cb.a_2.a and
        // returns what it gives back.
        return cb.a_2.a(clazz, converterObj)
    }


    override fun h(bundle: Bundle?) {
        (delegate as M6.a_2).c("clx", "_ae", bundle)
    }


    override fun lock() {
        val outer = delegate as ReentrantLock
        outer.lock()
    }

    override fun unlock() {
        val outer = delegate as ReentrantLock
        // As with any ReentrantLock, only the thread that holds the lock may release it; otherwise
        // IllegalMonitorStateException is thrown.
        outer.unlock()
    }

    override fun toString(): String {
        // Kind 2 prints the delegate followed by the key set of the map that g0_2.o returns for
        // h.A and E[0]; other kinds use the default form.
        if (kind == 2) {
            val h = delegate as H9.k_2
            val method = h.toString()
            val c = h.A
            val p0 = H9.k_2.E
            val p = p0[0]
            val value = g0_2.o(c, p) as Map<*, *>
            val s = value.keys
            return method + ": " + s
        }
        return super.toString()
    }
}

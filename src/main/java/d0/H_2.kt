/*
 * Caches the Shader built by b(size) and rebuilds it only when none exists or the size passed to a
 * differs from the cached size. Before setting z's shader and alpha, a first checks z's current
 * values and calls a setter only where a value differs.
 */
package d0

import android.graphics.Shader

public abstract class H_2 : m_2() {
    @JvmField
    var b: Long = c0.f_2.c
    @JvmField
    var a: Shader? = null

    abstract fun b(size: Long): Shader

    final override fun a(f: Float, b: Long, z: z_2) {
        var s = this.a
        // On the first call a is null, so a Shader is always built once.
        if (s == null || !c0.f_2.b(this.b, b)) {
            s = b(b)
            this.a = s
            this.b = b
        }
        if (!q_2.c(z.b(), q_2.b)) {
            z.f(q_2.b)
        }
        if (z.e() != s) {
            z.d(s)
        }
        if (z.a() != f) {
            z.m(f)
        }
    }
}

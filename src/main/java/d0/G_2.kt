/*
 * Implements t_2 by storing most setter arguments in public fields, while getDensity and h0
 * delegate to the lateinit B. B must be assigned before either is called, or an
 * UninitializedPropertyAccessException is thrown. A0, F, f0 and n0 ignore their input.
 */
package d0

import N0.b_2

class G_2 : t_2 {
    lateinit var B: b_2
    lateinit var z: J
    @JvmField var A: Boolean = false
    @JvmField var v: Long = 0
    @JvmField var u: Long = 0
    @JvmField var q: Float = 0f
    @JvmField var r: Float = 0f
    @JvmField var s: Float = 0f
    @JvmField var x: Float = 0f
    @JvmField var w: Float = 0f
    @JvmField var y: Long = 0
    @JvmField var t: Float = 0f

    override fun B0(v: Long) { this.v = v }
    override fun getDensity(): Float = B.getDensity()
    override fun h0(): Float = B.h0()
    override fun m(s: Float) { this.s = s }
    override fun A0(f: Float) {}
    override fun F(f: Float) {}
    override fun R(r: Float) { this.r = r }
    override fun D(w: Float) { this.w = w }
    override fun H0(x: Float) { this.x = x }
    override fun r0(q: Float) { this.q = q }
    /**
     * The Boolean goes into A, not into the field z.
     */
    override fun w0(z: Boolean) { A = z }
    override fun x(t: Float) {this.t = t}

    override fun f0() {}
    override fun n0() {}

    override fun o0(u: Long) { this.u = u}
    /**
     * S is the only path here that assigns the lateinit z.
     */
    override fun S(shape: J) { this.z = shape }
    override fun z0(y: Long) { this.y = y }

}

/*
 * Applies an Int blend mode, converted by R8.A_2.C, to a Paint; setBlendMode needs API 29.
 */
package d0

import android.graphics.Paint

object Q_2 {
    fun a(paint: Paint, blendMode: Int) {
        paint.setBlendMode(R8.A_2.C(blendMode))
    }
}

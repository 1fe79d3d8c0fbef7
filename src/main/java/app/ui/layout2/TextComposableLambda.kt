/*
 * Function2 that holds the arguments of one composable call and replays them whenever Compose
 * invokes it with a Composer.
 */
package app.ui.layout2

import androidx.compose.runtime.Composer

/**
 * Re-invokes the content composable with the captured arguments.
 */
class TextComposableLambda(
    val editor: Y.h_2.a_2,
    val state: ImageContent,
    val label: String,
    val annotatedText: Y.a_2,
    val textStyle: r0.f_2,
    val alpha: Float,
    val brush: d0.r_2?,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument passed in is ignored, and the stored changedFlags are ORed with 1
     * instead, so 0b100 is passed on as 0b101 and 0b101 stays 0b101.
     */
    override fun invoke(composer: Composer, changed: Int) {
        K1.a_2.b(
            editor,
            state,
            label,
            annotatedText,
            textStyle,
            alpha,
            brush,
            composer,
            changedFlags or 0b1,
        )
    }
}

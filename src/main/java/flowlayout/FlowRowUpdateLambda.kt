package flowlayout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowrow.FlowRow

/**
 * Restart lambda that calls FlowRow again with the arguments captured at creation.
 */
class FlowRowUpdateLambda(
    val modifier: Modifier,
    val mainAxisArrangement: SizeMode,
    val horizontalAlignment: LineAlignment,
    val horizontalSpacing: Float,
    val crossAxisAlignment: MobileVersionLambda,
    val verticalSpacing: Float,
    val verticalAlignment: LineAlignment,
    val content: U.a_2,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // the scope's own flags are ignored; the captured ones are passed on with bit 0 set
        FlowRow(modifier, mainAxisArrangement, horizontalAlignment, horizontalSpacing, crossAxisAlignment, verticalSpacing, verticalAlignment, content, composer, changed or 1)
    }
}

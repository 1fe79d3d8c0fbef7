/*
 * Packages a FlowRowDefault call as a (Composer, Int) -> Unit function, keeping its modifier,
 * sizing mode, alignments, spacings and content as properties so the call can be made again given
 * only a Composer.
 */
package flowlayout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowrow.FlowRowDefault

class FlowRowDefaultLambda(
    val modifier: Modifier,
    val mainAxisArrangement: SizeMode,
    val horizontalAlignment: LineAlignment,
    val horizontalSpacing: Float,
    val crossAxisAlignment: MobileVersionLambda,
    val verticalSpacing: Float,
    val verticalAlignment: LineAlignment,
    val content: U.a_2,
    changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Every call forwards the same captured values, so repeated invocations lay out identical
     * arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // a fixed flag set is passed instead of the constructor's or the scope's flags
        FlowRowDefault(
            modifier,
            mainAxisArrangement,
            horizontalAlignment,
            horizontalSpacing,
            crossAxisAlignment,
            verticalSpacing,
            verticalAlignment,
            content,
            composer,
            12782983
        )
    }
}

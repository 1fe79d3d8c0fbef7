/*
 * Builds the key-handling modifier for a text field inside a composition. One G.G_2 is kept in the
 * composer's slot across recompositions. It is bundled with the constructor arguments into a
 * KeyEditProcessor, and a KeyEventHandler bound to that processor is installed through m0.d_2.
 */
package app.util2

import F.W0_2
import F.Z0_2
import F._b

class KeyboardModifierFactory(
    val layoutState: W0_2,
    val selectionController: G.D_2,
    val textFieldValue: F0.u_2,
    val editable: Boolean,
    val singleLine: Boolean,
    val offsetMapping: F0.n_2,
    val undoState: Z0_2?,
    val onValueChange: _b,
) : (Y.h_2, M.l_2, Int) -> Y.h_2 {

    override fun invoke(
        modifier: Y.h_2,
        composer: M.l_2,
        changed: Int,
    ): Y.h_2 {
        androidx.core.view.f_2.g(changed, modifier, "\$this\$composed", composer, 58482146)

        // f opens a group keyed -492369756 that the H call below closes; the two calls must stay
        // paired.
        composer.f(-492369756)
        var remembered = composer.g()
        // The sentinel means the slot is empty on first composition; later calls reuse the stored
        // object.
        if (remembered === M.l_2.a_2.a) {
            remembered = G.G_2()
            composer.E(remembered)
        }
        composer.H()
        val preparedSelectionState = remembered as G.G_2

        val processor = KeyEditProcessor(
            layoutState,
            selectionController,
            textFieldValue,
            editable,
            singleLine,
            preparedSelectionState,
            offsetMapping,
            undoState,
            onValueChange)
        val handler = KeyEventHandler(
            1,
            processor,
            KeyEditProcessor::class.java,
            "process",
            "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
            0)
        val result = androidx.compose.ui.platform.d0_2.a(
            Y.h_2.a_2.q,
            androidx.compose.ui.platform.d0_2.a_5,
            m0.d_2(handler, null))
        composer.H()
        return result
    }
}

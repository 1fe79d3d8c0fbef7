package app.util2

import F.W0_2
import F.Z0_2
import F._b
import F.b0_2
import F.e0_2

class KeyEditProcessor(
    val layoutState: W0_2,
    val selectionController: G.D_2,
    val textFieldValue: F0.u_2,
    val editable: Boolean,
    val singleLine: Boolean,
    val preparedSelectionState: G.G_2,
    val offsetMapping: F0.n_2,
    val undoState: Z0_2?,
    onValueChange: _b,
) {
    val keyMapping: b0_2 = e0_2.a

    val onValueChange: (F0.u_2) -> Unit = onValueChange

    /**
     * Applies the edit commands, preceded by an [F0.i_2] command, and passes the resulting value to onValueChange.
     */
    fun applyEditCommands(commands: List<F0.d_2>) {
        val editProcessor = layoutState.c_4
        // The commands are copied first, so the caller's list is left unchanged.
        val allCommands = commands.toMutableList()
        // The F0.i_2 command is put at index 0, so it runs before every given command.
        allCommands.add(0, F0.i_2())
        val value = editProcessor.c(allCommands)
        onValueChange(value)
    }
}

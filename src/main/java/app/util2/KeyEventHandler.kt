/*
 * Turns an Android key event into edits for the KeyEditProcessor held as this function reference's
 * receiver. A key-down carrying a Unicode character becomes a typed-text command applied through
 * applyEditCommands. Otherwise, when m0.c_2.l reports 2, the key mapping yields a command number.
 * That number runs through I0_2 against a G.A_2 selection built from the current value, layout and
 * prepared selection state. The result is whether the event counts as handled.
 */
package app.util2

import F.I0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

class KeyEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (m0.b_2) -> Boolean {

    override fun invoke(param: m0.b_2): Boolean {
        val keyEvent = param.a
        val processor = this.receiver as KeyEditProcessor
        var consumedEvent = true

        // A key press that produces a character becomes a text command.
        val typedCommand = if (keyEvent.action == 0 && keyEvent.unicodeChar != 0) {
            val character = StringBuilder().appendCodePoint(keyEvent.unicodeChar).toString()
            F0.a_2(character, 1)
        } else {
            null
        }
        val selectionState = processor.preparedSelectionState
        val editable = processor.editable
        var handled = false
        if (typedCommand != null) {
            if (editable) {
                processor.applyEditCommands(I6.b_2.w(typedCommand))
                // The prepared selection state's a is cleared after each typed edit.
                selectionState.a = null
            } else {
                // A read-only field does not consume typed characters, so the handler returns
                // false.
                consumedEvent = false
            }
            handled = consumedEvent
        } else if (m0.c_2.l(keyEvent) == 2) {
            val command = processor.keyMapping.f(keyEvent)
            // A mapped value of 0 means the key has no command, so handled stays false.
            if (command != 0) {
                // Commands in these ranges change the text and need an editable field.
                val isEditCommand = when (command) {
                    in 1..17, in 26..43 -> false
                    in 18..25, in 44..48 -> true
                    else -> throw NullPointerException()
                }
                // Navigation commands run on any field; text-changing commands run only when
                // editable, otherwise the event is reported unhandled.
                if (!isEditCommand || editable) {
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    val executeAction = I0_2(command, processor, consumed)
                    val layoutResult = processor.layoutState.c()
                    val value = processor.textFieldValue
                    val selection = G.A_2(value, processor.offsetMapping, layoutResult, selectionState)
                    executeAction.invoke(selection)
                    // onValueChange fires only if the selection range (compared by z0.r_2.a) or
                    // the text differs from the current value.
                    if (!z0.r_2.a(selection.f, value.b) || selection.g != value.a) {
                        val newValue = F0.u_2.a(value, selection.g, selection.f, 4)
                        processor.onValueChange(newValue)
                    }
                    // The undo state's f flag is set after every executed command, whether or not
                    // the value changed.
                    processor.undoState?.f = true
                    // The action can clear consumed through the shared BooleanRef, and that flag
                    // becomes the return value.
                    handled = consumed.element
                }
            }
        }
        return handled
    }
}

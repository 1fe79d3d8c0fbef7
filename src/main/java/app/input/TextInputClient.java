/*
 * Contract for an input session: start it with a text value, IME options and callbacks, stop it,
 * show or hide the keyboard, and report selection changes as old and new values.
 */
package app.input;

import F0._a;
import F0.u_2;

public interface TextInputClient {
    void startInput(u_2 textFieldValue, ImeOptions imeOptions, F.E_2 callback, _a actionCallback);

    void stopInput();

    void showSoftKeyboard();

    void hideSoftKeyboard();

    void updateSelection(u_2 oldValue, u_2 newValue);
}

/*
 * Callback that receives each h_2 input event.
 */
package app.input;

import F0.h_2;

public interface InputCallback {
    void onEvent(h_2 event);
}

/*
 * A Callback implementation that declares no members of its own.
 */
package app.disposable;

import app.listeners.Callback;

public final class EmptyListener implements Callback {
}

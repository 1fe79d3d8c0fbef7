/*
 * A Disposable whose dispose behaviour is picked by kind. With 0 it cancels target as a
 * Registry.CancelCallback; with any other value it casts target to S_2 and calls invoke through
 * it.
 */
package app.disposable;

import app.registry.Registry;
import app.runtime.Disposable;

import androidx.compose.ui.platform.S_2;

public final class DisposableAction implements Disposable {
    public final int kind;

    public final Object target;

    public DisposableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // target must match kind, because a mismatched pair throws ClassCastException when dispose
        // runs, not at construction.
        switch (this.kind) {
            case 0:
                ((Registry.CancelCallback) this.target).cancel();
                break;
            default:
                ((S_2) this.target).a.invoke();
                break;
        }
    }
}

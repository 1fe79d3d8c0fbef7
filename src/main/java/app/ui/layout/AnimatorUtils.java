/*
 * Wraps ObjectAnimator.ofInt so a caller starts an int property animation in one call. The
 * animator is not returned, so the caller cannot cancel it or add listeners.
 */
package app.ui.layout;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The compiler-made animation helper, written once: an int property animation
 * of the given length, started at once.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    public static void animate(View view, String property, int[] values, long ms) {
        ObjectAnimator.ofInt(view, property, values).setDuration(ms).start();
    }
}

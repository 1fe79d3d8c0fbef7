/*
 * Immutable IME settings holding a single-line flag, a keyboard type code and an IME action code.
 * Capitalization and autocorrect are not stored, so equals and hashCode treat them as constants
 * and toString always prints autocorrect as true.
 */
package app.input;

import A.c0_2;
import F0.k_2;

public final class ImeOptions {

    public final boolean singleLine;

    public final int keyboardType;

    public final int imeAction;

    /**
     * Both codes set to 1 and multi-line input.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(1, 1, false);

    public ImeOptions(int keyboardType, int imeAction, boolean singleLine) {
        this.singleLine = singleLine;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    public final boolean equals(Object other) {
        boolean sameImeAction;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) other;
        if (this.singleLine != imeOptions.singleLine) {
            return false;
        }
        // Both arguments are the constant 0, so this check never depends on either object.
        if (!Aa.i_2.t(0, 0)) {
            return false;
        }
        // Keyboard types are compared through I6.b_2.n and actions through k_2.a instead of ==.
        if (!I6.b_2.n(this.keyboardType, imeOptions.keyboardType)) {
            return false;
        }
        sameImeAction = k_2.a(this.imeAction, imeOptions.imeAction);
        return sameImeAction;
    }

    public final int hashCode() {
        // The hash folds in singleLine, a constant 0, a constant true, keyboardType and imeAction
        // in steps of 31, matching the fields equals compares.
        return Integer.hashCode(this.imeAction) + c0_2.c(this.keyboardType, I6.f_2.e(c0_2.c(0, Boolean.hashCode(this.singleLine) * 31, 31), 31, true), 31);
    }

    public final String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + Aa.i_2.J() + ", autoCorrect=true, keyboardType=" + I6.b_2.G(this.keyboardType) + ", imeAction=" + k_2.b(this.imeAction) + ')';
    }
}

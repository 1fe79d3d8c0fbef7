/*
 * A single static check that compares an EditText's current text, as a String, with a given string
 * using case-sensitive equals; a null s gives false.
 */
package util;

import android.widget.EditText;

/**
 * The compiler-made EditText check, written once: the other names
 * (checks./fields./textutil./widgets.TextFieldChecks.matches/textEquals, ai.t_2.h) point here.
 */
public final class TextFieldChecks {

    private TextFieldChecks() {
    }

    /** True when the field's text equals s. */
    public static boolean textEquals(EditText editText, String s) {
        return editText.getText().toString().equals(s);
    }
}

/*
 * Binds the keyboard layout, a ConstraintLayout root, to twenty typed fields. Nineteen of them are
 * found below the root: ten digit Buttons, btnX and clear as Buttons, btnC as a RelativeLayout,
 * done as a TextView, and five LinearLayouts. keyboardRoot is the root itself. bind performs the
 * nineteen lookups in a fixed nested order and builds the binding only after every one succeeds.
 * Both inflate overloads end in bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * Only references are held; listeners and text are set by callers through the public fields, which
 * stay fixed for the life of the binding.
 */
public final class KeyboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    /**
     * Unlike the other keys, btnC is a RelativeLayout. Any click handling or enabled state must be
     * set on the layout, and Button-only methods are not available on it.
     */
    @NonNull
    public final RelativeLayout btnC;

    @NonNull
    public final Button btnX;

    @NonNull
    public final Button clear;

    /**
     * done is a TextView, not a Button, so it needs to be made clickable by whatever code wires
     * the keys.
     */
    @NonNull
    public final TextView done;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout keyboardRoot;

    /**
     * These five LinearLayouts are looked up after the root cast in bind, so their ids are checked
     * last.
     */
    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout linearLayout9;

    /**
     * Twenty-one arguments, of which thirteen are Buttons and six are LinearLayouts; the order
     * must match the single call in bind, since reordering same-typed arguments compiles but
     * misbinds fields.
     */
    private KeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9, @NonNull RelativeLayout btnC, @NonNull Button btnX, @NonNull Button clear, @NonNull TextView done, @NonNull ConstraintLayout keyboardRoot, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnC = btnC;
        this.btnX = btnX;
        this.clear = clear;
        this.done = done;
        this.keyboardRoot = keyboardRoot;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no params to land in until a
     * caller adds it to a container.
     */
    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here; when attachToParent is true, the root is added by addView
        // just below instead.
        View root = inflater.inflate(R.layout.keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardBinding bind(@NonNull View rootView) {
        // id is set just before each lookup and never reset, so the exception reports the first
        // missing view; e.g. with btn_0 to btn_4 present and btn_5 absent, the message names
        // btn_5.
        int id = R.id.btn_0;
        Button btn0 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_0);
        if (btn0 != null) {
            id = R.id.btn_1;
            Button btn1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_1);
            if (btn1 != null) {
                id = R.id.btn_2;
                Button btn2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_2);
                if (btn2 != null) {
                    id = R.id.btn_3;
                    Button btn3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_3);
                    if (btn3 != null) {
                        id = R.id.btn_4;
                        Button btn4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_4);
                        if (btn4 != null) {
                            id = R.id.btn_5;
                            Button btn5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_5);
                            if (btn5 != null) {
                                id = R.id.btn_6;
                                Button btn6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_6);
                                if (btn6 != null) {
                                    id = R.id.btn_7;
                                    Button btn7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_7);
                                    if (btn7 != null) {
                                        id = R.id.btn_8;
                                        Button btn8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_8);
                                        if (btn8 != null) {
                                            id = R.id.btn_9;
                                            Button btn9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_9);
                                            if (btn9 != null) {
                                                id = R.id.btn_c;
                                                // The view with id btn_c is cast to RelativeLayout;
                                                // if the layout holds another widget type there,
                                                // this throws ClassCastException rather than
                                                // reporting a missing view.
                                                RelativeLayout delBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_c);
                                                if (delBtn != null) {
                                                    id = R.id.btn_x;
                                                    Button btnX = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_x);
                                                    if (btnX != null) {
                                                        id = R.id.clear;
                                                        Button clearBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.clear);
                                                        if (clearBtn != null) {
                                                            id = R.id.done;
                                                            // done is fetched as a TextView; a Button would also
                                                            // pass this cast, because Button extends TextView.
                                                            TextView done = (TextView) ViewBindings.findChildViewById(rootView, R.id.done);
                                                            if (done != null) {
                                                                // The root is cast only after the fourteen key
                                                                // lookups succeed, and it is used as keyboardRoot
                                                                // instead of being looked up, because
                                                                // findChildViewById searches only the root's
                                                                // children.
                                                                final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                id = R.id.linearLayout5;
                                                                // The last five lookups cover the LinearLayouts; a
                                                                // failure here names one of linearLayout5 to
                                                                // linearLayout9 in the exception.
                                                                LinearLayout first = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout5);
                                                                if (first != null) {
                                                                    id = R.id.linearLayout6;
                                                                    LinearLayout second = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout6);
                                                                    if (second != null) {
                                                                        id = R.id.linearLayout7;
                                                                        LinearLayout second2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout7);
                                                                        if (second2 != null) {
                                                                            id = R.id.linearLayout8;
                                                                            LinearLayout second3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout8);
                                                                            if (second3 != null) {
                                                                                id = R.id.linearLayout9;
                                                                                LinearLayout second4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout9);
                                                                                if (second4 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null; constraintLayout fills both the rootView
                                                                                    // and keyboardRoot arguments.
                                                                                    return new KeyboardBinding(constraintLayout, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, delBtn, btnX, clearBtn, done, constraintLayout, first, second, second2, second3, second4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first null lookup only; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

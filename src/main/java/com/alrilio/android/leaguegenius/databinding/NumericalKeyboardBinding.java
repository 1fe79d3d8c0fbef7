/*
 * Binds the numerical_keyboard layout: a ConstraintLayout holding digit buttons btn0 to btn9, a
 * btnX button, a btnC container, a done label with its doneLayout, and a keyboardLayout. bind
 * resolves fifteen child views by id in a fixed order and stops at the first absent one, throwing
 * an exception that names it. clNumericalKeyboard is not searched; it is the root itself.
 * Inflation always goes through bind, so a binding exists only when every child was found and
 * cast.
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

import com.alrilio.android.leaguegenius.R;

public final class NumericalKeyboardBinding {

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
     * Typed as RelativeLayout rather than Button, unlike the digit keys and btnX, so only View and
     * ViewGroup methods apply to it.
     */
    @NonNull
    public final RelativeLayout btnC;
    @NonNull
    public final Button btnX;
    /**
     * The root view itself, the same object getRootView() returns.
     */
    @NonNull
    public final ConstraintLayout clNumericalKeyboard;
    @NonNull
    public final TextView done;
    @NonNull
    public final RelativeLayout doneLayout;
    @NonNull
    public final LinearLayout keyboardLayout;

    @NonNull
    public static NumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static NumericalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only. The view is added below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.numerical_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Private: instances exist only through bind, after all fifteen lookups succeed.
     */
    private NumericalKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
            @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
            @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
            @NonNull Button btn9, @NonNull RelativeLayout btnC, @NonNull Button btnX,
            @NonNull ConstraintLayout clNumericalKeyboard, @NonNull TextView done,
            @NonNull RelativeLayout doneLayout, @NonNull LinearLayout keyboardLayout) {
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
        this.clNumericalKeyboard = clNumericalKeyboard;
        this.done = done;
        this.doneLayout = doneLayout;
        this.keyboardLayout = keyboardLayout;
    }

    @NonNull
    public static NumericalKeyboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is overwritten before each lookup, so the break leaves the id of the first missing
        // view. If btn0 to btn4 are present and btn5 is absent, the message names btn5, even if
        // later keys are missing too.
        missingId: {
            id = R.id.btn0;
            // findChildViewById returns null when no view with the id is found, and the check
            // below turns that into a break. A view that has the id but is of another type throws
            // ClassCastException on this cast instead.
            Button btn0 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn1;
            Button btn1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn4;
            Button btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn5;
            Button btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn6;
            Button btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn7;
            Button btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn8;
            Button btn8 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn9;
            Button btn9 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btnC;
            RelativeLayout btnC = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnC == null) {
                break missingId;
            }

            id = R.id.btnX;
            Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnX == null) {
                break missingId;
            }

            // Set from the root itself with no lookup, so id still holds R.id.btnX here. A root
            // that is not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout clNumericalKeyboard = (ConstraintLayout) rootView;

            id = R.id.done;
            TextView done = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.doneLayout;
            RelativeLayout doneLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (doneLayout == null) {
                break missingId;
            }

            id = R.id.keyboardLayout;
            LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            // Arguments follow the constructor order exactly; the root and clNumericalKeyboard are
            // the same object.
            return new NumericalKeyboardBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
                    btn4, btn5, btn6, btn7, btn8, btn9, btnC, btnX, clNumericalKeyboard, done,
                    doneLayout, keyboardLayout);
        }
        // Reached only through a break. getResourceName turns the id into a readable name, for
        // example package:id/btnC, and the NullPointerException message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

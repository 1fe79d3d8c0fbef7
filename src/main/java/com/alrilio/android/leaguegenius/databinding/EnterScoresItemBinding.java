/*
 * Declares the data binding for the enter_scores_item layout: seven view references plus two
 * string variables, player name and distance unit, whose setters are left to a subclass. The
 * static bind and inflate methods defer to ViewDataBinding, which returns the binding the data
 * binding library maps to this layout id. The cast on each result relies on that mapping.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;

public abstract class EnterScoresItemBinding extends ViewDataBinding
{
    public final TextView centerLine;
    public final TextView distance;
    public final TextView leftLine;
    public final TextView name;
    public final ConstraintLayout parent;
    public final TextView rightLine;
    public final EditText score;
    /**
     * Last values given to the setters. The getters read them, and the subclass copies them into
     * distance and name when bindings execute.
     */
    protected String mDistanceUnit;
    protected String mPlayerName;

    public EnterScoresItemBinding(final Object o, final View view, final int n, final TextView centerLine, final TextView distance, final TextView leftLine, final TextView name, final ConstraintLayout parent, final TextView rightLine, final EditText score) {
        super(o, view, n);
        this.centerLine = centerLine;
        this.distance = distance;
        this.leftLine = leftLine;
        this.name = name;
        this.parent = parent;
        this.rightLine = rightLine;
        this.score = score;
    }

    /**
     * Binds with no component object.
     */
    public static EnterScoresItemBinding bind(final View view) {
        return bind(view, null);
    }

    @Deprecated
    public static EnterScoresItemBinding bind(final View view, final Object o) {
        return (EnterScoresItemBinding)ViewDataBinding.bind(o, view, R.layout.enter_scores_item);
    }

    public static EnterScoresItemBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Routes to the four-argument form with no component; b decides whether the inflated root is
     * attached to viewGroup.
     */
    public static EnterScoresItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    public static EnterScoresItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (EnterScoresItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.enter_scores_item, viewGroup, b, o);
    }

    @Deprecated
    public static EnterScoresItemBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates without a parent and without attaching.
        return (EnterScoresItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.enter_scores_item, null, false, o);
    }

    public String getDistanceUnit() {
        return this.mDistanceUnit;
    }

    public String getPlayerName() {
        return this.mPlayerName;
    }

    /**
     * The subclass stores the value, marks it dirty and asks for a rebind.
     */
    public abstract void setDistanceUnit(final String p0);

    public abstract void setPlayerName(final String p0);
}

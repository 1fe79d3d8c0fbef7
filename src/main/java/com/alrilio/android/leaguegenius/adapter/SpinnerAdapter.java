/*
 * Backs a spinner whose items are strings with a first word as title and the rest as text. getView
 * shows the selected item's first word, bold and centred, or nothing for position 1.
 * getDropDownView builds rows from golf_hole_list, shows an empty view for position 0 and the full
 * string for position 1. Each drop-down row call installs a SwitchingFocusListener kind 0 on the
 * parent, which routes focus changes back through dispatchFocusChange to the
 * SpinnerFocusChangeInterface.
 */
package com.alrilio.android.leaguegenius.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.interfaces.SpinnerFocusChangeInterface;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {
    private ArrayList<String> list;
    private SpinnerFocusChangeInterface spinnerFocusChange;

    public SpinnerAdapter(@NonNull SpinnerFocusChangeInterface spinnerFocusChange, ArrayList<String> list) {
        this.list = list;
        this.spinnerFocusChange = spinnerFocusChange;
    }

    /**
     * Static bridge that SwitchingFocusListener kind 0 calls; only the focus flag is passed on.
     */
    public static void dispatchFocusChange(SpinnerAdapter adapter, View view, boolean hasFocus) {
        adapter.spinnerFocusChange.onFocusChange(hasFocus);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String text = "";
        TextView view = new TextView(parent.getContext());
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextSize(20f);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(parent.getContext().getResources().getColor(R.color.gg_main_style));
        // "3 Par 4" shows "3"; an item with no space shows whole.
        text = list.get(position).split(" ")[0];
        if (position == 1)
            text = "";
        view.setText(text);
        return view;
    }
    /**
     * Holds the three text views of one drop-down row, built with the outer adapter's listener and
     * list.
     */
    public class ViewHolder extends SpinnerAdapter {
        TextView title, text, underline;
        public ViewHolder(View view){
            super(SpinnerAdapter.this.spinnerFocusChange, SpinnerAdapter.this.list);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
            underline = view.findViewById(R.id.underline);
        }
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Runs for every row, so the listener is set again and focus requested each time a row is
        // built.
        parent.setOnFocusChangeListener(new SwitchingFocusListener(0, this));
        parent.requestFocus();
        // the first entry gets an empty row in the drop-down
        if (position == 0)
            return new View(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.golf_hole_list, null);
        ViewHolder holder = new ViewHolder(view);
        String[] splitedStrings = list.get(position).split(" ");
        String layoutTitle = splitedStrings[0];
        // For "3 Par 4", title is "3" and text "Par 4". An item without a space makes this
        // substring run past the end and throw.
        String layoutText = list.get(position).substring(layoutTitle.length() +1 );
        // The last row drops its underline divider.
        if (position == list.size() - 1)
            holder.underline.setVisibility(View.GONE);
        if (position == 1)
            holder.text.setText(list.get(position));
        else {
            holder.title.setText(layoutTitle);
            holder.text.setText(layoutText);
        }

        return view;
    }

}

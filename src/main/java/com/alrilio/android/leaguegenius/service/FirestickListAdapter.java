/*
 * Builds each row of a device list from FirestickDevice items, showing the device name and at most
 * one of two logos. The icon resource id decides only which logo is visible: 0 hides both, the
 * launcher-colours drawable shows the league logo tinted with RoundListActivity.leagueColor, and
 * any other id shows the round logo.
 */
package com.alrilio.android.leaguegenius.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.FirestickDevice;
import com.alrilio.android.leaguegenius.ui.RoundListActivity;

import java.util.ArrayList;

public class FirestickListAdapter extends ArrayAdapter<FirestickDevice> {
    private static final String TAG = "FirestickListAdapter";

    private Context mContext;
    int mResource;
    public static int currentColor;

    public FirestickListAdapter(@NonNull Context context, int resource, @NonNull ArrayList<FirestickDevice> devices) {
        super(context, resource, devices);
        mContext = context;
        mResource = resource;
    }

    /**
     * Inflates a new row on every call without reusing convertView, so each row's views are looked
     * up again.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //get the device information
        String name = getItem(position).getName();
        int icon = getItem(position).getPhoto();
        getItem(position).getColor();

        //inflate the row view
        convertView = LayoutInflater.from(mContext).inflate(mResource, parent, false);

        //set the device name
        TextView tvName = convertView.findViewById(R.id.firestick_name_item);
        tvName.setText(name);

        ImageView league_logo = convertView.findViewById(R.id.leagueLogo);
        ImageView round_logo = convertView.findViewById(R.id.roundLogo);

        if (icon == 0) {
            league_logo.setVisibility(View.GONE);
            round_logo.setVisibility(View.GONE);
        } else {
            // The check compares the resource id itself, and neither image view is given that
            // drawable, so each keeps the image set in the layout.
            if (icon == R.drawable.ic_launcher_collors) {
                round_logo.setVisibility(View.GONE);
                league_logo.setVisibility(View.VISIBLE);
                // The tint is read from the static RoundListActivity.leagueColor when the row is
                // built, so rows built after that value changes use the new colour.
                league_logo.setColorFilter(RoundListActivity.leagueColor);
            } else {
                league_logo.setVisibility(View.GONE);
                round_logo.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

}

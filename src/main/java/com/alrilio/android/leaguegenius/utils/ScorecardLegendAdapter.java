/*
 * Supplies rows for a legend list or spinner, each showing a ScorecardLegendItem's title next to
 * its image. The dropdown uses the same row view as the closed spinner.
 */
package com.alrilio.android.leaguegenius.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import java.util.List;

public class ScorecardLegendAdapter extends ArrayAdapter<ScorecardLegendItem> {
	LayoutInflater flater;
	/**
	 * This is the same list given to the superclass, so positions here match getItem.
	 */
	private List<ScorecardLegendItem> list;

	public ScorecardLegendAdapter(Activity context, int resource, int textViewResourceId,
			List<ScorecardLegendItem> objects) {
		super(context, resource, textViewResourceId, objects);
		this.list = objects;
		flater = context.getLayoutInflater();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScorecardLegendItem rowItem = getItem(position);

		View rowview;

		// A fresh row_legend view is inflated on each call, ignoring convertView; with a null root
		// the attach flag has no effect.
		rowview = flater.inflate(R.layout.row_legend, null, true);

		TextView txtView = (TextView) rowview.findViewById(R.id.item);
		txtView.setText(this.list.get(position).getTitle());
		ImageView img = (ImageView) rowview.findViewById(R.id.icon);
		img.setImageResource(this.list.get(position).getImageId());
		
		
		return rowview;
	}
}

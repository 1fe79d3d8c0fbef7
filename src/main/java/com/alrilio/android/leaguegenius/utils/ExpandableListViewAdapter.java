/*
 * Backs an expandable navigation list in which each Section is a group and its Pages are children.
 * The page whose id appears in page_id is highlighted with the league color. getGroup and getChild
 * read straight from the sections list held by reference, so counts and rows follow whatever that
 * list holds when the list view asks. A one-page section has no dropdown icon and is itself
 * highlighted when its page is current. A section with several pages shows an expanded or
 * collapsed icon and leaves highlighting to its child rows.
 */
package com.alrilio.android.leaguegenius.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.Page;
import com.alrilio.android.leaguegenius.model.Section;

import java.util.ArrayList;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
	
	private ArrayList<Section> mSections;
	private Context context;
	private boolean isTablet = false;
	private String page_id;
	private int league_color;
	
	public ExpandableListViewAdapter(Context context, String page_id, ArrayList<Section> sections, int league_color) {
		super();
		this.context = context;
		// A null page_id becomes "" so that equals and contains in both view methods need no null
		// check; "" means nothing is highlighted.
		if(page_id == null) {
			page_id = "";
		}
		this.page_id = page_id;
		mSections = sections;
		this.league_color = league_color;
	}

	@Override
	public Page getChild(int groupPosition, int childPosition) { 
		return mSections.get(groupPosition).getPage(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		String title = getChild(groupPosition, childPosition).getTitle();

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView;
		LinearLayout.LayoutParams lp;
		// A new child row is inflated on every call, and its height is given in pixels: 160 for
		// the phone layout, 100 for the tablet one.
		if(!this.isTablet)
		{
			rowView = inflater.inflate(R.layout.expandablelist_item_row,
				null);
			lp = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            160
		    );
		}
		else
		{
			rowView = inflater.inflate(R.layout.drawer_item_row_tablet,
					null);
			lp = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            100
		    );
		}
		
		rowView.setLayoutParams(lp);
		
		TextView nameChildTV = (TextView) rowView
				.findViewById(R.id.drawer_item_row_arrow);
		TextView nameTV = (TextView) rowView
				.findViewById(R.id.drawer_item_row_label);
		nameTV.setText(title);
		
		// Matching is by substring: the row is shown as selected when page_id contains the child's
		// id. With page_id "" every row gets the white background, gray text and a visible arrow.
		if(page_id.equals("") || !page_id.contains(getChild(groupPosition, childPosition).getId())) {
			rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
			nameTV.setTextColor(context.getResources().getColor(R.color.text_gray));
			nameChildTV.setVisibility(View.VISIBLE);
		} else {
			rowView.setBackgroundColor(league_color);
			nameTV.setTextColor(Color.WHITE);
			nameChildTV.setVisibility(View.GONE);
		}
		
		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mSections.get(groupPosition).getPages()
				.size();
	}

	@Override
	public Section getGroup(int groupPosition) {
		return mSections.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.mSections.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// A group's id is simply its position in mSections.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView nameTV;
	    String title = getGroup(groupPosition).getName();
	    // Group rows are inflated and sized only when no recycled view is passed in; a recycled
	    // view keeps its earlier layout params.
	    if(convertView == null)
		{
	    	
			LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout.LayoutParams lp;
			if(!this.isTablet)
			{
				convertView = inflater.inflate(R.layout.expandablelist_group_row,
					null);
				lp = new LinearLayout.LayoutParams(
			            LinearLayout.LayoutParams.MATCH_PARENT,
			            180
			    );
			}
			else
			{
				convertView = inflater.inflate(R.layout.expandablelist_group_row_tablet,
						null);
				lp = new LinearLayout.LayoutParams(
			            LinearLayout.LayoutParams.MATCH_PARENT,
			            110
			    );
			}
			
			convertView.setLayoutParams(lp);
		}
		
		nameTV = (TextView) convertView
				.findViewById(R.id.expandblelist_group_row_label);
		TextView nameChildTV = (TextView) convertView
				.findViewById(R.id.drawer_item_row_arrow);
		
		nameTV.setText(title);
		
		ImageView icon = (ImageView) convertView
				.findViewById(R.id.drawer_item_row_icon);
		// The icon is invisible for sections with zero or one page, and shows the active drawable
		// when expanded or the gray one when collapsed.
		if(getGroup(groupPosition).getPages().size() <= 1)
		{
			icon.setVisibility(View.INVISIBLE);
		}
		else if(isExpanded)
		{
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.dropdown_active);
		}	
		else
		{
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.dropdown_gray);
		}
		
		// Every branch sets background, text color and arrow visibility, so a recycled view never
		// keeps another group's highlight. Only a one-page group can be highlighted; groups with
		// several pages stay white.
		if(page_id.equals("") || getGroup(groupPosition).getPages().size() != 1) {
			convertView.setBackgroundColor(Color.WHITE);
			nameTV.setTextColor(context.getResources().getColor(R.color.text_gray));
			nameChildTV.setVisibility(View.VISIBLE);
		} else {
			Page page = getGroup(groupPosition).getPage(0);
			// Uses the same substring rule as the child rows.
			if(page_id.contains(page.getId())) {
				convertView.setBackgroundColor(league_color);
				nameTV.setTextColor(Color.WHITE);
				nameChildTV.setVisibility(View.GONE);
			} else {
				convertView.setBackgroundColor(Color.WHITE);
				nameTV.setTextColor(context.getResources().getColor(R.color.text_gray));
				nameChildTV.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}

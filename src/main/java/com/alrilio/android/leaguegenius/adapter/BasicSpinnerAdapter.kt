/*
 * Adapts a list of strings for a Spinner, so the closed spinner always shows the string at
 * selectedItem whatever position it is asked for. In the drop-down, the row at selectedItem uses
 * its own layout and every other row uses the plain drop-down layout. Touching a drop-down row
 * stores its position in selectedItem, and the closed view is rebuilt from that stored index. The
 * closed view reuses convertView through a ViewHolder kept in the view tag, while drop-down rows
 * are inflated fresh on each call.
 */
package com.alrilio.android.leaguegenius.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.alrilio.android.leaguegenius.R

/**
 * selectedItem is the index into list that the closed spinner displays, and it changes whenever a
 * drop-down row is touched.
 */
open class BasicSpinnerAdapter(
    private val list: ArrayList<String>,
    private var selectedItem: Int
) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The ViewHolder is stored in the view tag, so a recycled convertView gets its cached
        // title back without another findViewById.
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_view_spinner,
                    parent,
                    false
                )
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // This reads list[selectedItem] rather than list[position], so selectedItem must lie in 0
        // until list.size or the lookup throws.
        viewHolder.title.text = list[selectedItem]
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored here, so each call inflates a new row and builds a new ViewHolder
        // for it.
        val view = if (selectedItem == position) {
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_view_spinner_recorded_score,
                    parent,
                    false
                )

        } else {
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_view_spinner_dropdown,
                    parent,
                    false
                )
        }
        val viewHolder = ViewHolder(view)
        viewHolder.title.text = list[position]

        // Returning false leaves the touch unconsumed, so the spinner still handles the selection;
        // for example, touching row 2 sets selectedItem to 2 and the closed view then shows
        // list[2].
        viewHolder.title.setOnTouchListener { _, _ ->
            selectedItem = position
            false
        }

        return view
    }

    inner class ViewHolder(view: View) :
        BasicSpinnerAdapter(this@BasicSpinnerAdapter.list, this@BasicSpinnerAdapter.selectedItem) {
        /**
         * Every layout inflated above must contain tv_item_entered, because the holder looks it up
         * by that id.
         */
        var title: TextView = view.findViewById(R.id.tv_item_entered)
    }
}

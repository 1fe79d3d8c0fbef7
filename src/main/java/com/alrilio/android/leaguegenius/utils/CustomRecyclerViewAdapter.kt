/*
 * Shows a list of attesters in a RecyclerView, treating an attester with an empty name as a
 * loading row that shows a progress bar instead of text. filterList swaps the whole backing list
 * and redraws every row. A click reports only the adapter position to the listener, and the caller
 * maps it back to an attester with getItem.
 */
package com.alrilio.android.leaguegenius.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.Attester

class CustomRecyclerViewAdapter(
    private var attesters: List<Attester>,
    private val onAttesterClickListener: OnAttesterClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Item rows are type 0 and loading rows type 1; onCreateViewHolder treats any type other than
     * 0 as loading.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Keeps the given list itself rather than a copy and refreshes all rows, so a position taken
     * before the call may point to a different attester afterwards.
     */
    fun filterList(filteredAttesters: List<Attester>) {
        this.attesters = filteredAttesters
        this.notifyDataSetChanged()
    }

    fun getItem(position: Int): Attester {
        return attesters[position]
    }

    override fun getItemCount(): Int {
        return attesters.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: three named attesters followed by one whose name is empty show as three text
        // rows and then a progress row.
        if (attesters[position].name.isEmpty()) {
            return VIEW_TYPE_LOADING
        }
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttesterViewHolder) {
            holder.textView.text = attesters[position].name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_attester, parent, false)
            val attesterText = view.findViewById<TextView>(R.id.round_text)
            val semiBoldTypeface = ResourcesCompat.getFont(parent.context, R.font.poppins_semibold)
            // Index 2 of compoundDrawablesRelative is the end drawable; it is null when the layout
            // sets none, hence the safe call.
            val endDrawable = attesterText.compoundDrawablesRelative[2]
            endDrawable?.setTint(parent.context.getColor(R.color.primaryBlue))
            attesterText.typeface = semiBoldTypeface
            AttesterViewHolder(view, onAttesterClickListener)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attester_loading_layout, parent, false)
            LoadingViewHolder(view)
        }
    }

    class AttesterViewHolder(
        view: View,
        private val onAttesterClickListener: OnAttesterClickListener?
    ) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val textView: TextView = view.findViewById(R.id.round_text)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound to an item, and the listener receives it as is, so it should check it before
            // calling getItem.
            onAttesterClickListener?.onAttesterClick(this.bindingAdapterPosition)
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    }

    interface OnAttesterClickListener {
        fun onAttesterClick(position: Int)
    }
}

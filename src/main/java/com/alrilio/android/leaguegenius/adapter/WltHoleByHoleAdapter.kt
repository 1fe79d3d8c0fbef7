/*
 * Adapter for a list of teams in which one row is chosen with a radio button. onCreateViewHolder
 * turns the stored hole result into the index of the preselected row. onBindViewHolder marks that
 * row, lets the view holder style it, and then wires the check and click listeners. Changes in
 * selection go through handleChecks, which records the checked index and reports it through
 * selectPlayerInterface. The binding field is shared and reassigned on every create and bind, so
 * initViews must run right after the bind that set it.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleListItemBinding
import com.alrilio.android.leaguegenius.interfaces.SelectPlayerInterface
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.utils.WltUtils

class WltHoleByHoleAdapter(private val itemsList: ArrayList<WLTTeam>,
                           private val selectPlayerInterface: SelectPlayerInterface,
                           private val leagueColor: Int,
                           private val context: Context,
                           private val holeResult: Int?): RecyclerView.Adapter<WltHoleByHoleItemViewHolder>() {
    lateinit var binding: WltHoleByHoleListItemBinding
    /**
     * Index of the row shown as checked; it starts at 1 and is recomputed from holeResult in
     * onCreateViewHolder.
     */
    private var checkedItem: Int = 1

    override fun onBindViewHolder(holder: WltHoleByHoleItemViewHolder, position: Int) {
        val isChecked: Boolean = checkedItem == position
        binding = WltHoleByHoleListItemBinding.bind(holder.itemView)

        // The listener is cleared before isChecked is set, so a recycled row's old listener does
        // not call handleChecks for this change made in code.
        binding.selectPlayerRBtn.setOnCheckedChangeListener(null)
        binding.selectPlayerRBtn.isChecked = isChecked

        holder.bind(itemsList[position], isChecked, position)
        initViews(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WltHoleByHoleItemViewHolder {

        // Example: holeResult 1 checks row 0, 0 checks row 1, 2 checks row 2, and null or any
        // other value checks row 1.
        checkedItem = when(holeResult) {
            0 -> 1
            1 -> 0
            2 -> 2
            else -> 1
        }

        binding = WltHoleByHoleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return WltHoleByHoleItemViewHolder(binding, leagueColor, context)
    }

    private fun initViews(position: Int) {
        binding.selectPlayerRBtn.setOnCheckedChangeListener { button, checked ->
            handleChecks(checked, position, button)
        }

        // A tap on the row goes through onHoleItemClick, which always passes checked as true.
        binding.root.setOnClickListener { onHoleItemClick(this, position, it) }

        val params =  binding.playerNameTV.layoutParams
        // Every row gets the height that WltUtils.getMaxHeight returns for the whole list.
        params.height = WltUtils.getMaxHeight(itemsList, context)
        binding.playerNameTV.layoutParams = params
    }

    /**
     * checkedItem moves only when checked is true; an uncheck leaves it as it was, and the
     * interface is told in both cases.
     */
    private fun handleChecks(checked: Boolean, position: Int, radioButton: CompoundButton) {
        // The clicked row's own button is set, not the one of the row bound last.
        radioButton.isChecked = checked
        if (checked) {
            checkedItem = position
        }
        selectPlayerInterface.radioClicked(checked, position)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    companion object {
        // The row's click listener, called by it and by the shared listener class that names it.
        @JvmStatic
        fun onHoleItemClick(adapter: WltHoleByHoleAdapter, position: Int, view: View?) {
            // view is asserted non-null, so a null view throws NullPointerException.
            adapter.handleChecks(true, position, WltHoleByHoleListItemBinding.bind(view!!).selectPlayerRBtn)
        }
    }
}

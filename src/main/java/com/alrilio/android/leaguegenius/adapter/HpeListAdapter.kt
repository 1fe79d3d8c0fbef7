/*
 * Lists HpeCustomer servers with single-choice selection. checkedItem holds the selected position,
 * or -1 when none is selected. A click on either the row layout or its checkbox goes through
 * handleLayoutClubClick. That method reports the focus change to SelectServerInterface, requests a
 * rebind of the affected rows and updates checkedItem. onBindViewHolder then derives each row's
 * checked state and its subtitle.
 */
package com.alrilio.android.leaguegenius.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.HpeItemLayoutBinding
import com.alrilio.android.leaguegenius.interfaces.SelectServerInterface
import com.alrilio.android.leaguegenius.model.HpeCustomer

private const val TAG = "recycler_view_adapter"

class HpeListAdapter(
    private val mServers: ArrayList<HpeCustomer>,
    private val serverInterface: SelectServerInterface
) : RecyclerView.Adapter<HpeViewHolder>() {
    companion object {
        const val DEFAULT_SERVER_SUBTITLE = "Golf Genius Tournament Management"
        const val PRO_SERVER_SUBTITLE =
            "Golf Genius Tournament Management Professional"
    }

    var checkedItem = -1
    /**
     * This is overwritten on every onCreateViewHolder, so it holds only the most recently inflated
     * row.
     */
    lateinit var binding: HpeItemLayoutBinding

    override fun getItemCount(): Int = mServers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HpeViewHolder {
        Log.d(TAG, "onCreateViewHolder: called.")
        binding = HpeItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return HpeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HpeViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder: called.")
        val currentServer = mServers[position]
        // Rows whose server equals GeniusApi.PRO_BASE_URL get the professional subtitle; every
        // other row gets the default one.
        val subtitle =
            if (currentServer.server == GeniusApi.PRO_BASE_URL) PRO_SERVER_SUBTITLE
            else DEFAULT_SERVER_SUBTITLE
        val isChecked = checkedItem != -1 && checkedItem == position

        holder.bind(currentServer, isChecked, subtitle)
        // The listeners capture position and currentServer at bind time and are replaced whenever
        // the row is rebound.
        holder.clClub.setOnClickListener {
            handleLayoutClubClick(position, currentServer)
        }

        holder.cbClubSelected.setOnClickListener {
            handleLayoutClubClick(position, currentServer)
        }
    }


    private fun handleLayoutClubClick(
        position: Int,
        server: HpeCustomer
    ) {
        var currentPosition = position

        // Example: starting at -1, tapping row 3 reports true and sets checkedItem to 3. Tapping
        // row 3 again reports false and clears checkedItem to -1. Tapping row 5 while row 3 is
        // checked reports true, rebinds rows 3 and 5, and moves checkedItem to 5.
        when (checkedItem) {
            -1 -> {
                serverInterface.focusChanged(server, true)
                notifyItemChanged(currentPosition)
            }
            currentPosition -> {
                serverInterface.focusChanged(server, false)
                notifyItemChanged(checkedItem)
                notifyItemChanged(currentPosition)
                currentPosition = -1
            }
            else -> {
                serverInterface.focusChanged(server, true)
                notifyItemChanged(checkedItem)
                notifyItemChanged(currentPosition)
            }
        }
        // notifyItemChanged only schedules the rebinds, so checkedItem already holds its new value
        // when onBindViewHolder recomputes isChecked.
        checkedItem = currentPosition
    }
}

/*
 * Shows a list of players for entering driving distances, with one row per player bound through
 * ViewHolder. Every holder gets the same enteredDistances map and the current focusPosition.
 * focusPosition is chosen lazily inside getItemViewType: it is the first position queried whose
 * player has no disposition yet.
 */
package com.alrilio.android.leaguegenius.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.EnterScoresItemBinding
import com.alrilio.android.leaguegenius.interfaces.DrivingDistanceInterface
import com.alrilio.android.leaguegenius.model.driving_distance.Player

private const val TAG = "EnterRecordingsAdapter"

class EnterRecordingsAdapter(
    private val players: ArrayList<Player>,
    private val leagueColor: Int,
    private val drivingDistanceInterface: DrivingDistanceInterface,
    private val distanceUnit: String
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The same map instance is passed to every holder at bind time, and it is public so code
     * outside the adapter can read it.
     */
    val enteredDistances = HashMap<String, String>()

    /**
     * -1 means no focus has been chosen yet; once set, nothing here resets it.
     */
    private var focusPosition = -1

    // 0: player already has a disposition, 1: still to be entered
    override fun getItemViewType(position: Int): Int {
        // The first pending position RecyclerView asks about wins the focus; for example, if rows
        // 0 and 1 have dispositions and row 2 does not, querying 0, 1 and 2 sets focusPosition to
        // 2. onCreateViewHolder ignores viewType, so both types get the same holder.
        return if (players[position].disposition != null) {
            0
        } else {
            if (focusPosition == -1) {
                focusPosition = position
            }
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d(TAG, "onCreateViewHolder: called.")
        return ViewHolder(
            itemBinding = EnterScoresItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            leagueColor = leagueColor,
            drivingDistanceInterface = drivingDistanceInterface,
            distanceUnit = distanceUnit
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder: called.")
        val player = players[position]
        // focusPosition is read at bind time, so rows bound before getItemViewType first sets it
        // receive -1.
        holder.bind(
            player = player,
            position = position,
            enteredDistances = enteredDistances,
            focusPosition = focusPosition
        )
    }

    override fun getItemCount(): Int {
        return players.size
    }
}

/*
 * Holds one server row's binding and exposes its row layout and checkbox, so the adapter can
 * attach click listeners to them. bind loads the server image into the logo view through Glide,
 * center-cropped, then pushes the checked state, server and subtitle into the binding's variables
 * for the layout to render.
 */
package com.alrilio.android.leaguegenius.adapter

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alrilio.android.leaguegenius.databinding.HpeItemLayoutBinding
import com.alrilio.android.leaguegenius.model.HpeCustomer

class HpeViewHolder(
    private val itemBinding: HpeItemLayoutBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    val clClub = itemBinding.clClub
    val cbClubSelected = itemBinding.cbClubSelected

    fun bind(server: HpeCustomer, isChecked: Boolean, subtitle: String) {
        Glide.with(itemBinding.ivClubLogo.context)
            .load(server.image)
            .centerCrop()
            .into(itemBinding.ivClubLogo)

        itemBinding.isChecked = isChecked
        itemBinding.server = server
        itemBinding.subtitle = subtitle
    }
}

/*
 * Binds a list of photo strings to item_photo rows, one GalleryItemViewHolder per row, and gives
 * every holder the same click listener so that a row tap reaches it.
 */
package com.alrilio.android.leaguegenius.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.android.leaguegenius.databinding.ItemPhotoBinding
import com.alrilio.android.leaguegenius.interfaces.GalleryItemClick

class GalleryItemAdapter(
    private val photoList: ArrayList<String>,
    private val onPhotoClickListener: GalleryItemClick
) : RecyclerView.Adapter<GalleryItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryItemViewHolder(binding, onPhotoClickListener)
    }

    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        // The string and its index go to the holder, which keeps them for later click reports.
        holder.bind(photoList[position], position)
    }

    override fun getItemCount(): Int = photoList.size
}

/*
 * Holds one photo row: bind loads the string into the image view through Picasso with a
 * placeholder drawable and records the position. Taps report the image view's current drawable and
 * that position to GalleryItemClick. The click listener is set once in init, so it reads whatever
 * bind stored last.
 */
package com.alrilio.android.leaguegenius.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.ItemPhotoBinding
import com.alrilio.android.leaguegenius.interfaces.GalleryItemClick
import com.squareup.picasso.Picasso

class GalleryItemViewHolder(
    private val binding: ItemPhotoBinding,
    private val onPhotoClickListener: GalleryItemClick
) : RecyclerView.ViewHolder(binding.root) {

    private var itemId: String? = null
    /**
     * Stays 0 until bind runs, so a tap before binding reports position 0.
     */
    private var itemPosition: Int = 0

    fun bind(photoId: String, position: Int) {
        itemId = photoId
        itemPosition = position

        Picasso
            .get()
            .load(photoId)
            .placeholder(R.drawable.ic_photo_placeholder)
            .into(binding.photoGalleryIV)
    }

    init {
        binding.root.setOnClickListener {
            // The drawable is whatever the view shows at tap time, which can still be the
            // placeholder while Picasso is loading.
            onPhotoClickListener.onPhotoClick(binding.photoGalleryIV.drawable, itemPosition)
        }
    }

    companion object {
        /** ClickDispatcher2 kind 2: the row click, as the listener set in init. */
        @JvmStatic
        fun onViewClicked(holder: GalleryItemViewHolder, view: View) =
            holder.onPhotoClickListener.onPhotoClick(holder.binding.photoGalleryIV.drawable, holder.itemPosition)
    }
}

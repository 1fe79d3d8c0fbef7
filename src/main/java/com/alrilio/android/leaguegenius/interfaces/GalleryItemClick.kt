/*
 * Callback for a photo tap that passes the image drawable and its position.
 */
package com.alrilio.android.leaguegenius.interfaces

import android.graphics.drawable.Drawable

interface GalleryItemClick {
    fun onPhotoClick(imageDrawable: Drawable, position: Int)
}

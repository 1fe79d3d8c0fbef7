/*
 * Sets Compose content on the row's ComposeView to show a conversation part's first block text as
 * a temporary expectations card, inside the SDK theme with 16dp horizontal padding.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TemporaryExpectations
import io.intercom.android.sdk.models.Part

// renders the text of the part's first block as a temporary expectations card
class TemporaryExpectationsViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView), ConversationPartViewHolder {

    /**
     * Each bind replaces the content set by the previous bind, so a recycled row shows only the
     * newest part.
     */
    override fun bind(part: Part, blocksLayout: ViewGroup) {
        itemView.findViewById<ComposeView>(R.id.compose_view).setContent {
            IntercomTheme {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // The part needs at least one block, because an empty block list throws
                    // IndexOutOfBoundsException here.
                    TemporaryExpectations(part.blocks[0].text)
                }
            }
        }
    }
}

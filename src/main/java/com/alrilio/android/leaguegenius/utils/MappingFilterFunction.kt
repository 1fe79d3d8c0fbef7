package com.alrilio.android.leaguegenius.utils

import com.alrilio.android.leaguegenius.model.PlayerModel
import widget.BackArrowTouchListener
import widget.TouchItem

/**
 * Mode 0 maps a PlayerModel to its last name; any other mode treats the input as a TouchItem and
 * yields a Boolean.
 */
class MappingFilterFunction(val mode: Int) : Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        return when (this.mode) {
            0 -> TeamToTableModel.toLastName(t as PlayerModel)
            else -> {
                (t as TouchItem).run {
                    val touchPoint = BackArrowTouchListener.touchPoint
                    // True only when the item's point is inside and the item is not hidden.
                    BackArrowTouchListener.Companion.isInside(this.point) && !t.hidden
                }
            }
        }
    }
}

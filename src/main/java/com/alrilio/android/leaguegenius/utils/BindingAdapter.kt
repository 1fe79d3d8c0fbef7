/*
 * Data-binding adapters for the typeface and backgroundColor attributes; a null typeface leaves
 * the view's current font as it is.
 */
package com.alrilio.android.leaguegenius.utils

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("typeface")
fun setTypeface(view: TextView, typeface: Typeface?) {
    typeface?.let { view.typeface = it }
}

@BindingAdapter("typeface")
fun setTypeface(view: Button, typeface: Typeface?) {
    typeface?.let { view.typeface = it }
}

@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, color: Any?) {
    // An Int is a color value and a String is parsed as a color such as "#FF0000". Because Int is
    // checked first, the resource-id branch is reached only for other numbers such as Long,
    // truncated by toInt(). Null and other types do nothing.
    when (color) {
        is Int -> view.setBackgroundColor(color)
        is String -> view.setBackgroundColor(Color.parseColor(color))
        is Number -> view.setBackgroundColor(view.context.getColor(color.toInt()))
    }
}

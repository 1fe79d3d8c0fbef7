/*
 * Data-binding adapters let layouts wire callbacks and widget styling from XML attributes. They
 * forward text and spinner-selection changes to callbacks, enable or disable buttons, install
 * spinner and RecyclerView adapters, and set visibility from RulesOfficialScreenState. The binding
 * framework calls each one with the current bound values whenever those values change, so each
 * call sets the view state again from scratch.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer
import com.alrilio.android.leaguegenius.ui.rules_official.FoursomeListAdapter
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialScreenState

@BindingAdapter("bind_after_text_changed")
fun bindAfterTextChanged(editText: EditText, afterTextChanged: ((String) -> Unit)?) {
    // Only afterTextChanged forwards anything, and it passes the full text; a null callback makes
    // the watcher do nothing.
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do Nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do Nothing
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s.toString())
        }
    })
}

/**
 * Both attributes have to be set on the button before binding calls this adapter.
 */
@BindingAdapter("buttonEnable", "buttonTint")
fun setButtonEnablement(button: Button, enabled: Boolean, backgroundTintColor: Int) {
    button.backgroundTintList = ColorStateList.valueOf(backgroundTintColor)
    button.isEnabled = enabled
    // Disabled buttons are dimmed to 60% opacity, and enabled ones are drawn fully opaque.
    if (enabled) {
        button.alpha = 1.0f
    } else {
        button.alpha = 0.6f
    }
}

/**
 * This shares its name with the EditText adapter above; Kotlin tells the two apart by the
 * parameter types.
 */
@BindingAdapter("bind_selected_item_changed")
fun bindAfterTextChanged(spinner: Spinner, onSelectedItemChanged: ((Int) -> Unit)?) {
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parentView: AdapterView<*>?) {
            //Do Nothing
        }

        override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
            // Only the selected position is forwarded; the selected view and id are dropped.
            onSelectedItemChanged?.invoke(position)
        }
    }
}

@BindingAdapter("updownEnable", "currentHole")
fun setButtonEnablement(imageButton: ImageButton, holeNumber: Int, checkWithHole: Int) {
    // When the two bound values are equal, for example 18 and 18, the button is greyed and
    // disabled; any other pair leaves it black and enabled.
    if (holeNumber == checkWithHole) {
        imageButton.setColorFilter(Color.GRAY)
        imageButton.isEnabled = false
    } else {
        imageButton.setColorFilter(Color.BLACK)
        imageButton.isEnabled = true
    }
}

@BindingAdapter("bind_spinner_adapter", "static_focus_position")
fun bindSpinnerAdapter(
    spinner: Spinner,
    data: ArrayList<RulesOfficialPlayer>?,
    focusedPosition: Int
) {
    // Null data becomes an empty list, and the spinner then gets an adapter with zero items.
    val items =
        (data ?: arrayListOf<RulesOfficialPlayer>()).map { rulesOfficialPlayer ->
            rulesOfficialPlayer.name
        }
    val arrayList = ArrayList<String>(items)
    // Each rebind builds a new adapter, and focusedPosition becomes the index that the closed
    // spinner shows.
    val adapter = BasicSpinnerAdapter(
        list = arrayList, selectedItem = focusedPosition
    )
    spinner.adapter = adapter
}

@BindingAdapter("rules_official_banner")
fun handleBannerVisibility(view: ConstraintLayout, state: RulesOfficialScreenState?) {
    when (state) {
        is RulesOfficialScreenState.DisplayBanner -> {
            // The same adapter serves both banner layouts, told apart by contentDescription. The
            // success banner shows only when isSuccess is true and the error banner only when it
            // is false. A view with any other description keeps its current visibility.
            when {
                view.contentDescription == "rules_official_success" -> view.visibility =
                    if (state.isSuccess) View.VISIBLE else View.GONE
                view.contentDescription == "rules_official_error" -> view.visibility =
                    if (state.isSuccess) View.GONE else View.VISIBLE
            }

        }
        else -> view.visibility = View.GONE
    }
}

@BindingAdapter("bind_text_view_position", "bind_recycler_focus_model")
fun setFocusedTextView(
    textView: TextView,
    itemPosition: Int,
    focusModel: FocusButtonModel?
) {
    // A null focusModel treats every row as unfocused, giving white tint and black text.
    if (focusModel != null && itemPosition == focusModel.focusedPosition) {
        textView.backgroundTintList = ColorStateList.valueOf(focusModel.focusColor)
        textView.setTextColor(Color.WHITE)
    } else {
        textView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        textView.setTextColor(Color.BLACK)
    }
}

@BindingAdapter("foursome_list_data", "item_recycler_listener")
fun setFoursomeListAdapter(
    view: RecyclerView,
    items: ArrayList<RulesOfficialFoursome>,
    onItemClick: (RulesOfficialFoursome) -> Unit
) {
    // Each rebind replaces the RecyclerView's adapter with a new one built from the current items.
    val adapter = FoursomeListAdapter(items, onItemClick)
    view.adapter = adapter
}

@BindingAdapter("foursome_tv_list")
fun setFoursomeVisibility(view: View, foursomesSize: Int) {
    // The view hides only at exactly one foursome; zero, two or more show it.
    view.visibility = if (foursomesSize == 1) View.GONE else View.VISIBLE
}

@BindingAdapter("progressBarBackgroundColor")
fun setProgressBarBackgroundColor(progressBar: ProgressBar, progressBarBackgroundColor: Int) {
    progressBar.indeterminateTintList = ColorStateList.valueOf(progressBarBackgroundColor)
}


@BindingAdapter("bind_state")
fun setVisibilityBasedOnState(view: View, state: RulesOfficialScreenState?) {
    // A ConstraintLayout is hidden only for Gone, a ProgressBar shows only for Loading, and a
    // CardView shows only for DisplayBanner. Views of any other type are left unchanged.
    when (view) {
        is ConstraintLayout -> view.visibility =
            if (state == RulesOfficialScreenState.Gone) View.GONE else View.VISIBLE
        is ProgressBar -> view.visibility =
            if (state == RulesOfficialScreenState.Loading) View.VISIBLE else View.GONE
        is CardView -> view.visibility =
            if (state is RulesOfficialScreenState.DisplayBanner) View.VISIBLE else View.GONE
    }
}

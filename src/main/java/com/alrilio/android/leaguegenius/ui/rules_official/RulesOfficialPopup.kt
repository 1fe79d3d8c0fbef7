/*
 * A dialog for requesting a rules official, data-bound to a RulesOfficialViewModel that Koin
 * builds with the league id, league color and session cookie passed to the constructor.
 * onCreateView inflates the layout, hands the view model its translated labels and subscribes to
 * two view-model signals. closeDialog is filtered through ValueFilter. openFoursomeSelectionDialog
 * opens or closes a second plain Dialog holding the foursome search view, bound to the same view
 * model.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.alrilio.android.leaguegenius.databinding.FoursomeSpinnerSearchViewBinding
import com.alrilio.android.leaguegenius.databinding.RulesOfficialPopupLayoutBinding
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The request for a rules official: foursome, player, hole, location and a callback number,
 * sent by the view model. The popup closes itself once the view model asks for it.
 */
class RulesOfficialPopup(
    private val leagueId: String,
    private val leagueColor: Int,
    private val cookie: String
) : DialogFragment() {

    private lateinit var binding: RulesOfficialPopupLayoutBinding

    /**
     * by inject resolves lazily, so the view model is created on first use in onCreateView with
     * these three constructor values.
     */
    private val viewModel: RulesOfficialViewModel by inject { parametersOf(leagueId, leagueColor, cookie) }

    private var foursomeSelectionDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RulesOfficialPopupLayoutBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // The view lifecycle owner lets the layout's bindings follow the view model's live data
        // and stop when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setTexts(
            RulesOfficialTexts(
                title = text("request_rules_official"),
                player = text("player"),
                pairing = text("pairing_group"),
                callbackNumber = text("callback_number"),
                course = text("course"),
                hole = text("hole"),
                location = text("location"),
                tee = text("tee"),
                fairway = text("fairway"),
                green = text("green"),
                requestOfficial = text("request_official"),
                requestSent = text("request_sent"),
                editTextHint = text("enter_pairing_group_number_of_last_name"),
                requestFailed = text("request_failed")
            )
        )
        viewModel.closeDialog.observe(viewLifecycleOwner, com.alrilio.android.leaguegenius.ui.ValueFilter(2, this)::invoke)
        viewModel.openFoursomeSelectionDialog.observe(viewLifecycleOwner) { open -> showFoursomeSelection(open) }
        return binding.root
    }

    private fun text(key: String) = TranslationsStringsProvider.getString(key, requireContext())

    /**
     * The foursome search list opens over the popup; picking a foursome closes it again.
     */
    private fun showFoursomeSelection(open: Boolean) {
        // false closes the search dialog if one is open; with none, the ?. call does nothing.
        if (!open) {
            foursomeSelectionDialog?.dismiss()
            return
        }
        val searchBinding = FoursomeSpinnerSearchViewBinding.inflate(layoutInflater)
        searchBinding.viewModel = viewModel
        // Same owner as the popup's layout, so the search list stops observing when the popup's
        // view goes.
        searchBinding.lifecycleOwner = viewLifecycleOwner
        foursomeSelectionDialog = Dialog(requireContext()).apply {
            setContentView(searchBinding.root)
            show()
        }
    }

    override fun onDestroyView() {
        // The search dialog is a separate window; closing it here keeps it from outliving the
        // popup's view.
        foursomeSelectionDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onDismissRequested(popup: RulesOfficialPopup, close: Boolean) {
            if (close) {
                popup.dismiss()
            }
        }
    }
}

/*
 * Builds the texts and state that the score verification screen observes. Labels are read once
 * from TranslationsStringsProvider into FragmentTexts when the ViewModel is created. The screen
 * sets isTablet, team and the league color, then calls createUnderReviewMessage, which publishes a
 * styled message through underReviewMessage. Button clicks pass through clickedView as a one-shot
 * event.
 */
package com.alrilio.android.leaguegenius.ui.score_verification

import android.app.Application
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

class VerificationFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The non-null assertion makes construction throw if the font resource can't be loaded.
     */
    val proximaNovaRegular = ResourcesCompat.getFont(application, R.font.proxima_nova_regular)!!
    /**
     * Starts with the golf_100 color and keeps it until setLeagueColor is called.
     */
    private val _leagueColor: MutableLiveData<Int> = MutableLiveData(application.getColor(R.color.golf_100))
    val leagueColor = _leagueColor as LiveData<Int>

    private val _underReviewMessage: MutableLiveData<Spanned> = MutableLiveData()
    val underReviewMessage = _underReviewMessage as LiveData<Spanned>
    private val _clickedView: MutableLiveData<View?> = MutableLiveData()
    val clickedView : LiveData<View?> = _clickedView
    var isTablet: Boolean = false
    var team: ArrayList<PlayerModel> = ArrayList()

    /**
     * Arguments are positional, so their order must match the FragmentTexts properties.
     */
    val fragmentTexts = FragmentTexts(
        TranslationsStringsProvider.getString("scores_in_yellow",application),
        TranslationsStringsProvider.getString("scores_verified_transition",application),
        TranslationsStringsProvider.getString("once_the_scores_are_verified_you_will_be_transitioned_to_the_next_team",application),
        TranslationsStringsProvider.getString("please_verify_the_scores",application),
        TranslationsStringsProvider.getString("total_score",application),
        TranslationsStringsProvider.getString("previous_cumulative_score",application),
        TranslationsStringsProvider.getString("round_score",application),
        TranslationsStringsProvider.getString("total_cumulative_score",application),
        TranslationsStringsProvider.getString("cancel",application),
        TranslationsStringsProvider.getString("edit",application),
        TranslationsStringsProvider.getString("verify",application),
        TranslationsStringsProvider.getString("clear",application),
        TranslationsStringsProvider.getString("clear_all",application),
        TranslationsStringsProvider.getString("review",application),
        TranslationsStringsProvider.getString("x_text",application),
        TranslationsStringsProvider.getString("previous_cumulative_total",application)

    )

    /**
     * Reads team, isTablet and the league color as they are at call time, so later changes to them
     * leave the message unchanged until this runs again.
     */
    fun createUnderReviewMessage(){
        var scoresVerifiedTransition = fragmentTexts.scoresVerifiedTransition
        // With two or more players the next-team transition text is used, and zero or one keeps
        // the plain verified text.
        if (team.size > 1) {
            scoresVerifiedTransition = fragmentTexts.onceTheScoresAreVerifiedYouWillBeTransitionedToTheNextTeam
        }
        when {
            // On tablets the message gets a bold heading in the league color
            isTablet -> {
                // Masking drops the alpha byte, so 0xFF336699 becomes #336699, and a null color
                // gives #000000.
                scoresVerifiedTransition =
                    "<b><font color=" + String.format("#%06X",(_leagueColor.value ?: 0).and(0xFFFFFF)) + ">" + fragmentTexts.pleaseVerifyTheScores + "</b> <br/>" + scoresVerifiedTransition
            }
        }
        _underReviewMessage.value = Html.fromHtml(scoresVerifiedTransition, Html.FROM_HTML_MODE_LEGACY)
    }
    fun setLeagueColor(color:Int){
        _leagueColor.value = color
    }
    // The click is handed on and then let go, so the ViewModel keeps no view of a destroyed screen.
    fun onButtonClicked(view:View){
        // Active observers see the view and then null, while an observer that isn't active at this
        // moment only receives the final null.
        _clickedView.value = view
        _clickedView.value = null
    }
}

package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var proximaNovaFont: Typeface
    private lateinit var mTeams: List<String>
    private lateinit var mNotesTeams: ArrayList<String>
    private var leagueColor = 0
    private var currentHole = 0
    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>
    private lateinit var next: LinearLayout

    private lateinit var loadingDialog: LoadingDialog

    private var keyboardShowing = false
    private var isFreshActivity = true


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate and setContentView, so the layout is
        // first inflated for portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digitalscorecards_entryscreen)

        initData()
        initObservers()

        // The foursome request goes out only after initObservers has registered the observers that
        // receive its result.
        foursomeViewModel.callFoursomes()

        loadingDialog.startLoadingDialog()

        initViews()
        initTypeface()
        initListeners()
        setWebView()
        initKeyboard()
        setLeagueColor()

        if (shouldOpenSwipeHint()) openSwipeHint()
    }

    companion object

    inner class DigitalScorecardsEnterScoresAdapter(private val mContext: Context) {
        private lateinit var mPlayers: List<DigitalScorecardPlayer>

        fun getCount(): Int {
            return digitalScorecardFoursome.markerList.size
        }

        fun getView(position: Int, scoreEntryPos: Int, convertView: View?, parent: ViewGroup?, myNotes: Boolean, isTeam: Boolean): View {
            var view = convertView
            var holder = ViewHolder()

            if (view == null) {
                val inflater = mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                view = inflater.inflate(R.layout.digitalscorecards_enter_scores_item, parent, false)

                holder.editScore = view.findViewById(R.id.edtScore)
                holder.dotsByHole = view.findViewById(R.id.dotsByHole)
                holder.linearLayoutView = view.findViewById(R.id.linearLayoutView)
                holder.playerNames = view.findViewById(R.id.player_names)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val players: List<DigitalScorecardPlayer>
            val teams: List<String>
            // Notes mode uses the notes team list and all foursome players. Score mode uses the
            // team list and the marker list.
            teams = if (myNotes) {
                mNotesTeams
            } else {
                mTeams
            }
            players = if (myNotes) {
                digitalScorecardFoursome.foursomePlayers
            } else {
                digitalScorecardFoursome.markerList
            }

            var pla: DigitalScorecardPlayer
            mPlayers = players
            var teamStrings: MutableList<String> = ArrayList<String>()
            // A scoring regime array always turns pair display off. Otherwise the pair setting
            // decides.
            val showInPairs = if (digitalScorecardFoursome.isScoringRegimeArray) {
                false
            } else {
                getShowPlayersInPairs()
            }
            if (!isTeam) {
                //GROSS MARKER MODE
                pla = players[position]
                // Swaps in the mNotes entry with the same id. If none matches, the player from the
                // list is kept.
                for (p in mNotes) {
                    if (p.id == pla.id) {
                        pla = p
                        break
                    }
                }
                val playerName = pla.name
                holder.playerNames.addView(createPlayerNameView(playerName)) // add one player per row of scorecard view
            } else {
                // PAIR MARKER MODE
                if (showInPairs) {
                    //Pairs of players listed in regime
                    pla = players[scoreEntryPos]
                    val playerName = pla.name
                    holder.playerNames.addView(createPlayerNameView(playerName))
                } else {
                    //Marker mode team
                    val teamString = teams[position].split("_").toTypedArray()
                    // Each team entry is "start_count". For example, "2_2" covers players[2] and
                    // players[3]. An entry with a non-numeric part or no underscore throws here.
                    var startPos = teamString[0].toInt()
                    val teamCount = teamString[1].toInt()
                    // In notes mode the first team member carries the score. Otherwise the marker
                    // at this row does.
                    pla = if (myNotes) {
                        players[startPos]
                    } else {
                        digitalScorecardFoursome.markerList[position]
                    }
                    // endPos is exclusive. A count of 0 adds no names.
                    val endPos = startPos + teamCount
                    while (startPos < endPos) {
                        val playerMarker = players[startPos]
                        teamStrings.add(playerMarker.id.toString())
                        val playerName = playerMarker.name
                        holder.playerNames.addView(createPlayerNameView(playerName)) // add one marker per row of scorecard view
                        startPos++
                    }
                }
            }

            setCornersAndBackground(holder.linearLayoutView, mContext.getColor(R.color.white))
            setDots(holder.dotsByHole, pla, currentHole)

            // TYPE_NULL keeps the system keyboard from opening. Entry goes through the in-screen
            // keyboard from showKeyboard.
            holder.editScore.inputType = InputType.TYPE_NULL

            holder.editScore.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // The first focus after the activity opens only clears the flag and does not
                    // show the keyboard. Every later focus shows it unless it is already up.
                    if (isFreshActivity)
                        isFreshActivity = false
                    else if (!keyboardShowing)
                        showKeyboard()

                    holder.editScore.backgroundTintList = ColorStateList.valueOf(leagueColor)
                } else {
                    holder.editScore.backgroundTintList = ColorStateList.valueOf(getColor(R.color.events_border))
                }
            }

            if (myNotes) {
                holder.editScore.setText(getScoreToDisplay(pla.getNotes(currentHole)))
            } else {
                holder.editScore.setText(getScoreToDisplay(pla.getScores(currentHole)))
            }

            val mReverseOrderMarkerId = pla.playerMarker
            // With no marker id, or no foursome player matching it, this stays an empty player.
            // Its marker_signed result then decides the lock.
            var mReverseOrderMarker = DigitalScorecardPlayer()
            if (mReverseOrderMarkerId != null) {
                for (p in digitalScorecardFoursome.foursomePlayers) {
                    if (p.id == mReverseOrderMarkerId) {
                        mReverseOrderMarker = p
                        break
                    }
                }
            }
            val scoringRegimeArray = pla.getScoringRegimeArray(currentHole)
            // Scores are locked when not editable or once both player and marker have signed
            if (!scoringRegimeArray.contains("itable", false) || pla.player_signed() && mReverseOrderMarker.marker_signed()) {
                holder.editScore.isEnabled = false
            }
            // The watcher gets the row and entry positions so an edit can be mapped back to the
            // right player and hole.
            val watch = ScoreTextWatcher(showInPairs, myNotes, position, scoreEntryPos, this@DigitalScorecardsEnterScoresActivity, holder)
            holder.editScore.addTextChangedListener(watch)
            // view is non-null here: it is either the recycled view or the one inflated above.
            return view!!
        }

        // This is the player names on each scorecard
        private fun createPlayerNameView(mPlayerName: String): View {
            val textView = TextView(mContext)
            textView.text = mPlayerName
            textView.textSize = 18f
            textView.typeface = proximaNovaFont
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, toPixels(), 0, toPixels())
            textView.layoutParams = layoutParams
            return textView
        }
    }

    class ViewHolder {
        lateinit var editScore: EditText
        lateinit var dotsByHole: TextView
        lateinit var linearLayoutView: LinearLayout

        lateinit var playerNames: LinearLayout
    }
}

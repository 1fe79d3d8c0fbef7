package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel

class ScoreReviewActivity : GeniusActivity() {

    private var startClickTime: Long = 0
    private lateinit var officialScoreText: String
    private var orientation = Configuration.ORIENTATION_UNDEFINED
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome

    internal lateinit var loadingDialog: LoadingDialog
    private lateinit var endPoint: Point
    private lateinit var startPoint: Point
    private var keyboardShowing = false

    private lateinit var geolocationViewModel: GeolocationViewModel

    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface

    private lateinit var rotateImage: ImageView
    private lateinit var legendView: ImageView

    private lateinit var keyboardLayoutLandscape: LinearLayout
    private lateinit var keyboardLayout: LinearLayout

    private lateinit var certifyAsAnotherPlayerLlc: LinearLayoutCompat

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558476)
        initData()
        initViews()
        initObservables()
        lastRefresh()
        initPullToRefresh()
        modifyActionBar()
        initKeyboard()
        applyLeagueColor()
        initOrientation()
        initDialogs()
        initListeners()
    }

    public override fun onResume() {
        super.onResume()
        legendView.setImageResource(2131230957)
        // Location updates start only with permission, for UK users, and while geofencing is
        // active.
        if (LocationPermissionManager.isAllowed(this) && comesFromUk && isGeofencingActive()) {
            // Avoids stacking a second loading dialog when the activity resumes while one is
            // already shown.
            if (loadingDialog.isNotShowing()) {
                loadingDialog.startLoadingDialog()
            }
            geolocationViewModel.startUserLocationUpdates()
        }
    }

    public override fun onPause() {
        super.onPause()
        handleDelay(false)
    }

    /**
     * The keyboard is closed first. Leaving is allowed only when the scores still match the
     * originals; otherwise the user is asked about unsaved scores.
     */
    override fun onBackPressed() {
        if (keyboardShowing) {
            hideKeyboard()
        } else if (!areOriginalScores()) {
            showUnsavedScoresDialog("back_button")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Both keyboard layouts are hidden so that none from the previous orientation stays on screen
     * before the keyboard is set up again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        handleDelay(true)
        keyboardLayoutLandscape.visibility = View.GONE
        keyboardLayout.visibility = View.GONE
        initKeyboard()
        applyLeagueColor()
        when (orientation) {
            // The icon offers rotation to the other orientation. An undefined orientation leaves
            // it unchanged.
            Configuration.ORIENTATION_PORTRAIT -> rotateImage.setImageDrawable(
                getDrawable(R.drawable.ic_rotate_to_landscape)
            )
            Configuration.ORIENTATION_LANDSCAPE -> rotateImage.setImageDrawable(
                getDrawable(R.drawable.ic_rotate_to_portrait)
            )
        }
        adaptScreen(newConfig.orientation)
    }

    inner class MarkersAdapter(private val mContext: Context) {

        private fun appendCertifyAnotherPlayerTextView(teamPlayers: List<DigitalScorecardPlayer>) {
            val senderName = StringBuilder()
            val receiverList = arrayListOf<String>()
            for (player in teamPlayers) {
                senderName.append(player.name + " / ")
                receiverList.add(player.id.toString())
            }
            // Cuts off the trailing " / " (3 characters), so "Ann / Bob / " becomes "Ann / Bob".
            // The list must not be empty, or the end index is -3 and substring throws.
            val senderNameWithoutLastSlash = senderName.toString().substring(0, senderName.length - 3)
            certifyAsAnotherPlayerLlc.addView(
                getCertifyAsAnotherPlayerTextView(
                    senderNameWithoutLastSlash,
                    receiverList
                )
            )
        }

        private fun getCertifyAsAnotherPlayerTextView(
            player: String?,
            playerId: ArrayList<String>
        ): TextView {
            val textView = TextView(this@ScoreReviewActivity)
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = convertDpToPixel(8f)
                bottomMargin = convertDpToPixel(8f)
                marginStart = convertDpToPixel(8f)
                marginEnd = convertDpToPixel(8f)
            }
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.textSize = 12f
            textView.typeface = proximaNovaBoldFont
            textView.setTextColor(getColor(R.color.genius_actionbar_color))

            val message =
                TranslationsStringsProvider.getString("use_this_tool_to_certify", this@ScoreReviewActivity) +
                        " " + player +
                        TranslationsStringsProvider.getString("certify_tip", this@ScoreReviewActivity)

            val dynamicText =
                TranslationsStringsProvider.getString(
                    "certify_another_player",
                    listOf(player),
                    this@ScoreReviewActivity
                )
            val clickHereLength =
                TranslationsStringsProvider.getString("click_here", this@ScoreReviewActivity).length
            // The translated text ends with the "click here" words; they are replaced by the clickable part.
            val spanExtendedFullText = StringBuilder(dynamicText.dropLast(clickHereLength))
            // The span covers only the appended "click here" words. With a 40-character
            // translation and a 10-character "click here", the span runs from 30 to 40.
            val startSpan = spanExtendedFullText.length
            spanExtendedFullText.append(
                TranslationsStringsProvider.getString("click_here", this@ScoreReviewActivity)
            )
            val endSpan = spanExtendedFullText.length

            // Without LinkMovementMethod the ClickableSpan never receives taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // BUFFER_TYPE SPANNABLE makes textView.text a Spannable, which the cast below depends
            // on.
            textView.setText(spanExtendedFullText, TextView.BufferType.SPANNABLE)
            val myClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@ScoreReviewActivity, CertifyActivity::class.java)
                    intent.putExtra(CertifyActivity.RESEND_POSITION, 0)
                    // Player ids are sent as strings, in the same order as the names joined above.
                    intent.putExtra(CertifyActivity.PLAYER_ID_LIST, playerId)
                    this@ScoreReviewActivity.startActivity(intent)
                }
            }
            val spannable = textView.text as Spannable
            spannable.setSpan(
                myClickableSpan,
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return textView
        }

        /**
         * One table per marker in the foursome.
         */
        val count: Int
            get() = digitalScorecardFoursome.markerList.size

        private fun setTableBackground(table: RelativeLayout) {
            val gradientDrawable = GradientDrawable()
            // 1 px divider-coloured border on a white fill.
            gradientDrawable.setStroke(1, getColor(R.color.divider_color))
            gradientDrawable.setColor(getColor(R.color.white))
            table.background = gradientDrawable
        }

        private fun createFirstColumnBox(type: String): TextView {
            val parParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toPixels(45f)
            )
            val parBox = TextView(mContext)
            parBox.layoutParams = parParams
            parBox.setTextColor(getColor(R.color.score_par_color))
            parBox.gravity = Gravity.CENTER
            parBox.setPadding(toPixels(15f), 0, toPixels(15f), 0)
            parBox.text = type
            parBox.textSize = 12f
            // Only the official score row is bold, matched by its exact text.
            parBox.typeface = if (type == officialScoreText) {
                proximaNovaBoldFont
            } else {
                proximaNovaFont
            }
            return parBox
        }
    }

    inner class MarkerViewHolder {
        lateinit var tableLayout: LinearLayout
        lateinit var mParList: LinearLayout
        lateinit var mHorizontalScroll: HorizontalScrollView
        lateinit var mHoleList: LinearLayout
        lateinit var mYardageList: LinearLayout
        lateinit var strokeListSeparator: LinearLayout
        lateinit var mStrokeList: LinearLayout
        lateinit var firstColumnView: LinearLayout
        lateinit var tableView: RelativeLayout
        lateinit var mScoreBox: LinearLayout
        lateinit var mScoresAndNotesView: LinearLayout
    }

    /**
     * Hides the keyboard when the user taps outside both keyboard layouts. The event is still
     * passed on, so the tapped view also receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        val outRectLandscape = Rect()
        keyboardLayout.getGlobalVisibleRect(outRect)
        keyboardLayoutLandscape.getGlobalVisibleRect(outRectLandscape)
        val containedKeyboard = (outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()))
        val containsKeyboard = (outRectLandscape.contains(ev.rawX.toInt(), ev.rawY.toInt()))
        val outside =
            (containedKeyboard.not() && containsKeyboard.not())
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = System.currentTimeMillis()
                startPoint = Point(ev.x.toInt(), ev.y.toInt())
            }
            MotionEvent.ACTION_UP -> {
                // Relies on the ACTION_DOWN that starts every gesture having already set
                // startPoint and startClickTime.
                endPoint = Point(ev.x.toInt(), ev.y.toInt())
                val clickDuration = System.currentTimeMillis() - startClickTime
                // A tap must be shorter than the system tap timeout.
                val isClickEvent = (clickDuration
                        < ViewConfiguration.getTapTimeout())
                // The finger must also move less than 25 px on each axis, so scrolls and drags
                // keep the keyboard open.
                val isSamePosition = ((Math.abs(endPoint.x - startPoint.x) < 25) &&
                        (Math.abs(endPoint.y - startPoint.y) < 25))
                if (isClickEvent && isSamePosition && outside) {
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every keyboard button plays the standard click sound and closes the keyboard, whatever
     * button it is.
     */
    fun getKeyboardButtonListener(sourceBtn: String): View.OnClickListener =
        View.OnClickListener { v ->
            v.playSoundEffect(SoundEffectConstants.CLICK)
            hideKeyboard()
        }

    // "X" alone maps to -2; "X" combined with a number maps to -100 minus that number.
    fun getScoreValue(score: String): Int {
        var value = 0
        if (score.contains("X")) {
            // "X4" gives -104. Every "X" is removed before parsing, so "4X" also gives -104.
            value = if (score == "X") -2 else -100 - score.replace("X", "").toInt()
        } else if (score != "" && score != "null") {
            // Any other non-numeric text makes toInt throw NumberFormatException. An empty string
            // or "null" stays 0.
            value = score.toInt()
        }
        return value
    }

    override fun getServiceClientTag(): String = "digital_scorecards_score_review"

    private lateinit var lastRefresh: String
}

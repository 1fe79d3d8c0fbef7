/*
 * Shows the strings passed in the starting intent as a list anchored near the bottom of the
 * screen, colored with league RGB values from shared preferences. onCreate sets up the window and
 * cancel label, then loads the color and items, then builds one centered TextView per item.
 * Tapping an item or cancel stores that text under a fixed preferences key and closes the screen.
 */
package com.alrilio.android.leaguegenius.ui.uk

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity

class SelectionPopUp : GeniusActivity() {

    /**
     * A resource color is used instead whenever any stored component is missing or not a number.
     */
    private var leagueColor = 0
    private var redCode = ""
    private var blueCode = ""
    private var greenCode = ""

    private lateinit var items: List<String>

    private lateinit var leagueColorsPrefs: SharedPreferences
    private lateinit var spWrite: SharedPreferences.Editor

    private lateinit var llList: LinearLayout
    private lateinit var tvCancel: TextView

    /**
     * Usable width in pixels, found by taking the window bounds minus the left and right
     * system-bar insets, even while the bars are hidden.
     */
    private val screenWidth: Int
        get() {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            return windowMetrics.bounds.width() - insets.left - insets.right
        }

    private fun initData() {
        spWrite = getSharedPreferences(
            "selection_pop_up_prefs",
            MODE_PRIVATE
        ).edit()

        try {
            leagueColorsPrefs = getSharedPreferences(
                "league_colors",
                MODE_PRIVATE
            )
            // A missing key gives null, which toString turns into the text "null", so toInt throws
            // NumberFormatException and the catch picks the fallback color.
            redCode = leagueColorsPrefs.getString("red_code", null).toString()
            blueCode = leagueColorsPrefs.getString("blue_code", null).toString()
            greenCode = leagueColorsPrefs.getString("green_code", null).toString()

            // Color.rgb takes red, green and blue in that order, so the stored green code goes
            // second.
            leagueColor = Color.rgb(
                redCode.toInt(),
                greenCode.toInt(),
                blueCode.toInt()
            )
        } catch (e: Exception) {
            // Falls back to the app's default color when league colors are missing or invalid.
            leagueColor = if (packageName == "com.example.partnerapp")
                getColor(R.color.partner_motif_color)
            else getColor(R.color.standard_3)
        }

        // Throws if the intent has no "items" list, while an empty list just leaves the cancel row
        // on its own.
        items = intent.getStringArrayListExtra("items")!!
    }

    private fun initViews() {
        supportActionBar?.hide()

        llList = findViewById(R.id.llList)
        tvCancel = findViewById(R.id.tvCancel)

        llList.removeAllViews()

        // Takes 90 percent of the usable width, so 1080 px becomes 972.
        window.setLayout(
            (screenWidth * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        // The y offset lifts the window 150 px from the bottom on tablets and 200 px on phones.
        if (HomeActivity.isTablet) {
            wlp.y = 150 // vertical offset
        } else {
            wlp.y = 200 // vertical offset
        }

        tvCancel.text = TranslationsStringsProvider.getString(
            "cancel",
            this
        )
    }

    private fun setLeagueColor() {
        tvCancel.setTextColor(leagueColor)
    }

    private fun initList() {
        // Each row has weight 1.0. Tablets get a fixed 100 px height, and phones wrap content with
        // 35 px of top and bottom padding.
        for (i in items.indices) {
            val item = TextView(this)
            var params: LinearLayout.LayoutParams

            if (HomeActivity.isTablet) {
                params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    100,
                    1.0F
                )
            } else {
                params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0F
                )
            }
            item.layoutParams = params
            item.text = items[i]
            item.setTextColor(leagueColor)
            item.gravity = Gravity.CENTER

            if (!HomeActivity.isTablet) {
                item.textSize = 18f
                item.setPadding(0, 35, 0, 35)
            } else {
                item.textSize = 22f
            }

            // The lambda captures this row's index, so each row later reports its own entry from
            // items.
            item.setOnClickListener { view -> onItemClick(i, view) }

            llList.addView(item)
        }

        // Only tablets give cancel the same 100 px row height, plus a 10 px top margin.
        if (HomeActivity.isTablet) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                100,
                1.0F
            )
            params.setMargins(0, 10, 0, 0)
            tvCancel.layoutParams = params
            tvCancel.textSize = 22f
        }

        tvCancel.setOnClickListener { view -> onCancelClick(view) }
    }

    private fun sendData(data: String) {
        // The value is written asynchronously under one fixed key, so each choice overwrites the
        // one before.
        spWrite.putString("selection_pop_up_item", data)
        spWrite.apply()
        finish()
    }

    override fun getServiceClientTag(): String {
        return "selection_pop_up"
    }

    /**
     * setLeagueColor needs tvCancel from initViews and leagueColor from initData, and initList
     * needs both items and llList, so the calls must stay in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.selection_pop_up)

        initViews()
        initData()
        setLeagueColor()
        initList()
    }

    private fun onCancelClick(view: View) {
        sendData(TranslationsStringsProvider.getString("cancel", this))
    }

    private fun onItemClick(numItem: Int, view: View) {
        sendData(items[numItem])
    }

    companion object {
        // The static handlers the listener classes call (ClickDispatcher, SelectionClickListener).
        @JvmStatic fun onCancelClick(popUp: SelectionPopUp, view: View) = popUp.onCancelClick(view)
        @JvmStatic fun onItemClick(popUp: SelectionPopUp, numItem: Int, view: View) = popUp.onItemClick(numItem, view)
    }
}

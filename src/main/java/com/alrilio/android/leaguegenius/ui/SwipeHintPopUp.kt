/*
 * Shows a small centered pop-up window with a translated swipe hint that closes when its close
 * icon is tapped. onCreate inflates the layout, then binds the views, wires the close listener,
 * restyles the root's background and finally sizes the window. The later steps read the lateinit
 * views, so initViews has to run first.
 */
package com.alrilio.android.leaguegenius.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

class SwipeHintPopUp : AppCompatActivity() {

    //Views
    private lateinit var swipeHintRoot: ConstraintLayout
    private lateinit var swipeHintTv: TextView
    private lateinit var closeIv: ImageView

    private fun initViews() {
        supportActionBar?.hide()

        swipeHintRoot = findViewById(R.id.swipeHintRoot)
        swipeHintTv = findViewById(R.id.swipeHintTv)
        closeIv = findViewById(R.id.closeIv)

        val font = ResourcesCompat.getFont(this, R.font.barlow_condensed_medium)
        swipeHintTv.typeface = font
        swipeHintTv.text = TranslationsStringsProvider.getString("swipe_hint_message", this)
    }

    private fun initBackground() {
        // The cast throws ClassCastException unless the layout gives the root a GradientDrawable
        // background. The drawable is then changed in place, dropping any stroke and applying the
        // pop-up colour with 20px corners.
        val gradientDrawable = swipeHintRoot.background as GradientDrawable

        gradientDrawable.setStroke(0, Color.TRANSPARENT)
        gradientDrawable.setColor(getColor(R.color.swipe_hint_pop_up_bg))
        gradientDrawable.cornerRadius = 20f
    }

    //init
    private fun initListeners() {
        closeIv.setOnClickListener { view -> onCloseClicked(this, view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swiping_hint)

        initViews()
        initListeners()
        initBackground()
        initScreen()
    }

    private fun isTablet(): Boolean {
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // True for both the LARGE and XLARGE size classes, since XLARGE has the greater constant.
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun initScreen() {
        window.attributes.gravity = Gravity.CENTER

        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        val widthTotalInsets = insets.left + insets.right
        val heightTotalInsets = insets.top + insets.bottom
        // Width is 90% of the window bounds minus the left and right system bar insets, and height
        // is 25% on tablets and 35% otherwise. For example, a phone with 1080x2400 bounds and 80px
        // top and 130px bottom insets gets a width of 972 and a height of 2270 * 0.35 = 794.5,
        // truncated to 794.
        val screenWidth = (windowMetrics.bounds.width() - widthTotalInsets) * 0.9
        val screenHeight = (windowMetrics.bounds.height() - heightTotalInsets) * if (isTablet()) 0.25 else 0.35

        window.setLayout(screenWidth.toInt(), screenHeight.toInt())
    }

    companion object {
        @JvmStatic
        fun onCloseClicked(popUp: SwipeHintPopUp, view: View) = popUp.finish()
    }
}

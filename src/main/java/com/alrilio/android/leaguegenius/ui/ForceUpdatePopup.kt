/*
 * Shows a themed dialog saying a new app version exists, with an update button that opens the
 * app's store listing and a "later" link that closes the dialog. Everything is built in onCreate:
 * the layout is inflated through view binding, sized against the activity's display, and filled
 * with translated strings from TranslationsStringsProvider. The description embeds an app name
 * chosen by package id.
 */
package com.alrilio.android.leaguegenius.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.ForceUpdatePopupBinding
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

class ForceUpdatePopup(val activity: Activity, val isForceUpdate: Boolean) : Dialog(
  activity, R.style.AppTheme_CustomTheme
) {
  private lateinit var binding: ForceUpdatePopupBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ForceUpdatePopupBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.isForceUpdate = isForceUpdate

    //setting dialog view width to 80% of screen
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // For a 1080 px wide display this gives 864 px, since the int cast drops the fraction; the
    // height wraps its content.
    window!!.setLayout((displayMetrics.widthPixels * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)

    binding.description.text =
      TranslationsStringsProvider.getString("new_version_description", arrayListOf(getAppName()), context)

    binding.update.setOnClickListener {
      // The store app's market scheme is tried first; if no activity can handle it, the same
      // listing opens through the web URL instead.
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")
          )
        )
      } catch (anfe: ActivityNotFoundException) {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
          )
        )
      }
    }
    binding.title.text = TranslationsStringsProvider.getString("new_version", context)
    binding.updateLaterTV.text = TranslationsStringsProvider.getString("later", context)
    // A forced update labels the button with the "update" key, an optional one with "update_now".
    if (isForceUpdate) binding.update.text = TranslationsStringsProvider.getString("update", context)
    else binding.update.text = TranslationsStringsProvider.getString("update_now", context)

    binding.updateLaterTV.setOnClickListener {
      dismiss()
    }
  }

  private fun getAppName(): String {
    // Any package id other than the two checked falls back to the last name.
    return if (context.packageName == "com.golfgenius.android.brs") "Tee Partner"
    else if (context.packageName == "com.golfgenius.android.golf_canada") "Northern Links"
    else "Course Planner"
  }
}

/*
 * Shows an update prompt dialog over the given activity, with the message chosen by isForceUpdate.
 * onCreate inflates the data-binding layout, sizes the window to 80% of the usable screen width,
 * and fills every label from TranslationsStringsProvider. The update button goes to the private
 * companion helper that opens the store listing, and the later label goes to the helper that
 * dismisses the dialog.
 */
package com.alrilio.android.leaguegenius.ui.popups

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.ForceUpdatePopupBinding
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

/**
 * A dialog that warns the user about the app version. Has two versions that
 * are selected using the isForceUpdate argument.
 */
class ForceUpdatePopup(val activity: Activity,
                       private val isForceUpdate: Boolean)
  : Dialog(activity, R.style.Theme_Translucent) {

  /**
   * Assigned in onCreate, so reading it before the dialog is created throws.
   */
  private lateinit var binding: ForceUpdatePopupBinding

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    binding = ForceUpdatePopupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Hands the flag to the layout's binding variable so that layout expressions can react to it.
    binding.isForceUpdate = isForceUpdate

    // currentWindowMetrics and getInsetsIgnoringVisibility exist only from API level 30.
    val windowMetrics = activity.getSystemService(WindowManager::class.java)
      .currentWindowMetrics
    val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
      WindowInsets.Type.systemBars())
    // Usable width excludes the system bar insets, for example bounds 1080 with insets 0 and 40
    // give 1040.
    val width = windowMetrics.bounds.width() - insets.left - insets.right

    // Continuing the example, 1040 * 0.8 gives a width of 832 px, and the height follows the
    // content.
    window?.setLayout((width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

    binding.description.text = TranslationsStringsProvider
      .getString(if (isForceUpdate) "force_update_message_android" else "update_message_android", context)

    // Opening the store does not dismiss the dialog.
    binding.update.setOnClickListener { openStoreListing(this) }
    binding.title.text = TranslationsStringsProvider.getString("update_title", context)
    binding.updateLaterTV.text = TranslationsStringsProvider.getString("later", context)
    binding.update.text = TranslationsStringsProvider.getString("update", context)
    binding.updateLaterTV.setOnClickListener { dismissPopup(this) }
  }

  companion object {

    private fun dismissPopup(popup: ForceUpdatePopup) {
      popup.dismiss()
    }

    // Opens the Play Store app, falling back to the store web page.
    private fun openStoreListing(popup: ForceUpdatePopup) {
      // A market: URI is handled by an installed store app, and if none resolves it, the web
      // listing for the same package name is opened instead.
      try {
        popup.activity.startActivity(Intent(Intent.ACTION_VIEW,
          Uri.parse(
            "market://details?id=${popup.activity.packageName}")))
      } catch (ex: ActivityNotFoundException) {
        popup.activity.startActivity(Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=${popup.activity.packageName}")))
      }
    }
  }
}

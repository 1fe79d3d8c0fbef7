/*
 * Shows a non-cancelable dialog with a message over an activity and hides it later, posting both
 * steps to the UI thread. startLoadingDialog must have run and created the dialog before dismiss,
 * isShowing or isNotShowing are called, because dialog is lateinit; isNotNull tells whether that
 * has happened.
 */
package com.alrilio.android.leaguegenius.utils

import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.alrilio.android.leaguegenius.R

class LoadingDialog(
    private val activity: AppCompatActivity,
    private val message: String
) {
    private lateinit var dialog: AlertDialog

    fun dismiss() {
        // Skipped while the activity is finishing or destroyed, so a dialog on a closing window is
        // left alone.
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread {
                dialog.dismiss()
            }
        }
    }

    fun isNotNull(): Boolean = this::dialog.isInitialized

    fun isNotShowing(): Boolean = !dialog.isShowing

    fun isShowing(): Boolean = dialog.isShowing

    fun startLoadingDialog() {
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val inflater = activity.layoutInflater

                // The message is set on the same view that the dialog shows
                val dialogView = inflater.inflate(R.layout.loading_dialog_layout, null)
                val dialogTitle = dialogView.findViewById<TextView>(R.id.text_title)
                val typeFace =
                    ResourcesCompat.getFont(activity, R.font.poppins_regular)

                dialogTitle.text = message
                dialogTitle.typeface = typeFace

                val builder = AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)

                // The dialog is created only inside this posted block, so isNotNull stays false
                // until the UI thread has run it.
                this.dialog = builder.create()

                if (isNotShowing()) dialog.show()
            }
        }
    }
}

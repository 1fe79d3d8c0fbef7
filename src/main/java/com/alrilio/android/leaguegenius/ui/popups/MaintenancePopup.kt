/*
 * Shows a translucent maintenance dialog over the given activity, inflating its layout in
 * onCreate.
 */
package com.alrilio.android.leaguegenius.ui.popups

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.MaintenancePopupBinding

class MaintenancePopup(
  val activity: Activity,
  private val description: String
) : Dialog(activity, R.style.Theme_Translucent) {

  private lateinit var binding: MaintenancePopupBinding

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    binding = MaintenancePopupBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // An empty description keeps whatever text the layout already defines.
    if (description.isNotEmpty()){
      binding.description.text = description
    }
  }
}

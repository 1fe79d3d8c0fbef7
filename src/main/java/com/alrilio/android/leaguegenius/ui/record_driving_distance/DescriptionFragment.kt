/*
 * Shows a round's course, date and driving distance station, read from the hosting activity's
 * intent extras. From here the user either logs out to LoginActivity or continues to the foursomes
 * screen. onCreateView copies the extras into fields and pushes them and the translated labels
 * into the data-binding layout. Because the layout receives the fragment, it can call onClick.
 * onTouch gives both log-out views a shared pressed highlight.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.FragmentDescriptionBinding
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.LoginActivity

private const val SS_CAN_EDIT = "can_edit"
private const val SS_COURSE_NAME = "course_name"
private const val SS_LEAGUE_NAME = "league_name"
private const val SS_ROUND_DATE = "round_date"

class DescriptionFragment : Fragment(), OnTouchListener {
  private var _binding: FragmentDescriptionBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  /**
   * Nullable because it is the only string extra read without a non-null assertion.
   */
  private var roundId: String? = ""
  private var canEdit = false
  private var roundName = ""
  private var leagueName = ""
  private var roundDate = ""
  private var courseName = ""
  private var stationName = ""
  private var drivingDistanceStation = ""

  /**
   * Colour int from the extras, 0 when absent.
   */
  private var leagueColor = 0

  /**
   * With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought forward and
   * activities above it are cleared. The hosting activity is then finished.
   */
  private fun logOut() {
    val i = Intent(requireContext(), LoginActivity::class.java)
    i.putExtra("was_logged_out", true)
    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(i)
    requireActivity().finish()
  }

  /**
   * Public so the layout can call it through binding.fragment. Both log-out views behave the same,
   * and any other view does nothing.
   */
  fun onClick(view: View) {
    if (view.equals(binding.logOutArrow)) {
      logOut()
    } else if (view.equals(binding.logOut)) {
      logOut()
    } else if (view.equals(binding.btnContinue)) {

      // Only the name, colour and id are forwarded, as one bundle argument of the navigation
      // action, so roundId may travel as null.
      val bundle = bundleOf(
        Pair(ROUND_NAME, roundName),
        Pair(LEAGUE_COLOR, leagueColor),
        Pair(ROUND_ID, roundId),
      )

      findNavController()
        .navigate(
          DescriptionFragmentDirections.actionDescriptionFragmentToFoursomesFragment(
            bundle
          )
        )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A missing extras bundle, or a missing value among the string extras asserted with !!, throws
    // NullPointerException here. can_edit defaults to false.
    roundId = requireActivity().intent.extras!!.getString(ROUND_ID)
    canEdit = requireActivity().intent.extras!!.getBoolean("can_edit", false)
    roundName = requireActivity().intent.extras!!.getString(ROUND_NAME)!!
    leagueName = requireActivity().intent.extras!!.getString("league_name")!!
    roundDate = requireActivity().intent.extras!!.getString("round_date")!!
    courseName = requireActivity().intent.extras!!.getString("course_name")!!
    stationName = requireActivity().intent.extras!!.getString("scoringStation")!!
    drivingDistanceStation = requireActivity().intent.extras!!.getString("scoringRANGE")!!

    leagueColor = requireActivity().intent.extras!!.getInt(LEAGUE_COLOR, 0)
    _binding = FragmentDescriptionBinding.inflate(inflater, container, false)
    val iconsTypeface = ResourcesCompat.getFont(requireActivity(), R.font.fontawesome)
    val proximaNovaFont = ResourcesCompat.getFont(requireContext(), R.font.proximanova)
    binding.awesomeFont = iconsTypeface
    binding.proximaNovaFont = proximaNovaFont
    binding.fragment = this
    binding.stationName = stationName
    binding.roundDate = roundDate
    binding.courseName = courseName
    // For example, a "hole" translation of "Hole" and station "7" give "Hole 7".
    binding.drivingDistanceStation =
      TranslationsStringsProvider.getString("hole", requireContext()) + " " + drivingDistanceStation
    binding.leagueColor = leagueColor
    binding.logOutArrow.text = resources.getString(R.string.dashboard_awesome_font_upload)
    binding.logOut.text =
      TranslationsStringsProvider.getString("dashboard_logout_title", requireContext())
    binding.roundDateField.text =
      TranslationsStringsProvider.getString("round_date", requireContext())
    binding.courseNameField.text =
      TranslationsStringsProvider.getString("course_name", requireContext())
    binding.scoringStation.text =
      TranslationsStringsProvider.getString("driving_distance_station", requireContext())
    binding.btnContinue.text =
      TranslationsStringsProvider.getString("continue_text", requireContext())
    return binding.root
  }

  /**
   * Dropping the reference lets the destroyed view be collected, and any later use of binding
   * throws.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * Both log-out views turn grey on ACTION_DOWN whichever one is touched, and turn transparent
   * again on ACTION_UP. Returning false leaves the event unconsumed so click handling still runs.
   */
  override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
    when (motionEvent.action) {
      MotionEvent.ACTION_DOWN -> {
        binding.logOutArrow.setBackgroundColor(Color.rgb(213, 213, 213))
        binding.logOut.setBackgroundColor(Color.rgb(213, 213, 213))
      }

      MotionEvent.ACTION_UP -> {
        binding.logOutArrow.setBackgroundColor(Color.TRANSPARENT)
        binding.logOut.setBackgroundColor(Color.TRANSPARENT)
      }
    }
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered once the view exists, since binding is needed to reach the views.
    binding.logOut.setOnTouchListener(this)
    binding.logOutArrow.setOnTouchListener(this)
  }

  /**
   * Keys shared by the incoming intent extras and the bundle passed to the foursomes screen.
   */
  companion object {
    const val ROUND_NAME = "round_name"
    const val LEAGUE_COLOR = "league_color"
    const val ROUND_ID = "roundId"
  }
}

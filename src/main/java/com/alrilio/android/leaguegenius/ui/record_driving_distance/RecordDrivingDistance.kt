/*
 * Hosts the driving-distance recording screen with no action bar, the keyboard hidden and a
 * colored status bar. When the base activity reports a service result with code 4, it updates the
 * cookie in the activity-scoped FoursomeViewModel. It then re-initialises the view model with the
 * intent's roundId and reloads the foursomes.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.RecordDrivingDistanceLayoutBinding
import com.alrilio.android.leaguegenius.service.ServiceTask
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel

private const val TAG = "login"

 class RecordDrivingDistance : GeniusActivity() {

    private lateinit var binding: RecordDrivingDistanceLayoutBinding

    override fun onServiceResult(task: ServiceTask?, resultCode: Int, resultData: Bundle?) {
        super.onServiceResult(task, resultCode, resultData)
        if (resultCode == 4) {
            val mFoursomeViewModel = ViewModelProvider(this)[FoursomeViewModel::class.java]
            mFoursomeViewModel.setCookie(application)
            val intent = intent
            val mRoundId = intent.getStringExtra("roundId")
            // The !! throws if the launching intent has no roundId extra.
            mFoursomeViewModel.init(mRoundId!!, false)
            mFoursomeViewModel.callDrivingDistanceFoursomes()
        }
    }

    override fun getServiceClientTag(): String = TAG

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordDrivingDistanceLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStatusBar(R.color.primary, true)
    }
}

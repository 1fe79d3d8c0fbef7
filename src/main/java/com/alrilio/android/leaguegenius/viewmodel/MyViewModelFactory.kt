/*
 * Builds view models that need the Application. Only VerificationFragmentViewModel is supported,
 * and a request for any other class makes create throw IllegalArgumentException.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel

class MyViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerificationFragmentViewModel::class.java)) {
            // The cast holds because isAssignableFrom has just confirmed that T is a supertype of
            // VerificationFragmentViewModel.
            @Suppress("UNCHECKED_CAST")
            return VerificationFragmentViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

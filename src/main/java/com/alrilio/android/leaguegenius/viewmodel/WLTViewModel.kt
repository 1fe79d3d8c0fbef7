package com.alrilio.android.leaguegenius.viewmodel

/**
 * Top-level const, so any other top-level TAG in this package clashes.
 */
const val TAG = "WLTViewModel"

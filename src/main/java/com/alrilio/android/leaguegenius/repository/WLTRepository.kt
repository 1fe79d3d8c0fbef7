package com.alrilio.android.leaguegenius.repository

/**
 * It is private to this file, so it does not clash with other TAG names in the package.
 */
private const val TAG = "WLTRepository"
